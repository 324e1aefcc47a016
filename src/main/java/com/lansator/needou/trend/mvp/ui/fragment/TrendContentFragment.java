/*
 * Shows one kind of trend as a paged, pull-to-refresh list and relays taps on its rows to the
 * presenter or to other screens. The refresh and load-more callbacks go through requestPage, which
 * records the page number and asks the presenter for it. The result comes back through
 * handleEvent, which commits that number to page, merges the rows into the trends list the adapter
 * reads, finishes the layout's animation and shows or hides the empty view. createView must run
 * before initData and onPageShow, because both use the views it finds.
 */
package com.lansator.needou.trend.mvp.ui.fragment;

import core.common.module.trend.di.component.DaggerMainComponent;
import lib.app.module.trend.contract.view.BannerTracker;
import framework.common.route.helper.jump.AppRouter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.presenter.TrendPresenter;
import com.lansator.needou.trend.mvp.ui.adapter.TrendListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the trends tab: the server's trends of one kind ("type"), refreshed and paged, each
 * with its photos, likes and, on the user's own trends, a delete button.
 */
@Route(path = "/trend/content")
public class TrendContentFragment extends YiQiBaseFragment<TrendPresenter> implements BannerTracker, TrendListAdapter.OnTrendClickListener {
    /**
     * Kind of trend read from the "type" argument and sent with every page request; it is 0 when
     * the argument is absent.
     */
    public int type;
    /**
     * Last page whose result was applied; load more asks for page + 1, so after page 2 arrives the
     * next request is for page 3.
     */
    public int page = 1;
    /**
     * Page of the most recent request, copied into page when a list arrives; a failed request
     * leaves page as it was.
     */
    public int requestedPage = 1;
    /**
     * Set by onPageShow and cleared by onPageHide.
     */
    public boolean pageShown;
    /**
     * The adapter reads this same list instance, so it is changed in place and every change is
     * followed by an adapter notify call.
     */
    public final List<TrendsBean> trends = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TrendListAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as its view and injects it, which is
        // how presenter gets set.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment places the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_trend_content, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.tv_empty);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments an empty Bundle stands in, so type becomes 0 and param_is_show reads
        // false.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        type = arguments.getInt("type");
        adapter = new TrendListAdapter(trends, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Pull-down refresh always restarts at page 1, while pull-up load asks for the page after
        // the last one applied.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPage(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestPage(page + 1);
            }
        });
        // A page created already visible loads at once, because onPageShow then finds the views in
        // place and the list empty.
        if (arguments.getBoolean("param_is_show")) {
            onPageShow();
        }
    }

    private void requestPage(int page) {
        // Stored before the call so handleEvent knows which page the returned list belongs to;
        // with no presenter the number is still stored but nothing is sent.
        requestedPage = page;
        if (presenter != null) {
            presenter.requestTrends(type, page);
        }
    }

    /**
     * Loads the first page the first time the page is shown.
     */
    public void onPageShow() {
        pageShown = true;
        // Loads only while the list is empty, so showing a filled page again keeps its rows;
        // before createView refreshLayout is null and nothing happens.
        if (trends.isEmpty() && refreshLayout != null) {
            refresh();
        }
    }

    public void onPageHide() {
        pageShown = false;
    }

    public void refresh() {
        if (refreshLayout != null) {
            // Starts the layout's refresh, which calls onRefresh and so requests page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleEvent(int event, Object data) {
        switch (event) {
            case TrendPresenter.EVENT_TREND_LIST:
                List<TrendsBean> list = (List<TrendsBean>) data;
                // For example, after a load more from page 2, requestedPage is 3 and page becomes
                // 3.
                page = requestedPage;
                // Page 1 replaces the rows; a later page appends, and an empty later page also
                // tells the layout there is no more data to load.
                if (page == 1) {
                    trends.clear();
                    refreshLayout.finishRefresh();
                } else if (list.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                trends.addAll(list);
                adapter.notifyDataSetChanged();
                // Shows the empty view only when no rows remain after the merge.
                emptyView.setVisibility(trends.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case TrendPresenter.EVENT_TREND_LIST_FAILED:
                // Both animations are stopped because the event does not say which request failed;
                // page stays unchanged, so the next load more asks for the same page again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
            case TrendPresenter.EVENT_TREND_LIKED:
                // Finds the row through the list's equals lookup and redraws only that row.
                adapter.notifyItemChanged(trends.indexOf(data));
                break;
            case TrendPresenter.EVENT_TREND_DELETED:
                // Removes only a trend still in the list; the empty view is rechecked in either
                // case.
                int position = trends.indexOf(data);
                if (position >= 0) {
                    trends.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                emptyView.setVisibility(trends.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLike(TrendsBean trend) {
        // Asks to like only when is_likes is not 1, so tapping an already liked trend does
        // nothing.
        if (trend.getIs_likes() != 1 && presenter != null) {
            presenter.likeTrend(trend);
        }
    }

    @Override
    public void onDelete(TrendsBean trend) {
        if (presenter != null) {
            presenter.deleteTrend(trend);
        }
    }

    @Override
    public void onPhoto(TrendsBean trend, int index) {
        // Passes the trend's id, owner, name, avatar and images, the tapped image index, and
        // whether it is liked as is_likes == 1.
        AppRouter.openBigImageView(getActivity(), 9530, trend.getId(), trend.getU_id(), trend.getNickname(), trend.getAvatar(),
                trend.getImgs(), index, trend.getIs_likes() == 1);
    }

    @Override
    public void onUser(TrendsBean trend) {
        AppRouter.openUserInfo(getContext(), trend.getU_id(), trend.getAvatar(), "", "trendList");
    }

    /**
     * Does nothing, since rows arrive through handleEvent.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Does nothing for this page.
     */
    @Override
    public void closePage() {
    }
}
