/*
 * Screen that shows one airdrop: the sponsor's avatar and name, a call label and smoke animation
 * chosen by the airdrop type, a description, and the list of users who grabbed it. On start it
 * triggers a pull-to-refresh. Each refresh asks the presenter for the detail using groupId and
 * airdropId injected from the route. The presenter answers through onResult, which binds the bean
 * to the views. The list of grabbed users is one ArrayList shared with the adapter. It is refilled
 * in place and the adapter is then notified.
 */
package com.lansator.needou.message.mvp.ui.activity;

import core.module.common.message.contract.view.ChatEventTracker;
import app.message.di.DaggerComponent;
import framework.common.route.helper.jump.AppRouter;
import common.core.ui.base.listener.SingleClickListener;
import app.svga.gift.SvgaLoader;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lansator.needou.adapter.AirdropDetailsAdapter;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean.GrabbedUsers;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/airdrop_detail")
public class AirdropDetailActivity extends YiQiBaseActivity<MessagePresenter> implements ChatEventTracker {

    @Autowired(name = "group_id")
    String groupId;

    @Autowired(name = "id")
    String airdropId;

    /**
     * The request code tags the detail request so onResult can tell its response from any other
     * result.
     */
    private final int airdropRequestCode = 25;

    private ImageView sponsorAvatarView;

    private TextView callButton;

    private TextView sponsorNameView;

    private TextView giftDetailText;

    private RecyclerView recyclerView;

    private AirdropDetailsAdapter grabbedUsersAdapter;

    /**
     * This list instance is handed to the adapter, so it must be changed in place rather than
     * replaced.
     */
    private List<GrabbedUsers> grabbedUsers;

    private SmartRefreshLayout refreshLayout;

    private SVGAImageView svgaImageView;

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showWaitDialog(boolean sw) {
        super.showWaitDialog(sw);
    }

    /**
     * The message is shown through Toaster and is also passed to the base implementation.
     */
    @Override
    public void showToast(@NonNull String msg) {
        Toaster.show(msg);
        super.showToast(msg);
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_airdrop_details;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // initView must run before initListener and before the refresh listener is set, because
        // both use views it looks up.
        initToolbar(true, getStringRes(R.string.airdrop_details));
        initView();
        initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout it) {
                // The presenter may still be null if injection has not happened, in which case a
                // refresh sends no request.
                if (presenter != null) {
                    presenter.requestAirdropDetail(airdropRequestCode, groupId, airdropId);
                }
            }
        });
        // autoRefresh fires onRefresh, which makes the first detail request without any user
        // gesture.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResult(final int requestCode, final Object data) {
        // Data is cast to AirdropDetailBean only for this request code. Results with any other
        // code are ignored.
        if (requestCode == airdropRequestCode) {
            bindAirdropDetail((AirdropDetailBean) data);
        }
    }

    private void initListener() {
        // The list and adapter are created only once. A repeated call reuses them and only resets
        // the layout manager and adapter.
        if (grabbedUsers == null) {
            grabbedUsers = new ArrayList<>();
        }

        if (grabbedUsersAdapter == null) {
            grabbedUsersAdapter = new AirdropDetailsAdapter(this, grabbedUsers);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(grabbedUsersAdapter);
    }

    private void initView() {
        sponsorAvatarView = findViewById(R.id.iv_airdrop_sponsor);
        callButton = findViewById(R.id.tv_call_airdrop_details);
        sponsorNameView = findViewById(R.id.tv_airdrop_sponsor_name);
        giftDetailText = findViewById(R.id.tv_gift_details);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        svgaImageView = findViewById(R.id.svgaImage);
        // Load-more is disabled because each request returns the whole detail in one response.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    private void bindAirdropDetail(final AirdropDetailBean bean) {

        String name = bean.getSenderNickName();
        // The avatar corner radius is 8 dp converted to pixels for the current screen density.
        GlideUtil.loadRoundImage(bean.getSenderAvatarUrl(), sponsorAvatarView, ArmsUtils.dip2px(getApplicationContext(), 8f));
        sponsorNameView.setText(name);
        // Type 1 selects the luxury label and animation. Any other value, including 0, falls to
        // the super variant.
        if (bean.getType() == 1) {
            callButton.setText(R.string.airdrop_call_luxury);
            SvgaLoader.getInstance().decodeFromUrl("https://cdn.voiceapp.example/gift/drop/popup-luxury-smoke.svga", svgaCallback);
        } else {
            callButton.setText(R.string.airdrop_call_super);
            SvgaLoader.getInstance().decodeFromUrl("https://cdn.voiceapp.example/gift/drop/popup-super-smoke.svga", svgaCallback);
        }
        giftDetailText.setText(bean.getDescribe());
        final List<GrabbedUsers> grabbedUsersList = bean.getGrabbedUsers();
        // The shared list is cleared and then refilled, so a refresh replaces the rows instead of
        // appending duplicates. The adapter must be notified afterwards to redraw.
        grabbedUsers.clear();
        this.grabbedUsers.addAll(grabbedUsersList);
        grabbedUsersAdapter.notifyDataSetChanged();
        // The click listener is set again on every bind, so it always opens the profile of the
        // most recently loaded sender.
        sponsorAvatarView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openUserInfo(AirdropDetailActivity.this, bean.getSenderId(), bean.getSenderAvatarUrl(), "", "other");
            }
        });
    }


    /**
     * When the animation file has been decoded, it is wrapped in a drawable and starts playing at
     * once. A decode error leaves the view unchanged.
     */
    private final SVGAParser.ParseCompletion svgaCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoEntity) {
            final SVGADrawable drawable = new SVGADrawable(videoEntity);
            svgaImageView.setImageDrawable(drawable);
            svgaImageView.startAnimation();
        }

        @Override
        public void onError() {

        }
    };
}
