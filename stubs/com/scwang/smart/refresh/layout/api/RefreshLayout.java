// Stand-in for SmartRefreshLayout's RefreshLayout interface (io.github.scwang90:refresh-layout-kernel), with the members the app calls.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
