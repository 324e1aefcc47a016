/*
 * Shows a paged, pull-to-refresh list of a group's forbidden users, loaded from the presenter 20
 * at a time, and lets the host remove the selected users. bindViews finds the views, then runs
 * setupRefresh and initList. initList reads the group id, forbid type and action from the
 * arguments, sets the tip text and installs the listener that actually loads data. Presenter
 * answers arrive through onResult: mode 0 replaces the list, mode 1 appends and advances the page,
 * and mode 2 reloads the first page after a removal. handleCommand toggles edit mode, selects or
 * clears all, or on "remove" sends the selected user ids as one comma-separated string.
 */
package com.lansator.needou.group.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.modules.group.mvp.contract.GroupModule;
import app.group.di.GroupComponent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.ForbiddenUserBean;
import com.lansator.needou.group.mvp.presenter.MainPresenter;
import com.lansator.needou.group.mvp.ui.adapter.ForbiddenRosterAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/group/forbidden_roster_list")
public class ForbiddenRosterFragment extends YiQiBaseFragment<MainPresenter> implements GroupModule {
    public TextView tipsView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ForbiddenRosterAdapter adapter;

    public String groupId;
    /**
     * Last page confirmed loaded; reset to 1 on refresh and after a removal, and advanced only in
     * onResult mode 1.
     */
    public int page = 1;
    /**
     * Set from the "type" argument, or "other" when that is null or empty, and sent with every
     * list request.
     */
    public String forbidType;

    public final int stateIdle = 0;
    public final int stateLoading = 1;
    public final int stateDone = 2;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initPlaceholder does nothing; the real setup runs from bindViews during initView.
        initPlaceholder();
    }

    public final void initPlaceholder() {

    }

    @Override
    public void onResult(int mode, @Nullable Object payload) {
        // 0: first page reloaded, 1: next page appended, 2: removal done, reload the list
        switch (mode) {
            case 0:
                if (null != payload) {
                    adapter.setData((List<ForbiddenUserBean>)payload);
                }
                break;

            case 1:
                // Advances even when payload is null, so the next load-more asks for the following
                // page.
                ++page;
                if (null != payload) {
                    adapter.addData((List<ForbiddenUserBean>)payload);
                }
                break;

            case 2:
                // After a removal, reloads page 1 with the same arguments as pull-to-refresh, so
                // the removed users drop out of the list.
                page = 1;
                if (null != presenter) {
                    presenter.loadForbiddenUsers(
                            0,
                            true,
                            groupId,
                            "group",
                            forbidType,
                            page,
                            20
                    );
                }
                break;
        }
    }

    @Override
    public void handleCommand(@Nullable Object params) {
        // Uses adapter without a null check, so commands must come after initView has built it.
        if (params instanceof Boolean) {
            boolean editMode = (boolean)params;
            adapter.setEditMode(editMode);
        } else if (params instanceof Integer) {
            int selectAll = (int)params;
            adapter.setAllSelected(selectAll == 1);
        } else if (params instanceof String) {
            // Only the exact string "remove" is acted on; any other string is ignored.
            if (TextUtils.equals((String) params, "remove")) {
                removeSelected();
            }
        }
    }

    public final void removeSelected() {
        // With nothing selected, shows a hint and returns without calling the presenter.
        List<ForbiddenUserBean> temp = adapter.getSelectedItems();
        if (temp.isEmpty()) {
            showToast(getString(R.string.select_remove_forbidden_some_one));
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Joins the selected ids with commas, no trailing comma. Example: ids 7 and 9 give "7,9",
        // and a single id 7 gives "7".
        for (int m = 0; m < temp.size(); ++m) {
            if (m > 0) {
                sb.append(",");
            }
            sb.append(temp.get(m).getUser_id());
        }
        if (null != presenter) {
            // The leading 2 is the same number as the removal case that onResult handles.
            presenter.updateForbidden(
                    2,
                    groupId,
                    sb.toString(),
                    0,
                    "group",
                    ""
            );
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        GroupComponent.builder()
                .appComponent(appComponent)
                .groupModule(this)
                .build()
                .injectForbiddenRoster(this);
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
    public void showToast(@NonNull String message) {
        Toaster.show(message);
        super.showToast(message);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain tvForbiddenTips, refreshLayout and recyclerView, because
        // bindViews looks them up and uses them at once.
        View contentView = inflater.inflate(R.layout.fragment_forbidden_roster, container, false);
        bindViews(contentView);

        return contentView;
    }

    @Override
    public void runDefault() {
        GroupModule.super.runDefault();
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    public final void bindViews(View contentView) {
        tipsView = contentView.findViewById(R.id.tvForbiddenTips);

        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);

        // Order matters: initList installs its own listener after this, and SmartRefreshLayout
        // keeps only the most recent one. The data-loading listener therefore replaces the empty
        // one from setupRefresh.
        setupRefresh();
        initList();
    }

    @Override
    public void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
        }
    }

    public final void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
            }
        });
        refreshLayout.autoRefresh();
    }

    public final void initList() {
        if (getArguments() != null) {
            // This screen reads the group id from the "id" key, not "group_id".
            groupId = getArguments().getString("id");
            forbidType = getArguments().getString("type");
        }

        if (TextUtils.isEmpty(forbidType)) {
            forbidType = "other";
        }
        // Only the exact value "permanent" gets the forever tip; every other type, including the
        // "other" default, gets the one-day tip.
        if (TextUtils.equals(forbidType, "permanent")) {
            tipsView.setText(R.string.forbidden_tips_forever);
        } else {
            tipsView.setText(R.string.forbidden_tips_one_day);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
                if (null != presenter) {
                    // Asks for page + 1 but leaves page unchanged until onResult mode 1. Example:
                    // page 1 requests 2, the answer sets page to 2, and the next pull requests 3.
                    presenter.loadForbiddenUsers(
                            1,
                            false,
                            groupId,
                            "group",
                            forbidType,
                            page + 1,
                            20
                    );
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                // Refresh resets to page 1 with mode 0 and true, so the answer replaces the list.
                page = 1;
                if (null != presenter) {
                    presenter.loadForbiddenUsers(
                            0,
                            true,
                            groupId,
                            "group",
                            forbidType,
                            page,
                            20
                    );
                }
            }
        });
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new ForbiddenRosterAdapter();
        // Reads action again. It defaults to 1 when there are no arguments, and only 2 starts the
        // adapter in edit mode.
        int action = getArguments() != null ? getArguments().getInt("action", 1) : 1;
        adapter.setEditMode(action == 2);

        recyclerView.setAdapter(adapter);
    }
}
