/*
 * Shows a paged, pull-to-refresh list of chat room members for the group id passed in the
 * arguments, loaded through the presenter 10 at a time. initView binds the views, then initData
 * reads the arguments and builds the refresh listener and adapter. Refresh and load-more requests
 * go to the presenter, and its answers come back through onResult as mode 0 (replace the list) or
 * mode 1 (append and advance the page). A host can use handleCommand and setViewMode to toggle
 * selection, select all or change the view mode. When action is not 1, a tapped member is posted
 * on EventBus under "select_member".
 */
package com.lansator.needou.group.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import framework.app.group.ui.adapter.listener.ActivityDelegate;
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
import com.lansator.needou.group.mvp.ui.adapter.ChatRoomMemberAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/group/chat_room_member_list")
public class ChatRoomMembersFragment extends YiQiBaseFragment<MainPresenter> implements GroupModule {
    /**
     * Read from the "action" argument with a default of 1; any other value turns on tap-to-select
     * posting.
     */
    public int action;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ChatRoomMemberAdapter adapter;

    public final int initialPage = 0;
    /**
     * Last page confirmed loaded; only refresh (reset to 1) and onResult mode 1 change it.
     */
    public int page = 1;
    public final int pageStep = 1;
    /**
     * Read from the "type" argument with a default of 1 and passed unchanged to every loadMembers
     * call.
     */
    public int memberType = 1;
    public String groupId;
    /**
     * Kept here so setupList can apply a mode that setViewMode set before the adapter existed.
     */
    public int viewMode;

    /**
     * Kept here so setupList can apply a value that handleCommand set before the adapter existed.
     */
    public boolean selectable = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadArguments();
    }

    /**
     * Without arguments, groupId stays null and type and action keep their default of 1; setupList
     * runs either way.
     */
    public final void loadArguments() {
        if (getArguments() != null) {
            groupId = getArguments().getString("group_id");
            memberType = getArguments().getInt("type", 1);
            action = getArguments().getInt("action", 1);
        }
        setupList();
    }

    /**
     * Dereferences refreshLayout and recyclerView, so bindViews must have run first.
     */
    public final void setupList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                // Pull-to-refresh starts again from page 1 with mode 0 and true, so the answer
                // replaces the list instead of appending.
                page = 1;
                if (null != presenter) {
                    presenter.loadMembers(
                            0,
                            true,
                            groupId,
                            isGroupAllowed(groupId) ? "day" : "all",
                            memberType,
                            page,
                            10
                    );
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
                if (null != presenter) {
                    // Requests the next page without moving page; onResult mode 1 advances it.
                    // Example: page 1 asks for 2, the answer sets page to 2, and the next pull
                    // asks for 3. If no answer arrives, a retry asks for 2 again.
                    presenter.loadMembers(
                            1,
                            false,
                            groupId,
                            isGroupAllowed(groupId) ? "day" : "all",
                            memberType,
                            page + pageStep,
                            10
                    );
                }
            }
        });
        // Triggers onRefresh, so the first page loads without a manual pull.
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // isGroupAllowed is true for any id, so the adapter always gets true and every request
        // sends "day".
        adapter = new ChatRoomMemberAdapter(isGroupAllowed(groupId));
        if (action != 1) {
            adapter.setOnItemViewClickListener(new ActivityDelegate<GroupMemberBean>() {
                @Override
                public void onItemClick(View view, int position, int viewType, GroupMemberBean data) {
                    EventBus.getDefault().post(data, "select_member");
                }
            });
        }
        // Pushes state that handleCommand or setViewMode may have stored before the adapter was
        // built.
        adapter.setSelectable(selectable);
        adapter.setViewMode(viewMode);

        recyclerView.setAdapter(adapter);
    }

    public final boolean isGroupAllowed(String gId) {
        return true;
    }

    @Override
    public void onResult(int mode, @Nullable Object payload) {
        // 0: first page reloaded, 1: next page appended
        switch (mode) {
            case 0:
                if (null != payload) {
                    adapter.setData((List<GroupMemberBean>)payload);
                }
                break;

            case 1:
                // Advances even when payload is null, so the next load-more asks for the page
                // after this one.
                page += pageStep;
                if (null != payload) {
                    adapter.addData((List<GroupMemberBean>)payload);
                }
                break;
        }
    }

    @Override
    public void handleCommand(@Nullable Object params) {
        // A Boolean switches selection mode and an Integer selects all when it is 1 and clears
        // otherwise. The adapter null checks let commands arrive before setupList.
        if (params instanceof Boolean) {
            selectable = (boolean)params;
            if (null != adapter) {
                adapter.setSelectable(selectable);
            }
        } else if (params instanceof Integer) {
            int vMode = (int)params;
            if (null != adapter) {
                adapter.setAllSelected(vMode == 1);
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        GroupComponent.builder()
                .appComponent(appComponent)
                .groupModule(this)
                .build()
                .injectChatRoomMembers(this);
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
        // Shows the message through Toaster and also passes it to the base class.
        Toaster.show(message);
        super.showToast(message);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.include_recycler_list, container, false);
        bindViews(contentView);

        return contentView;
    }

    @Override
    public void runDefault() {
        GroupModule.super.runDefault();
    }

    /**
     * Stores the mode for setupList and applies it at once if the adapter already exists.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        if (null != adapter) {
            adapter.setViewMode(viewMode);
        }
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    public final void bindViews(View contentView) {
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
    }

    @Override
    public void finishRefresh() {
        // Null check covers presenter callbacks that arrive before initView has bound the views.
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

	public ChatRoomMemberAdapter getAdapter() {
		return adapter;
	}
}
