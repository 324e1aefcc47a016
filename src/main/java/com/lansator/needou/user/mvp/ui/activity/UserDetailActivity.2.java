package com.lansator.needou.user.mvp.ui.activity;

import core.foundation.util.store.SpHelperCache;
import core.foundation.util.store.TextHelper;
import core.module.common.base.config.ApiConfig;
import core.module.common.base.listener.SingleClickListener;
import core.module.common.contract.user.view.ActivityModule;
import core.module.common.dialog.tips.CollectTipsDialog;
import framework.common.route.helper.jump.AppRouter;
import core.module.common.route.nav.GiftServiceHelper;
import core.module.common.route.nav.gift.callback.giftCallBack;
import core.mvp.arch.presenter.BasePresenter;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.SDKTextUtils;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.trend.mvp.ui.activity.GreatActivity;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.trend.mvp.ui.popup.TrendCommendFragmentDialog;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.model.entity.UserWeChatInfo;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import java.text.MessageFormat;
import java.util.ArrayList;
import razerdp.widget.QuickPopup;

import imaging.glide.effect.blur.ImageBlurTransformation;

//个人信息详情
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {

    public UserImageAdapter imageAdapter;
    public String userNickname;
    public TrendsAdapter trendsAdapter;
    public boolean isSelf;
    public UserDetailsInfoBean userDetailsInfo;
    public GuardBean guardBean;
    public String chargeSource;
    public YiQiBaseDialogFragment<?> activeDialog;
    public Integer selectedIndex;
    public YiQiBaseDialogFragment<?> deleteDialog;
    public CollectTipsDialog tipsDialog;
    public String userId;
    public TrendCommendFragmentDialog commendDialog;
    public YiQiBaseDialogFragment<?> albumDialog;
    public IMProvider imProvider;
    public ActivityUserDetailBinding binding;
    public boolean isBlocked = false;
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final int requestCode2;
    public int giftPosition;
    public int clickedPosition;
    public int lastPosition;
    public int pageIndex;
    public int currentPage2;
    public ArrayList<Object> feedItems;

    public static void callHandleText(UserDetailActivity activity, String s) {
        activity.handleText(s);
    }

    /**
     * All of these presenter accessors return the same presenter field.
     */
    public static BasePresenter presenterOf(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter obtainPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static ArrayList feedItemsOf(UserDetailActivity activity) {
        return activity.feedItems;
    }

    public static void callReloadPage(UserDetailActivity activity) {
        activity.reloadPage();
    }

    /**
     * The popup is dismissed before the recharge dialog opens.
     */
    private void onPopupConfirmClick(MessagePopup popup, View v) {
        popup.dismiss();
        showRechargeDialog();
    }

    public static UserDetailsInfoBean userDetailsInfoOf(UserDetailActivity activity) {
        return activity.userDetailsInfo;
    }

    public static String chargeSourceOf(UserDetailActivity activity) {
        return activity.chargeSource;
    }

    public static ArrayList videoUrlsOf(UserDetailActivity activity) {
        return activity.videoUrls;
    }

    private void onContactClick(MessagePopup popup, View v) {
        popup.dismiss();
        AppRouter.openVideoShowUpload(this, null);
    }

    public static BasePresenter fetchPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter accessPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter currentPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * 显示加微交换弹窗
     *
     * @param authPopup QuickPopup实例用于管理弹窗
     */
    private void showWeChatUnlockPopup(@NonNull QuickPopup authPopup, UserWeChatInfo item) {
        // 获取弹窗内容视图
        View contentView = authPopup.getContentView();

        // 初始化弹窗标题
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.getPaint().setFakeBoldText(true); // 设置标题为加粗字体
        tvTitle.setText(item.getTitle());

        // 初始化弹窗子标题
        TextView tvDesc = contentView.findViewById(R.id.tvDesc);
        tvDesc.setText(item.getDesc());

        // 初始化规则文本
        TextView tvRule = contentView.findViewById(R.id.tvRule);

        // The rule text is drawn in blue, followed by the grey "click view" text.
        SpanUtils.with(tvRule).append(getStringRes(R.string.user_contact_unlock_rule))
                .setForegroundColor(Color.parseColor("#4D8BFF"))
                .append(getStringRes(R.string.click_view))
                .setForegroundColor(Color.parseColor("#666666"))
                .create();

        // 初始化确认按钮并设置监听器
        Button btnConfirm = contentView.findViewById(R.id.btnConfirm);
        // The confirm button starts disabled. Type 1 enables it at once; every other type leaves
        // it disabled until the clause checkbox is checked.
        btnConfirm.setEnabled(false);

        if (item.getType() == 1) { // type == 1表示赠送礼物
            btnConfirm.setEnabled(true);
            // 初始化赠送区域

            ImageView ivGift = contentView.findViewById(R.id.ivGift);
            GlideUtil.loadCenterImage(ivGift, item.getGift().getGiftImg());

            TextView tvGiftName = contentView.findViewById(R.id.tvGiftName);
            tvGiftName.setText(item.getGift().getGiftName());

            TextView tvGiftPrice = contentView.findViewById(R.id.tvGiftPrice);
            // The gift price is substituted into the gold_count resource pattern by MessageFormat.
            tvGiftPrice.setText(MessageFormat.format(getStringRes(R.string.gold_count), item.getGift().getGiftPrice()));

        } else {
            // 初始化二维码和图片链接
            ImageView ivInfo = contentView.findViewById(R.id.ivInfo);
            // One transformation is shared by both images and reused when they are blurred again.
            // It applies the blur first, then rounds the corners at 10dp.
            MultiTransformation multiTransformation = new MultiTransformation<>(new ImageBlurTransformation(20, 1), new RoundedCorners(QMUIDisplayHelper.dpToPx(10)));
            // 图片加载和点击事件
            Glide.with(ivInfo).load(item.getInfo_url()).placeholder(R.drawable.ic_default_conner)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(ivInfo);

            ImageView ivQRCode = contentView.findViewById(R.id.ivQRCode);

            Glide.with(ivQRCode).load(item.getCode_url()).placeholder(R.drawable.ic_default_conner)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(ivQRCode);

            ivInfo.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    previewImage(UserDetailActivity.this, item.getInfo_url());
                }
            });

            ivQRCode.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    previewImage(UserDetailActivity.this, item.getCode_url());
                }
            });

            // Both images start unclickable, so tapping a blurred image opens no preview. Only the
            // confirm button makes them clickable.
            ivInfo.setClickable(false);
            ivQRCode.setClickable(false);
            // 初始化复选框并设置监听器
            CheckBox ckClause = contentView.findViewById(R.id.checkbox);

            String text = getStringRes(R.string.wechat_lock_rule_agree);
            String key = getStringRes(R.string.wechat_lock_rule);

            SpannableStringBuilder mSpannedText = new SpannableStringBuilder(text);

            SDKTextUtils.setClickableSpan(mSpannedText, text, key, "#4D8BFF", new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppRouter.openWebWithTitle(UserDetailActivity.this, ApiConfig.WebUrl.WECHAT_RULE, "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The span is drawn in the paint's link colour with no underline.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            });

            btnConfirm.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    // Confirm reloads both images through GlideUtil without the blur
                    // transformation, which shows them clearly and enables their previews.
                    ivInfo.setClickable(true);
                    ivQRCode.setClickable(true);
                    GlideUtil.loadCenterImage(ivInfo, item.getInfo_url());
                    GlideUtil.loadCenterImage(ivQRCode, item.getCode_url());
                }
            });

            // Unchecking the clause disables confirm, makes the images unclickable again and
            // reloads the blurred versions. An image revealed earlier is covered again.
            ckClause.setOnCheckedChangeListener((buttonView, isChecked) -> {
                btnConfirm.setEnabled(isChecked);

                if (!isChecked) {

                    ivInfo.setClickable(false);
                    ivQRCode.setClickable(false);

                    Glide.with(ivInfo).load(item.getInfo_url()).placeholder(R.drawable.ic_default_conner)
                            .apply(RequestOptions.bitmapTransform(multiTransformation))
                            .into(ivInfo);
                    Glide.with(ivQRCode).load(item.getCode_url()).placeholder(R.drawable.ic_default_conner)
                            .apply(RequestOptions.bitmapTransform(multiTransformation))
                            .into(ivQRCode);
                }
            });

            // The ClickableSpan in the checkbox text only receives taps when LinkMovementMethod is
            // set.
            ckClause.setMovementMethod(LinkMovementMethod.getInstance());
            ckClause.setText(mSpannedText);
        }

    }

    public static BasePresenter readPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    private void openRule(View view) {
        AppRouter.openWebWithTitle(this, ApiConfig.WebUrl.UNLOCK_RULE, "");
    }

    private void onDeleteWechatClick(UserDetailsInfoBean data, View v) {
        // A null bean is ignored. Otherwise the edit page opens with request code 1001.
        if (data != null)
            AppRouter.openEditInfo(this, 1001, data.getId(), false);
    }

    private void sendGiftToUser(UserWeChatInfo data, View v) {
        if (data.getType() == 1) { // 类型为1时赠送礼物
            GiftItem giftItem = new GiftItem();
            giftItem.setId(data.getGift().getGiftId());
            giftItem.setTitle(data.getGift().getGiftName());
            giftItem.setImg(data.getGift().getGiftImg());
            giftItem.setPrice(data.getGift().getGiftPrice());
            giftItem.setSvgaUrl(data.getGift().getSvga_url());
            giftItem.setNum(data.getGift().getGiftNum());
            // Only type 1 sends a gift, one at a time. userDetailsInfo must already be loaded,
            // because its nickname and avatar are read here.
            GiftServiceHelper.with(this).sendGift(giftItem, 1, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), new giftCallBack() { // 发送礼物，并设置回调
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int status) {
                    // Each of these six status codes opens the recharge dialog with code 106 and
                    // the stored charge source. Success and any other status do nothing here.
                    if (status == 120001 || status == 10101) {
                        showChargeDialog(UserDetailActivity.this, 106, chargeSourceOf(UserDetailActivity.this)); // 弹出充值对话框
                    } else if (status == 120010 || status == 10102) {
                        showChargeDialog(UserDetailActivity.this, 106, chargeSourceOf(UserDetailActivity.this)); // 弹出充值对话框
                    } else if (status == 120011 || status == 10103) {
                        showChargeDialog(UserDetailActivity.this, 106, chargeSourceOf(UserDetailActivity.this)); // 弹出充值对话框
                    }
                }
            });
        }
    }

    public static BasePresenter loadPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    private void onTrendItemClick(View view, int trendType, Object data, int position) {
        // Clicks are dispatched by view id, and each branch returns. These first three branches
        // treat the item at position as a TrendsBean.
        if (view.getId() == R.id.iv_trans || view.getId() == R.id.iv_trans_friends_ship) {//帖子翻译样式

            TrendsBean trendsBean = (TrendsBean) feedItems.get(position);
            // If translated text is not shown, the row is only rebound. Otherwise a translation is
            // requested, with null content or topic title passed through TextHelper.nonNull.
            if (!trendsBean.isShowTransText()) {
                trendsAdapter.notifyItemChanged(position);
            } else {
                presenter.translateTrend(106, trendsBean.getU_id(), TextHelper.nonNull(trendsBean.getContent()), TextHelper.nonNull(trendsBean.getTopicsTitle()), position, trendsBean);
            }
            return;
        }
        if (view.getId() == R.id.tv_sel_like) {
            TrendsBean bean = (TrendsBean) feedItems.get(position);

            // A likeStatus of "1" opens a chat with the poster. Any other value sends a like with
            // value 1.
            if (TextUtils.equals(bean.getLikeStatus(), "1")) {
                AppRouter.openC2cChatDefault(this, bean.getU_id(), bean.getNickname(), bean.getAvatar(), "");
            } else {
                presenter.chooseLike(101010, bean.getU_id(), 1, position);
            }
            return;
        }
        if (view.getId() == R.id.tv_sel_no_like) {
            TrendsBean trendsBean = (TrendsBean) feedItems.get(position);
            // Once "sp_no_pop_coll_tips" is true, the dislike is sent without asking. onNeverShow
            // sets that flag, so later taps skip the dialog.
            if (SpHelperCache.getInstance().getBoolean("sp_no_pop_coll_tips", false)) {//不再弹窗
                if (presenter != null)
                    presenter.chooseLike(101010, trendsBean.getU_id(), 0, position);
            } else {//需要显示弹窗
                // The tips dialog is created once and reused. Its listener is replaced on every
                // show, so it acts on the current item and position.
                if (tipsDialog == null)
                    tipsDialog = new CollectTipsDialog(this);
                tipsDialog.setOnTipsListener(new CollectTipsDialog.OnTipsListener() {
                    @Override
                    public void onConfirm() {
                        if (presenter != null)
                            presenter.chooseLike(101010, trendsBean.getU_id(), 0, position);
                    }

                    @Override
                    public void onNeverShow() {
                        SpHelperCache.getInstance().putBoolean("sp_no_pop_coll_tips", true);
                        if (presenter != null)
                            presenter.chooseLike(101010, trendsBean.getU_id(), 0, position);
                    }

                    @Override
                    public void close() {

                    }
                });
                tipsDialog.show();
            }

            return;
        }

        // The branches below handle only TrendsBean items. Any other feed entry is ignored.
        if (!(feedItems.get(position) instanceof TrendsBean)) {
            return;
        }

        TrendsBean trendsBean = (TrendsBean) feedItems.get(position);
        // Both positions are recorded before dispatch, so they are updated even for the head,
        // nickname and more clicks ignored just below.
        lastPosition = currentPage2;
        clickedPosition = position;
        if (view.getId() == R.id.ivHead || view.getId() == R.id.tvNickname || view.getId() == R.id.ivMore) {
            return;
        }
        if (view.getId() == R.id.tvGift) {//礼物
            // The gift position is stored before switching to the first tab.
            giftPosition = position;
            selectTab(0);

            return;

        }

        if (view.getId() == R.id.ll_great) {
            // The second argument is 0 when the trend has no likes and 1 otherwise. The whole bean
            // is passed as JSON.
            GreatActivity.start(UserDetailActivity.this, position, trendsBean.getLikes() == 0 ? 0 : 1, new Gson().toJson(trendsBean));
            return;
        }

        if (view.getId() == R.id.tvLike) {//喜欢
            if (presenter != null)
                presenter.likeTrend(position, trendsBean.getId(), trendsBean.getU_id(), true, trendsBean.getC_type(), trendsBean.getSubject(), trendsBean.getImgs());
            return;
        }

        if (view.getId() == R.id.tvAccost) {//搭讪
            TrendsBean acc = (TrendsBean) feedItems.get(position);
            // Accosting is skipped on the user's own profile or when there is no presenter.
            if (isSelf || presenter == null) {
                return;
            }
            // Male accounts accost with the "dynamic" source. Other accounts reach greetUser with
            // code 1000 and the row position.
            if (LoginUserService.getInstance().isMale()) {
                presenter.accostUser(acc.getU_id(), "dynamic", acc.getId(), acc.getAvatar(), acc.getNickname());
            } else {
                //女性账号
                if (LoginUserService.getInstance().isMale()) {
                    AppRouter.openC2cChatDefault(this, acc.getU_id(), acc.getNickname(), acc.getAvatar(), "");
                } else {
                    presenter.greetUser(1000, acc.getU_id(), acc.getAvatar(), acc.getNickname(), position);
                }
            }
            return;
        }
        //点击视频播放
        if (view.getId() == R.id.flVideo) {
            if (presenter != null)
                presenter.reportClick(2, trendsBean.getId());

            AppRouter.openTrendsVideoPlay(this, trendsBean.getVideo().getUrl());

            return;
        }

        //文字内容点击
        if (view.getId() == R.id.etvContent) {
            if (presenter != null)
                presenter.reportClick(8, trendsBean.getId());
            return;
        }

        //语音播放
        if (view.getId() == R.id.voicePlayView) {
            if (presenter != null)
                presenter.reportClick(3, trendsBean.getId());
            return;
        }

        //评论
        if (view.getId() == R.id.tvComment) {
            // The comment dialog is created lazily once. Its listener is attached only at creation
            // and forwards to submitComment.
            if (commendDialog == null) {
                commendDialog = new TrendCommendFragmentDialog();
                commendDialog.setOnCommendListener(trendsBean1 -> {
                    submitComment(trendsBean1);
                });
            }

            // Show is skipped while the dialog is already added, so the same fragment is never
            // added twice. The reply-hint flag is set and the list refreshed before it opens.
            if (!commendDialog.isAdded()) {

                SPHelper.setBooleanSF(this, "spKeyTrendsReplyHint", true);
                trendsAdapter.notifyDataSetChanged();
                commendDialog.setTrendsBean(trendsBean);
                commendDialog.show(getSupportFragmentManager(), "commendPop");

            }

            return;
        }

        //话题
        if (view.getId() == R.id.layoutLabelLove) {
            AppRouter.openTrendsLove(this, trendsBean.getSubject_tabs().getId(), null);
            return;
        }

        //聊天
        if (view.getId() == R.id.tv_chat) {
            AppRouter.openC2cChatDefault(this, trendsBean.getU_id(), trendsBean.getNickname(), trendsBean.getAvatar(), "");
            return;
        }
        // Any other clicked view falls through to the trend detail page, opened with request code
        // 9528 after the reply-hint flag is set.
        SPHelper.setBooleanSF(this, "spKeyTrendsReplyHint", true);
        AppRouter.openTrendDetail(this, 9528, trendsBean.getId(), 0, trendsBean.getGroupName());
    }
}
