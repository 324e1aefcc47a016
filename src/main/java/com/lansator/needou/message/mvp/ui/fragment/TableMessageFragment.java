/*
 * One screen holds two views: the conversation list and a frame with a child call-records
 * fragment, swapped by the tab bar. Conversations are fetched from IM on each resume and on every
 * IM conversation change. They are converted, sorted and put into the adapter. Each load ends in
 * onLoaded, which applies the current tab again so the empty view matches the new data. The
 * conversation listener is added in initData and removed in onDestroyView. The child fragment is
 * created through the router only when the frame is still empty.
 */
package com.lansator.needou.message.mvp.ui.fragment;

import app.message.di.DaggerMessageFragmentComponent;
import framework.common.route.helper.jump.AppRouter;
import framework.router.core.launcher.instance.RouterSingleton;
import lib.module.common.mvp.contract.view.MessageDependencies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MainPresenter;
import com.lansator.needou.message.mvp.ui.adapter.ConversationAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2Conversation;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message tab: the signed-in user's conversations from IM, and the call records on the second
 * tab. A tap on a conversation opens its chat.
 */
@Route(path = "/message/main")
public class TableMessageFragment extends YiQiBaseFragment<MainPresenter> implements MessageDependencies {
    /**
     * Filled only by onLoadData; its data decides whether the empty view shows.
     */
    public final ConversationAdapter adapter = new ConversationAdapter();
    public RecyclerView conversationList;
    /**
     * Visible only on the conversations tab while the adapter is empty.
     */
    public View emptyView;
    /**
     * Frame of the child call-records fragment; its visibility is the one record of which tab is
     * active, and onLoaded reads it back.
     */
    public View callRecordsView;

    /**
     * The changed conversations passed in are not looked at; any change triggers a full reload of
     * the list.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            onLoadData();
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageFragmentComponent.builder().appComponent(appComponent).messageDependencies(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_table_message, container, false);
        emptyView = contentView.findViewById(R.id.tv_empty);
        callRecordsView = contentView.findViewById(R.id.fl_call_records);
        conversationList = contentView.findViewById(R.id.rv_conversation);
        conversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationList.setAdapter(adapter);
        // The position maps to the adapter's current data, so a tap opens the conversation drawn
        // in that row.
        adapter.setOnItemClickListener((a, view, position) -> openChat(adapter.getItem(position)));
        TabLayout tabs = contentView.findViewById(R.id.tab_message);
        tabs.addTab(tabs.newTab().setText(R.string.message_tab_conversations));
        // Tab order matters: position 1 shows the call records, any other position the
        // conversations.
        tabs.addTab(tabs.newTab().setText(R.string.message_tab_calls));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes switch the views; reselecting the same tab does nothing.
                showCallRecords(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return contentView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the removal in onDestroyView, so a rebuilt view registers the listener
        // again.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        // Skipped when the frame already holds a fragment, as after the child fragment manager
        // restores one, so no second copy is stacked.
        if (getChildFragmentManager().findFragmentById(R.id.fl_call_records) == null) {
            // The route must resolve to a Fragment, or the cast throws.
            Fragment callRecords = (Fragment) RouterSingleton.getInstance().build("/message/table_call_records").navigation();
            getChildFragmentManager().beginTransaction().add(R.id.fl_call_records, callRecords).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume as well as on listener events, so changes made while the screen
        // was away show up.
        onLoadData();
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes, so later IM changes stop triggering reloads for it.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDestroyView();
    }

    public void showCallRecords(boolean show) {
        callRecordsView.setVisibility(show ? View.VISIBLE : View.GONE);
        conversationList.setVisibility(show ? View.GONE : View.VISIBLE);
        // Example: on the calls tab it is always gone; on the conversations tab it shows only with
        // zero rows.
        emptyView.setVisibility(!show && adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openChat(V2ConversationInfo conversation) {
        // Group conversations open the group chat; all others open the one-to-one chat with the
        // literal "message" as the last argument.
        if (conversation.isGroup()) {
            AppRouter.openGroupChat(getContext(), conversation.getId(), conversation.getTitle(), conversation.getFaceUrl(), false);
        } else {
            AppRouter.openC2cChatDefault(getContext(), conversation.getId(), conversation.getTitle(), conversation.getFaceUrl(), "message");
        }
    }

    @Override
    public void onLoadData() {
        // Starts at the beginning with sequence 0 and takes at most 100 conversations; later ones
        // are not fetched.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<V2ConversationInfo> rows = new ArrayList<>();
                for (V2TIMConversation timConversation : result.getConversationList()) {
                    V2Conversation conversation = V2Conversation.fromTimConversation(timConversation);
                    // Conversations that fromTimConversation returns as null are dropped rather
                    // than shown.
                    if (conversation != null) {
                        rows.add(new V2ConversationInfo(conversation));
                    }
                }
                // Ordered by V2ConversationInfo's own compareTo.
                Collections.sort(rows);
                // The adapter gets its own copy, so rows is not shared with it.
                adapter.setNewData(new ArrayList<>(rows));
                onLoaded();
            }

            @Override
            public void onError(int code, String desc) {
                // On error the rows are cleared; BaseQuickAdapter turns null into an empty list,
                // so the empty view then shows on the conversations tab.
                adapter.setNewData(null);
                onLoaded();
            }
        });
    }

    @Override
    public void onLoaded() {
        // IM callbacks can arrive after the view is destroyed; without a view there is nothing to
        // update.
        if (getView() != null) {
            // Applies the current tab again instead of switching, so only the empty view changes
            // with the new data.
            showCallRecords(callRecordsView.getVisibility() == View.VISIBLE);
        }
    }
}
