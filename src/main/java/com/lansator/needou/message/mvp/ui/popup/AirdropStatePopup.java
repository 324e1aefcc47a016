/*
 * Popup showing a single airdrop message: sender avatar and name, an animation, and a grab button
 * whose label follows the airdrop's state. bindAirdrop picks a countdown or a "ready" animation by
 * comparing the current time with getGrabAt, and runs a one-second CountDownTimer that shows mm:ss
 * until the grab time. When the timer ends, it swaps in the ready animation and the eligibility
 * label. Grab and close taps go to the CallListener, which must be set with
 * setOnCallAirdropListener before the user can tap. playOpenAnimation stops the countdown and
 * plays a one-shot animation that dismisses the popup when it ends. All animation loads share
 * svgaCallback, and onDismiss cancels any running timer.
 */
package com.lansator.needou.message.mvp.ui.popup;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import framework.mvp.core.util.ToastHelper;
import common.core.ui.base.listener.SingleClickListener;
import framework.common.route.helper.jump.AppRouter;
import lib.framework.base.util.DensityUtil;
import app.svga.gift.SvgaLoader;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.message.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

public class AirdropStatePopup extends BasePopupWindow {
    public SVGAImageView svgaImage;
    public CountDownTimer countDownTimer;
    public Button grabButton;
    public ImageView closeButton;
    public ImageView groupImage;
    public TextView senderNameText;
    public CallListener callListener;

