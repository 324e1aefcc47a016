package com.lansator.needou.trend.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import lib.framework.base.util.DensityUtil;
import framework.mvp.core.util.ToastHelper;
import app.base.common.log.AppLogger;
import framework.storage.prefs.store.PreferenceStore;
import core.common.module.trend.di.component.DaggerMainComponent;
import lib.app.module.trend.contract.view.BannerTracker;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import framework.common.route.helper.jump.AppRouter;
import lib.app.module.route.util.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.widget.RouteFragmentStatePagerAdapter;
import com.lansator.needou.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.lansator.needou.commonsdk.widget.viewpager.QMUIViewPager;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.presenter.TrendPresenter;

import java.text.MessageFormat;
import java.util.Arrays;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/trend/main")
public class TrendFragment extends YiQiBaseFragment<TrendPresenter> implements BannerTracker {

    public SDKSlidingTabLayout tabLayout;
    public QMUIViewPager viewPager;
    public RouteFragmentStatePagerAdapter pagerAdapter;
    public final int defaultMode = 1;
    public int currentTabIndex = 1;
    public TextView descView;
    public int unreadCount;
    public int noticeUnreadCount;
    public View rootView;
    public ImageView floatTrendView;
    public int previousPosition = -1;
    public int currentPosition = -1;
    public boolean descVisible = true;
    public RelativeLayout noticeLayout;
    public ImageView noticeIcon,signIcon;
    public TextView noticeCountView;
    public YiQiBaseDialogFragment<?> signDialog;

