/*
 * Shows a pull-to-refresh list of hot groups, first filled from a local cache and then from
 * presenter results. initData runs setupList, which needs bindViews to have set refreshLayout and
 * recyclerView; it wires the refresh and load-more listener, builds the adapter over groups and
 * copies in any cached rows. Both gestures call presenter.requestGroups with refreshType or
 * loadMoreType, and onResult branches on that same value to replace or append rows. Tapping a row
 * or its button opens that group through the presenter.
 */
package com.lansator.needou.group.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.modules.group.mvp.contract.GroupModule;
import app.group.di.GroupComponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.CacheGroupProvide;
import com.lansator.needou.group.mvp.model.entity.GroupHotBean;
import com.lansator.needou.group.mvp.presenter.MainPresenter;
import com.lansator.needou.group.mvp.ui.adapter.GroupHotAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门群组页面
 */
@Route(path = "/group/hot_group")
public class GroupHotFragment extends YiQiBaseFragment<MainPresenter> implements GroupModule {
    public RecyclerView recyclerView;
    public GroupHotAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    /**
     * Request kinds passed as the first argument of requestGroups and matched against from in
     * onResult: 0 replaces the rows, 1 appends to them.
     */
    public final int refreshType = 0;
    public final int loadMoreType = 1;
    /**
     * Last page shown; load-more asks for page + 1 and only onResult advances it, so a result with
     * null data leaves it unchanged and the same page is asked for next time.
     */
    public int page = 1;

    /**
     * This list is handed to the adapter's constructor; code here changes it and then calls
     * notifyDataSetChanged.
     */
    public List<GroupHotBean> groups = new ArrayList<>();

    /**
     * Button taps and row taps both open the group by id, name and face URL; nothing happens while
     * presenter is null.
     */
    private void onGroupButtonClick(View view, int position, int viewType, GroupHotBean group) {
        if (presenter != null) {
            presenter.openGroup(group.getGroupId(), group.getName(), group.getFaceUrl());
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        Toaster.show(message);
        super.showToast(message);
    }

    public final void setupList() {
        // 下拉刷新与上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    // Example: with page at 2 this asks for page 3 with 20 rows, and page becomes
                    // 3 only once onResult gets non-null data.
                    presenter.requestGroups(loadMoreType, false, (page + 1), 20);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging restarts before the request, so the next load-more asks for page 2.
                page = 1;
                if (presenter != null) {
                    presenter.requestGroups(refreshType, true, page, 20);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new GroupHotAdapter(getActivity(), groups);
        adapter.setOnButtonClickListener((view, position, viewType, group) -> onGroupButtonClick(view, position, viewType, group));
        adapter.setOnItemViewClickListener((view, position, viewType, group) -> onGroupItemClick(view, position, viewType, group));
        recyclerView.setAdapter(adapter);
        // Rows cached by the last refresh are shown before any request returns; a null or empty
        // cache leaves the list untouched.
        List<GroupHotBean> cacheGroups = CacheGroupProvide.getGroupHot(getContext());
        if(cacheGroups != null && cacheGroups.size() != 0){
            groups.clear();
            groups.addAll(cacheGroups);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupList();
    }

    @Override
    public void handleCommand(@Nullable Object data) {


    }


    private void onGroupItemClick(View v, final int position, int viewType, GroupHotBean group) {
        if (presenter != null) {
            presenter.openGroup(group.getGroupId(), group.getName(), group.getFaceUrl());
        }
    }

    /**
     * Only when isSameActivity is true does a non-empty list jump to the top and an automatic
     * refresh start, which runs onRefresh and resets page to 1.
     */
    @Override
    public void onFirstResume(boolean isSameActivity) {
        super.onFirstResume(isSameActivity);
        if (isSameActivity) {
            if (recyclerView != null && groups != null && groups.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * The casts are unchecked and assume a List of GroupHotBean; null data skips both branches.
     */
    @Override
    public void onResult(int from, Object data) {
        switch (from) {
            case loadMoreType:
                if (data != null) {
                    page++;
                    List<GroupHotBean> moreData = (List<GroupHotBean>) data;
                    groups.addAll(moreData);
                    adapter.notifyDataSetChanged();
                }
                break;
            case refreshType:
                if (data != null) {
                    List<GroupHotBean> refreshData = (List<GroupHotBean>) data;
                    groups.clear();
                    groups.addAll(refreshData);
                    adapter.notifyDataSetChanged();
                    // Refresh output replaces every row and is then written to the cache that
                    // setupList reads on the next start.
                    if (groups.size() > 0) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                    }
                    //缓存热门群组
                    CacheGroupProvide.cacheGroupHot(getContext(),refreshData);
                }
                break;
        }
    }

    @Override
    public boolean isEmptyState() {
        return false;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.include_recycler_list, container, false);
        bindViews(root);
        return root;
    }

    public final void bindViews(View root) {
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        GroupComponent.builder().appComponent(appComponent).groupModule(this).build().injectGroupHot(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }
}
