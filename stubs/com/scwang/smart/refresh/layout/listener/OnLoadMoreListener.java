// Stand-in for SmartRefreshLayout's OnLoadMoreListener (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