    public LinearLayout chatUpLayout;
    public ImageView avatarView;
    public TextView userNameView;
    public Button goToButton;
    public ImageView bottomCloseView;

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        floatTrendView.setOnClickListener((view)-> onFloatTrendClick(view));
        noticeLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openTrendsNotice(getContext());
            }
        });

        if(presenter!=null) {
            if(LoginUserService.getInstance().isMale()) {
                presenter.requestUserSign();
            }
        }
        signIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if(signDialog==null||signDialog.isLoadingShown()){
                    signDialog=AppRouter.getUserSignDialog(getContext());
                }
                Fragment tempFragment = getParentFragmentManager().findFragmentByTag("userSign");
                if (tempFragment != null) {
                    getParentFragmentManager().beginTransaction().remove(tempFragment).commit();
                }
                signDialog.show(getParentFragmentManager(), "userSign");
            }
        });

        refreshFeedTaskDesc();

        if(LoginUserService.getInstance().isMale()){
            signIcon.setVisibility(View.VISIBLE);
        }else{
            signIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trend, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        floatTrendView = rootView.findViewById(R.id.ivFloatTrend);
        descView = rootView.findViewById(R.id.tv_desc);
        chatUpLayout = rootView.findViewById(R.id.llTrendChatUp);
        avatarView = rootView.findViewById(R.id.ivAvatar);
        userNameView = rootView.findViewById(R.id.tvUserName);
        goToButton = rootView.findViewById(R.id.btGoTo);
        bottomCloseView = rootView.findViewById(R.id.ivBottomClose);
        noticeLayout = rootView.findViewById(R.id.rlTrendNotice);
        noticeIcon = rootView.findViewById(R.id.ivNotice);
        signIcon = rootView.findViewById(R.id.iv_sign);
        noticeCountView = rootView.findViewById(R.id.tvNoticeCount);
        receiveTrendNoticeUnreadEvent(noticeUnreadCount);
        if(LoginUserService.getInstance().isMale()){
            signIcon.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    private void onFloatTrendClick(View view) {

        if (LoginUserService.getInstance().getRealVerifyStatus() != 3
                && LoginUserService.getInstance().getLoginUerInfo().getIsAnchorAuthentication() != 1
                && LoginUserService.getInstance().getSex() == 2) {
            MessagePopup popup = new MessagePopup(getContext());
            popup.getTitleView().setText(R.string.tips_reminder);
            popup.getMessageView().setText(R.string.dialog_tips_trends_verify);
            popup.getCancelView().setVisibility(View.GONE);
            popup.getConfirmView().setText(R.string.real_person_auth);
            popup.getConfirmView().setOnClickListener(view1 -> onVerifyClick(popup, view1));
            popup.showPopupWindow();
        } else {
            if (LoginUserService.getInstance().getAvatarsIsUnqualified()) {
                showToast(getStringById(R.string.avatar_no_accord));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            AppRouter.openPublishTrendForResult(getActivity(), 9529, bundle);
        }
    }

    private void onVerifyClick(MessagePopup popup, View view) {
        AppRouter.openRealPersonAuthTips(getActivity());
        popup.dismiss();
    }

    @Override
    public void handleEvent(int event, Object data) {
        switch (event){
            case 1:
                refreshFeedTaskDesc();
                break;
            case 1111:
                String dateNowStr = LoginService.getDateYMd();
                if (!PreferenceStore.getInstance().getString("sp_sign_in_date", "").equals(dateNowStr)){
                    if (data!=null && !((UserSignBean) data).isIsCurrentDayGet()){
                        if(signDialog==null||signDialog.isLoadingShown()){
                            signDialog=AppRouter.getUserSignDialog(getContext());
                        }
                        Fragment tempFragment = getParentFragmentManager().findFragmentByTag("userSign");
                        if (tempFragment != null) {
                            getParentFragmentManager().beginTransaction().remove(tempFragment).commit();
                        }
                        signDialog.show(getParentFragmentManager(), "userSign");


                        PreferenceStore.getInstance().putString("sp_sign_in_date", dateNowStr);
                    }

                }
                break;
        }
    }

    @Override
    public void onFirstResume(boolean isVisibleToUser) {
        super.onFirstResume(isVisibleToUser);

        if (isVisibleToUser) {
            final String[] titles = {"/trend/content", "/trend/content", "/trend/content", "/trend/content"};
            pagerAdapter = new RouteFragmentStatePagerAdapter(getChildFragmentManager(), Arrays.asList(titles)) {
                @Override
                public Bundle onNewFragment(int position, String path) {
                    Bundle bundle = new Bundle();
                    switch (position) {
                        case 0:
                            bundle.putInt("type", 0);
                            bundle.putBoolean("param_is_show",currentTabIndex==0);
                            break;
                        case 1:
                            bundle.putInt("type", 2);
                            bundle.putBoolean("param_is_show",currentTabIndex==1);
                            break;
                        case 2:
                            bundle.putInt("type", 7);
                            bundle.putBoolean("param_is_show",currentTabIndex==2);
                            break;
                        case 3:
                            if(LoginUserService.getInstance().isMale()){
                                bundle.putInt("type", 8);
                            }else{
                                bundle.putInt("type", 1);
                            }
                            bundle.putBoolean("param_is_show",currentTabIndex==3);
                            break;
                        default:
                            break;
                    }
                    return bundle;
                }
            };
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        EventBus.getDefault().post(new Byte[1], "YNAMIC_NEAR_SHOW_REFRESH");
                    }
                    currentPosition = position;
                    if (previousPosition == -1) {
                        // 先进入时preposition一定等于-1
                        for (int i = 0; i < pagerAdapter.getCount(); i++) {
                            if (i != currentPosition) {
                                Fragment tempFrament = pagerAdapter.getItem(i);
                                if (tempFrament instanceof TrendContentFragment) {
                                    AppLogger.log("memeryopt", "onPageUnSelected-----position:" + i + "----TrendContentFragment");
                                    ((TrendContentFragment) tempFrament).onPageHide();
                                }
                            }
                        }
                    } else {
                        Fragment tempFrament = pagerAdapter.getItem(previousPosition);
                        if (tempFrament instanceof TrendContentFragment) {
                            AppLogger.log("memeryopt", "onPageUnSelected-----position:" + previousPosition + "----TrendContentFragment");
                            ((TrendContentFragment) tempFrament).onPageHide();
                        }
                    }
                    previousPosition = position;
                    Fragment fragment = pagerAdapter.getItem(position);
                    if (fragment instanceof TrendContentFragment) {
                        AppLogger.log("memeryopt", "onPageSelected-----position:" + position + "----TrendContentFragment");
                        ((TrendContentFragment) fragment).onPageShow();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            if(LoginUserService.getInstance().isMale()) {
                tabLayout.setViewPager(viewPager, new String[]{getStringById(R.string.trend_nearby), getStringById(R.string.tab_recommend), getStringById(R.string.tab_news), getStringById(R.string.tab_like)});
            }else{
                tabLayout.setViewPager(viewPager, new String[]{getStringById(R.string.trend_nearby), getStringById(R.string.tab_recommend), getStringById(R.string.tab_news), getStringById(R.string.tab_follow)});
            }
            currentPosition = currentTabIndex;
            viewPager.setCurrentItem(currentTabIndex);
            viewPager.setOffscreenPageLimit(2);
            receiveTrendUnreadCountEvent(unreadCount);
        }
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    @Override
    public void showToast(@NonNull String message) {
        ToastHelper.show(message);
        super.showToast(message);
    }


    public void setDescVisible(boolean hidden) {
        descVisible = hidden;
        floatTrendView.setVisibility(descVisible ? View.VISIBLE : View.GONE);
        descView.setVisibility(!descVisible ? View.GONE : View.VISIBLE);
    }

    public final void refreshFeedTaskDesc() {

        String descStr = LoginUserService.getInstance().getLoginUerInfo().getAddFeedTaskDesc();
        if (!TextUtils.isEmpty(descStr)) {
            if (descVisible) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(descStr);
            } else {
                descView.setVisibility(View.GONE);
            }
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Subscriber(tag = "trend_unread")
    public void receiveTrendUnreadCountEvent(int count) {
        unreadCount = count;
        if (tabLayout == null) {
            return;
        }
        tabLayout.setDotVisible(3, unreadCount > 0);
    }

    /**
     * 动态推送未读数
     */
    @Subscriber(tag = "trend_notice_unread")
    public void receiveTrendNoticeUnreadEvent(int count) {
        noticeUnreadCount = count;
        if (noticeCountView == null) return;
        if (noticeUnreadCount > 0) {
            noticeCountView.setVisibility(View.VISIBLE);
            noticeCountView.setText(MessageFormat.format("{0}", noticeUnreadCount > 99 ? "99+" : noticeUnreadCount));
        } else {
            noticeCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        RoomExitHelper.showProgress(this);
    }

    @Override
    public void hideLoading() {
        RoomExitHelper.hideProgress(this);
    }

    @Override
    public void closePage() {
        lib.framework.base.delegate.ActivityDelegate.finish(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       if(pagerAdapter!=null) pagerAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    public void setCurrentPage(int position) {
        if (viewPager == null) {
            return;
        }
        if (position >= 0 && viewPager.getAdapter() != null && position <= viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setCurrentTab(int tabIndex) {
        currentTabIndex = tabIndex;
        if (pagerAdapter != null && pagerAdapter.getCount() - 1 >= tabIndex) {
            currentPosition = currentTabIndex;
            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * 手动刷新当前标签页
     */
    public void refreshCurrentFragment() {
        if (pagerAdapter == null || tabLayout == null) {
            return;
        }
        try {
          final Fragment fragment = pagerAdapter.getItem(tabLayout.getCurrentTab());
          if (fragment instanceof TrendContentFragment) {
              ((TrendContentFragment) fragment).refresh();
          } else if (fragment instanceof PhonographFragment) {
              ((PhonographFragment) fragment).refresh();
          }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter == null) {
            return;
        }
        if (currentPosition >= 0) {
            Fragment fragment = pagerAdapter.getItem(currentPosition);
            if (fragment instanceof TrendContentFragment) {
                AppLogger.log("memeryopt", "TrendFragment--onResume-----position:" + currentPosition + "----IndexContentFragment");
                ((TrendContentFragment) fragment).onPageShow();
            }
        }
        presenter.requestUserData(1, LoginUserService.getInstance().getId(),false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(signDialog!=null){
            signDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerAdapter == null) {
            return;
        }
        if (previousPosition == -1) {
            // 先进入时preposition一定等于-1
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (i != currentPosition) {
                    Fragment tempFrament = pagerAdapter.getItem(i);
                    if (tempFrament instanceof TrendContentFragment) {
                        AppLogger.log("memeryopt", "TrendFragment--onPause-----position:" + i + "----TrendContentFragment");
                        ((TrendContentFragment) tempFrament).onPageHide();
                    }
                }
            }
        } else {
            Fragment tempFrament = pagerAdapter.getItem(previousPosition);
            if (tempFrament instanceof TrendContentFragment) {
                AppLogger.log("memeryopt", "TrendFragment--onPause-----position:" + previousPosition + "----TrendContentFragment");
                ((TrendContentFragment) tempFrament).onPageHide();
            }
        }
    }

    @Subscriber(tag = "show_trend_popup")
    public void showTrendPopup(TrendsBean trendsBean){
        if(trendsBean==null)return;
        if(TextUtils.isEmpty(trendsBean.getAvatar())) return;
        if(TextUtils.isEmpty(trendsBean.getNickname()))return;
        if(TextUtils.isEmpty(trendsBean.getU_id()))return;
        if(chatUpLayout.getVisibility()==View.GONE){
            chatUpLayout.setVisibility(View.VISIBLE);
        }

        GlideUtil.loadRoundImage(Logger.formatUrl(trendsBean.getAvatar()), avatarView, DensityUtil.dp2px(getContext(), 19f));

        avatarView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openUserInfo(getContext(), trendsBean.getU_id(), trendsBean.getAvatar(), "", "trendDETAIL");
            }
        });
        userNameView.setText(trendsBean.getNickname());
        bottomCloseView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                chatUpLayout.setVisibility(View.GONE);
            }
        });
        goToButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                chatUpLayout.setVisibility(View.GONE);
                AppRouter.openC2cChatDefault(getContext(), trendsBean.getU_id(), trendsBean.getNickname(), trendsBean.getAvatar(), "trendList");
            }
        });
    }

}
