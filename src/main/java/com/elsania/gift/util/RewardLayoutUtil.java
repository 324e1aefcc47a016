/*
 * Shows gift animations over an activity. showGift builds the overlay view on first use, adds it
 * to the activity's content frame, installs an adapter, then hands each gift to the RewardLayout.
 * The adapter decides when two gifts merge into one row, how a row is first bound and later
 * updated with a running count, and how rows slide in and leave. Lifecycle callbacks pass pause,
 * resume and destroy on to the layout, and releaseRewardLayout tears the overlay down so the next
 * showGift rebuilds it.
 */
package com.elsania.gift.util;

import app.base.common.log.AppLogger;
import base.common.utils.helper.RefreshLayout;
import base.widget.util.helper.ChatNavigator;
import base.widget.util.helper.Logger;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.jess.arms.base.BaseApplication;
import com.elsania.gift.R;
import com.elsania.gift.RewardLayout;
import com.elsania.gift.bean.GiftIdentify;
import com.elsania.gift.bean.SendGiftBean;
import com.elsania.gift.view.CustomLocationRewardLayoutView;

import java.util.ArrayList;
import java.util.List;

// 礼物动画处理
public class RewardLayoutUtil implements LifecycleObserver {
    /**
     * Null until the first showGift, and null again after releaseRewardLayout.
     */
    public RewardLayout mRewardLayout;
    public Activity activity;
    public List<SendGiftBean> mHistoryGiftList = new ArrayList<>();
    public CustomLocationRewardLayoutView mCustomRewardLayoutView;

    public RewardLayoutUtil(Activity activity) {
        this.activity = activity;

    }

    //初始化礼物样式适配器
    public final void initGiftAdapter() {
        // The adapter can only be installed once the layout exists, which is why showGift calls
        // this after assigning mRewardLayout.
        if (this.mRewardLayout == null) return;

        this.mRewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public boolean isSameGift(SendGiftBean o1, SendGiftBean o2) {
                AppLogger.log("RewardLayoutUtil", "o.getTheGiftId():" + o1.getTheGiftId() + "----");
                // Gifts merge into one row only when both the gift id and the user id match;
                // TextUtils.equals also counts two nulls as equal.
                return TextUtils.equals(o1.getTheGiftId(), o2.getTheGiftId()) && TextUtils.equals(o1.getTheUserId(), o2.getTheUserId());
            }

            @Override
            public void onKickEnd(SendGiftBean sendGiftBean) {
                Log.e("rewardlog", "onKickEnd:" + sendGiftBean.getTheGiftId() + ","
                        + sendGiftBean.getGiftName() + "," + sendGiftBean.getUserName() + "," + sendGiftBean.getTheGiftCount());
            }

            @Override
            public AnimationSet createAnimation() {
                return Logger.slideUpFadeOutAnimation(mRewardLayout.getContext());
            }

            @Override
            public SendGiftBean copyBean(SendGiftBean sendRewardData) {
                // If cloning fails, the stack trace is printed and null is returned instead of a
                // copy.
                try {
                    return (SendGiftBean) sendRewardData.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public View bindView(View reusedView, SendGiftBean rewardData) {
                ImageView giftIcon = reusedView.findViewById(R.id.iv_gift_img);
                TextView giftAmount = reusedView.findViewById(R.id.tv_gift_amount);
                TextView giftName = reusedView.findViewById(R.id.tv_gift_name);
                giftAmount.setText("x" + rewardData.getTheSendGiftSize());
                // A fresh row starts its stored count at this send's size, and updateView later
                // adds to that count.
                rewardData.setTheGiftCount(rewardData.getTheSendGiftSize());
                GlideUtil.load(giftIcon, RefreshLayout.toImageUrl(rewardData.getGiftImg()));
                giftName.setText(rewardData.getGiftName());
                return reusedView;
            }

            @Override
            public View updateView(View reusedView, SendGiftBean newRewardData, SendGiftBean oldRewardData) {
                ImageView giftIcon = reusedView.findViewById(R.id.iv_gift_img);
                TextView giftAmount = reusedView.findViewById(R.id.tv_gift_amount);
                // The new total is the stored count plus this send's size. For example, a stored
                // count of 3 and a size of 2 shows x5 and stores 5, so the next update starts from
                // 5.
                int theGiftCount = Integer.valueOf(newRewardData.getTheGiftCount()) + newRewardData.getTheSendGiftSize();
                giftAmount.setText("x" + theGiftCount);
                GlideUtil.load(giftIcon, RefreshLayout.toImageUrl(newRewardData.getGiftImg()));
                ChatNavigator countBounce = new ChatNavigator();
                countBounce.animate(giftAmount);
                newRewardData.setTheGiftCount(theGiftCount);
                return reusedView;
            }

            @Override
            public void playEntryAnimation(View view) {
                TextView giftAmount = view.findViewById(R.id.tv_gift_amount);
                ImageView giftIcon = view.findViewById(R.id.iv_gift_img);

                // The whole row slides in at once, while the icon's own slide waits 500 ms.
                Animation animation = Logger.slideInAnimation(view.getContext());
                Animation iconAnimation = Logger.slideInAnimation(view.getContext());
                ChatNavigator countBounce = new ChatNavigator();
                iconAnimation.setStartOffset(500);
                iconAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The amount stays hidden while the icon animates, then reappears with the
                        // bounce when the icon's animation ends.
                        giftAmount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        giftAmount.setVisibility(View.VISIBLE);
                        countBounce.animate(giftAmount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(animation);
                giftIcon.startAnimation(iconAnimation);

            }

            @Override
            public void onItemRemoved(SendGiftBean rewardData) {

            }
        });
    }


    public void showGift(GiftIdentify identify) {
        if (mRewardLayout == null) {
            // The overlay is built with the application context, its RewardLayout is found by id,
            // and the overlay is attached to the activity's content frame before the adapter is
            // installed.
            mCustomRewardLayoutView = new CustomLocationRewardLayoutView(BaseApplication.application);
            mRewardLayout = mCustomRewardLayoutView.findViewById(R.id.llgiftcontent);
            FrameLayout content = getContentFrame(activity.getWindow().getDecorView());
            content.addView(mCustomRewardLayoutView);
            initGiftAdapter();
        }
        // Every call queues one gift on the layout, the first call included.
        mRewardLayout.put(identify);
    }

    public final FrameLayout getContentFrame(View view) {
        // The decor view's android.R.id.content frame holds the activity's content, so a view
        // added here is drawn over it.
        return view.findViewById(android.R.id.content);
    }


    /**
     * These annotated callbacks run only once this object is registered as an observer of a
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        if (mRewardLayout != null) mRewardLayout.destroy();
        // Drops the activity reference; the layout field itself is left as it is.
        activity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mRewardLayout != null) mRewardLayout.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mRewardLayout != null) mRewardLayout.onResume();
    }

    /**
     * 释放礼物动画视图
     */
    public void releaseRewardLayout() {
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
            // Children are removed before destroy, and the wrapper is then detached from whatever
            // ViewGroup holds it.
            mRewardLayout.removeAllViews();
            mRewardLayout.destroy();
            mRewardLayout.setVisibility(View.GONE);
            if (mCustomRewardLayoutView != null && mCustomRewardLayoutView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCustomRewardLayoutView.getParent()).removeView(mCustomRewardLayoutView);
            }
            // Clearing the field makes the next showGift create and attach a fresh overlay.
            mRewardLayout = null;
        }
    }
}