    /**
     * Shared by every animation load: each successful parse replaces the current drawable and
     * starts it. The loop count and finish callback set beforehand decide whether it repeats or
     * dismisses the popup. A parse error keeps whatever was showing.
     */
    public SVGAParser.ParseCompletion svgaCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            final SVGADrawable drawable = new SVGADrawable(videoItem);
            svgaImage.setImageDrawable(drawable);
            svgaImage.startAnimation();
        }

        @Override
        public void onError() {
            // Nothing
        }
    };

    public AirdropStatePopup(Context context) {
        super(context);
        // The layout has to be the content view before initViews, because its findViewById lookups
        // search this popup's content.
        setContentView(createPopupById(R.layout.popup_airdrop_state));
        initViews();
    }

    private void onCloseClick(View view) {
        // Uses callListener without a null check, so a listener must be registered before the
        // close icon is tapped.
        callListener.onClose();
    }

    public final void initViews() {
        closeButton = findViewById(R.id.iv_close);
        grabButton = findViewById(R.id.bt_get_airdrop);
        groupImage = findViewById(R.id.iv_group_airdrop);
        senderNameText = findViewById(R.id.tv_send_airdrop_name);
        svgaImage = findViewById(R.id.svgaImage);
        closeButton.setOnClickListener(this::onCloseClick);
    }


    public void disableGrabAll() {
        // Leaves the button disabled, showing the all-grabbed label.
        grabButton.setEnabled(false);
        grabButton.setText(R.string.airdrop_grab_all);
    }

    public final void updateGrabButton(CustomMsgAirdropData airdrop) {
        // Chooses the eligibility label from the real-name flag ("0" or "1") and the sex setting
        // ("0", "1" or "2"); for example, realVerify "1" with sex "2" shows
        // airdrop_type_only_real_woman. Any other combination keeps the button's current text.
        if (airdrop.getRealVerify().equals("0")) {
            if (airdrop.getSex().equals("0")) {
                grabButton.setText(R.string.airdrop_grab);
            } else if (airdrop.getSex().equals("1")) {
                grabButton.setText(R.string.airdrop_type_only_man);
            } else if (airdrop.getSex().equals("2")) {
                grabButton.setText(R.string.airdrop_type_only_woman);
            }
        } else if (airdrop.getRealVerify().equals("1")) {
            if (airdrop.getSex().equals("0")) {
                grabButton.setText(R.string.airdrop_type_only_real);
            } else if (airdrop.getSex().equals("1")) {
                grabButton.setText(R.string.airdrop_type_only_real_man);
            } else if (airdrop.getSex().equals("2")) {
                grabButton.setText(R.string.airdrop_type_only_real_woman);
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The timer is cancelled and dropped so no more ticks or onFinish calls reach the views
        // after the popup closes.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void bindAirdrop(final CustomMsgAirdropData airdrop) {
        // Loops of 0 make the countdown or ready animation repeat without end. Clearing the
        // callback drops any dismiss-on-finish handler left by an earlier playOpenAnimation.
        svgaImage.setLoops(0);
        svgaImage.setCallback(null);
        grabButton.setEnabled(true);
        // An 8 dp corner radius, converted to pixels for this screen.
        GlideUtil.loadRoundImage(airdrop.getSendAvatarUrl(), groupImage, DensityUtil.dp2px(getContext(), 8.0f));

        if (airdrop.getType().equals("1")) {
            senderNameText.setText(airdrop.getSenderName() + "的空投");
        } else {
            senderNameText.setText(airdrop.getSenderName() + "的空投");
        }
        String svgaUrl;
        // Type "1" uses one animation set and any other type uses the other. Within each set, the
        // ready animation is chosen once the grab time has passed, and the countdown animation
        // before that.
        if (TextUtils.equals(airdrop.getType(), "1")) {
            if (System.currentTimeMillis() >= airdrop.getGrabAt()) {
                svgaUrl = "https://assets.example/gift/drop/popup-luxury-smoke.svga";
            } else {
                svgaUrl = "https://assets.example/gift/drop/popup-luxury-countdown.svga";
            }

        } else {
            if (System.currentTimeMillis() >= airdrop.getGrabAt()) {
                svgaUrl = "https://assets.example/gift/drop/popup-super-smoke.svga";
            } else {
                svgaUrl = "https://assets.example/gift/drop/popup-super-countdown.svga";
            }
        }
        SvgaLoader.getInstance().decodeFromUrl(svgaUrl, svgaCallback);

        grabButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // A grab goes to the listener only when the grab time is 10 seconds away or less,
                // including when it has already passed. For example, 25000 ms left gives a toast,
                // while 8000 ms or -3000 ms calls onGrab.
                if (airdrop.getGrabAt() - (System.currentTimeMillis()) <= 10000) {
                    callListener.onGrab(airdrop);
                } else {
                    ToastHelper.show(getContext().getString(R.string.airdrop_in_the_sky));
                }
            }
        });
        groupImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openUserInfo(getContext(), airdrop.getSenderId(), airdrop.getSendAvatarUrl(), "", "airDropStatus");
            }
        });

        // Milliseconds left until the grab opens; for example, 95000 starts a 95-second timer that
        // ticks each second, while 0 or less skips the timer and shows the eligibility label at
        // once.
        long startTime = airdrop.getGrabAt() - System.currentTimeMillis();
        if (startTime > 0) {
            // Kept in the field so onDismiss and playOpenAnimation can cancel it.
            countDownTimer = new CountDownTimer(startTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (grabButton != null || getContext() == null) {
                        // For example, 95000 ms left gives 95 seconds, which is 1 minute and 35
                        // seconds, shown as "01:35".
                        long second = millisUntilFinished / 1000;
                        long minute = second / 60;
                        long what = second % 60;
                        // During the last 10 seconds, the clock is replaced by the "will arrive"
                        // label, the same window in which a grab tap is passed on.
                        if (millisUntilFinished <= 10000 && millisUntilFinished > 0) {
                            grabButton.setText(R.string.airdrop_will_arrive);
                        } else {
                            String time = "";
                            StringBuilder builder = new StringBuilder();
                            // Minutes are padded to two digits but never split into hours, so 3700
                            // seconds shows as "61:40".
                            if (minute < 10) {
                                time += "0" + minute;
                            } else {
                                time += minute;
                            }
                            builder.append(time)
                                    .append(":");
                            if (what < 10) {
                                builder.append("0");
                            }
                            builder.append(what);
                            if (getContext() != null && grabButton != null) {
                                // The mm:ss text is put into the localized pattern with
                                // MessageFormat.
                                grabButton.setText(MessageFormat.format(getContext().getString(R.string.airdrop_ontime_will_grab), builder.toString()));
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    String url;
                    if (TextUtils.equals(airdrop.getType(), "1")) {
                        url = "https://assets.example/gift/drop/popup-luxury-smoke.svga";
                    } else {
                        url = "https://assets.example/gift/drop/popup-super-smoke.svga";
                    }
                    // Stops the looping countdown animation and clears its frame before the ready
                    // animation is decoded into the same view.
                    svgaImage.stopAnimation(true);
                    updateGrabButton(airdrop);
                    SvgaLoader.getInstance().decodeFromUrl(url, svgaCallback);
                }
            };
            countDownTimer.start();
        } else {
            // The grab time has already passed, so there is no countdown, only the eligibility
            // label.
            updateGrabButton(airdrop);
        }
    }

    public void setOnCallAirdropListener(final CallListener listener) {
        this.callListener = listener;
    }

    public void playOpenAnimation(final CustomMsgAirdropData airdrop) {
        // The button is disabled first, so no second grab can be sent while the opening animation
        // plays.
        grabButton.setEnabled(false);
        svgaImage.stopAnimation(true);

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // A single loop lets the animation end, and the callback set next then dismisses the
        // popup.
        svgaImage.setLoops(1);
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onPause() {
                // Nothing
            }

            @Override
            public void onStep(int i, double v) {
                // Nothing
            }

            @Override
            public void onRepeat() {
                // Nothing
            }
        });

        String url;
        if (TextUtils.equals(airdrop.getType(), "1")) {
            url = "https://assets.example/gift/drop/open_flash-luxury.svga";
        } else {
            url = "https://assets.example/gift/drop/open_flash-super.svga";
        }
        SvgaLoader.getInstance().decodeFromUrl(url, svgaCallback);
    }

    /**
     * Set on the popup through setOnCallAirdropListener: onGrab gets the bound airdrop once the
     * grab window is open, and onClose gets the close-icon tap.
     */
    public interface CallListener {
        void onGrab(CustomMsgAirdropData airdrop);
        void onClose();
    }
}
