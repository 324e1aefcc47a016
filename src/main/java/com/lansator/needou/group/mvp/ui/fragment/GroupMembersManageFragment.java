/*
 * Lists one group's members for management, with pull-to-refresh, paging and a sort key. initData
 * reads action, group id, target id, role and position from the arguments, then installs the
 * refresh listener, which starts an automatic refresh, and builds the adapter. Refresh results
 * replace the adapter's items and push its total count to a hosting GroupMembersManageActivity,
 * while load-more results are appended. handleCommand can swap sortBy and refetch, and
 * appendSelectedMembers lets a caller collect the selected ids and a shortened name list. Clicks
 * call presenter.manageMember or update the count, depending on viewType and action.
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
import com.lansator.needou.group.mvp.model.entity.GroupMemberBean;
import com.lansator.needou.group.mvp.presenter.MainPresenter;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersManageActivity;
import com.lansator.needou.group.mvp.ui.adapter.GroupMemberManageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 群成员管理页面
 */
@Route(path = "/group/members_manage_fragment")
public class GroupMembersManageFragment extends YiQiBaseFragment<MainPresenter> implements GroupModule {
    /**
     * Read from the arguments with default 0; it gates clicks in onMemberClick, and the adapter is
     * built with whether it equals 1.
     */
    public int action;
    public String groupId;
    public String targetId;
    /**
     * Taken from the arguments and passed to manageMember in place of the clicked row's position.
     */
    public int position;
    public String role;
    public GroupMemberManageAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public final int refreshType = 0;
    public final int loadMoreType = 1;
    public int page = 1;
    /**
     * Sort key sent with every members request and given to setItems; handleCommand replaces it
     * with any String command.
     */
    public String sortBy = "day";

    /**
     * For viewType 1, a null member or action 0 only shows the forbidden toast. For other view
     * types, action 0 only refreshes the activity's count, action 1 calls manageMember, and any
     * other action does nothing.
     */
    private void onMemberClick(View view, int position, int viewType, GroupMemberBean member) {
        if(viewType == 1){
            if(member == null || action == 0){
                showToast(getStringById(R.string.error_group_kick_forbidden));
                return ;
            }
            if(presenter != null){
                presenter.manageMember(groupId, targetId,member.getUser_id(), this.position);
            }
        }else{
            if(action == 0){
                notifyActivityCount();
            }else if(action == 1){
                if(presenter != null){
                    presenter.manageMember(groupId, targetId,member.getUser_id(), this.position);
                }
            }
        }

    }
    @Override
    public void showToast(@NonNull String message) {
        Toaster.show(message);
        super.showToast(message);
    }

    /**
     * Example with A, B, C, D, E selected: ids become "A,B,C,D,E" and names become "A，B，C，D...N"
     * followed by the people string, where N is adapter.getTotalCount(). That is the total count,
     * not the number selected.
     */
    public void appendSelectedMembers(StringBuilder selectedIds,StringBuilder selectedNames) {
        List<GroupMemberBean> items = adapter.getItems();
        int selectCount = 0;
        for(int i = 0; i < items.size(); i++){
            GroupMemberBean member = items.get(i);
            if(member.isSelected()){
                if (selectCount != 0) {
                    selectedIds.append(",");
                    // Names stop after the fourth selected member (selectCount 3), but ids keep
                    // growing. Names use a full-width comma and ids a plain one.
                    if(selectCount <= 3){
                        selectedNames.append("，");
                    }
                }
                selectedIds.append(member.getUser_id());
                if(selectCount <= 3){
                    selectedNames.append(member.getNickname());
                    if(selectCount == 3){
                        selectedNames.append("...").append(adapter.getTotalCount()).append(getStringById(R.string.people));
                    }
                }
                selectCount++;
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, neither the refresh listener nor the adapter is created.
        if (bundle != null) {
            action = bundle.getInt("action", 0);
            groupId = bundle.getString("group_id");
            targetId = bundle.getString("id");
            role = bundle.getString("role");
            position = bundle.getInt("position");
            setupRefresh();
            setupList();
        }
    }

    @Override
    public void handleCommand(@Nullable Object data) {
        // Non-String data keeps the current sortBy, but autoRefresh is still called.
        if (data instanceof String) {
            sortBy = (String) data;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResult(int from, Object data) {
        switch (from) {
            case refreshType:
                if (data != null) {
                    List<GroupMemberBean> refreshData = (List<GroupMemberBean>) data;
                   // A refresh replaces all items through the adapter, using the current role and
                   // sortBy, then reports the new total to the activity.
                   adapter.setItems(role,sortBy, refreshData);
                    notifyActivityCount();
                }
                break;
            case loadMoreType:
                // page advances on every load-more result, including null data.
                page++;
                if (data != null) {
                    List<GroupMemberBean> moreData = (List<GroupMemberBean>) data;
                    adapter.addItems(moreData);
                }
                break;
        }
    }


    /**
     * Only a hosting GroupMembersManageActivity gets the count; any other host or a detached
     * fragment is skipped.
     */
    public final void notifyActivityCount(){
        if(getActivity() != null && getActivity() instanceof GroupMembersManageActivity){
            ((GroupMembersManageActivity) getActivity()).setMemberCount(adapter.getTotalCount());
        }
    }
    public final void setupRefresh(){
        // 下拉刷新与上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.requestMembers(loadMoreType, false,groupId,sortBy, (page + 1), 20, "");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadMembers();
            }
        });
        // The automatic refresh runs onRefresh and then reloadMembers, so the first page loads
        // without a user gesture.
        refreshLayout.autoRefresh();
    }
    /**
     * Resets to page 1 and requests 20 members for groupId, sorted by the current sortBy.
     */
    public void reloadMembers(){
        page = 1;
        if (presenter != null) {
            presenter.requestMembers(refreshType, true,groupId,sortBy, page, 20, "");
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        GroupComponent.builder().appComponent(appComponent).groupModule(this).build().injectGroupMembersManage(this);
    }

    @Override
    public void finishPage() {
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }
    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    public final void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new GroupMemberManageAdapter(getContext(), action == 1);
        adapter.setOnItemViewClickListener((view, position, viewType, member) -> onMemberClick(view, position, viewType, member));
        recyclerView.setAdapter(adapter);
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
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }
}
