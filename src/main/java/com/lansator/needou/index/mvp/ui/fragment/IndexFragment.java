/*
 * Shows the home list of user cards in a RecyclerView under a SmartRefreshLayout, with
 * IndexPresenter loading the pages. Pull-to-refresh, the confirm button and initData all lead to
 * loadPage(1); load-more calls it with page + 1, and page only moves forward once a load succeeds.
 * Card taps go to onCardClick, which sends likes, not-likes and greetings through the presenter
 * and updates a card only if it is still in the list when the answer comes.
 */
package com.lansator.needou.index.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.index.injection.IndexPresenterFactory;
import app.index.repository.PresenterMembersInjector;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.index.R;
import com.lansator.needou.index.databinding.FragmentIndexBinding;
import com.lansator.needou.index.mvp.model.IndexModel;
import com.lansator.needou.index.mvp.model.entity.IndexContentBean;
import com.lansator.needou.index.mvp.model.entity.UserInfoBean;
import com.lansator.needou.index.mvp.presenter.IndexPresenter;
import com.lansator.needou.index.mvp.ui.adapter.IndexUserAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import framework.common.route.helper.jump.AppRouter;
import framework.ui.stack.manager.ActivityStackManager;

import java.util.List;

/**
 * The home tab: pages of user cards, filtered by the chosen gender. A card opens the user's profile;
 * like, not-like and greet go to the server and change the card.
 */
@Route(path = "/index/main")
public class IndexFragment extends YiQiBaseFragment<IndexPresenter> implements PresenterMembersInjector {
    public FragmentIndexBinding binding;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public IndexUserAdapter adapter;
    /**
     * Last page loaded successfully; starts at 1 to match the first load.
     */
    public int page = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {
        // The factory is given suppliers for the model, this fragment as the view, and the app's
        // error handler, application, app manager and activity stack.
        presenter = IndexPresenterFactory.create(() -> new IndexModel(component.repositoryManager()), () -> this,
                component::rxErrorHandler, component::application, component::appManager,
                ActivityStackManager::getInstance).get();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIndexBinding.inflate(inflater, container, false);
        refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
        recyclerView = binding.getRoot().findViewById(R.id.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new IndexUserAdapter(this::onCardClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadPage(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadPage(page + 1);
            }
        });
        // autoRefresh runs the refresh listener, so a new gender choice reloads from page 1.
        binding.tvConfirm.setOnClickListener(v -> refreshLayout.autoRefresh());
        loadPage(1);
    }

    /**
     * 1 for men, 2 for women, 0 for everyone.
     */
    private int chosenSex() {
        if (binding.rbGenderMan.isChecked()) {
            return 1;
        }
        // The man button is checked first; with neither checked the result is 0.
        return binding.rbGenderLady.isChecked() ? 2 : 0;
    }

    private void loadPage(int next) {
        presenter.requestUsers(next, chosenSex(), users -> {
            refreshLayout.finishRefresh();
            // A failed load ends both indicators and keeps page, so the next load-more asks for
            // the same page again.
            if (users == null) {
                refreshLayout.finishLoadMore();
                return;
            }
            page = next;
            // Page 1 replaces the rows and later pages append to them.
            if (next == 1) {
                adapter.setData(users);
            } else {
                adapter.addData(users);
            }
            // A short page ends paging: 7 users against PAGE_SIZE 10 marks the footer as having no
            // more data.
            if (users.size() < IndexPresenter.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void onCardClick(View view, int position) {
        List<IndexContentBean> users = adapter.getUsers();
        // The item is kept rather than the position, since the list may be reloaded or shortened
        // before the server answers.
        IndexContentBean item = users.get(position);
        UserInfoBean user = item.getUserInfoBean();
        int id = view.getId();
        if (id == R.id.tv_user_like) {
            presenter.likeOrDisLike(user.getU_id(), true, done -> {
                // contains and indexOf find the card's current place; a card gone after a refresh
                // is left alone.
                if (done && adapter.getUsers().contains(item)) {
                    user.setLikeStatus(1);
                    adapter.notifyItemChanged(adapter.getUsers().indexOf(item));
                }
            });
        } else if (id == R.id.tv_user_not_like) {
            presenter.likeOrDisLike(user.getU_id(), false, done -> {
                // remove both checks that the card is still there and takes it out, and the full
                // refresh then shifts the later rows' positions.
                if (done && adapter.getUsers().remove(item)) {
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (id == R.id.tvAccost) {
            presenter.girlChatup(user.getU_id(), done -> {
                if (done && adapter.getUsers().contains(item)) {
                    user.setIs_accost(1);
                    adapter.notifyItemChanged(adapter.getUsers().indexOf(item));
                }
            });
        } else {
            // Any other view, the card itself included, opens the profile through AppRouter, with
            // the user id passed twice and the source tag index.
            AppRouter.openUserInfo(view.getContext(), user.getU_id(), user.getAvatar(), user.getU_id(), "index");
        }
    }
}
