/*
 * Binds one user entry into a list card. setData fills the avatar and its animated frame, badges,
 * a one-line profile summary and presence. It then shows either the accost button or the
 * like/not-like pair and wires their clicks. Taps the holder does not handle go to the inherited
 * mOnViewClickListener with the card position, while chat states open a C2C chat through AppRouter
 * directly, and album taps go to the IndexPlayVideoObserver or the big-image viewer. The bound
 * userInfo and the DressUp stored as the frame view's tag are the state the public methods share,
 * so showPrivateChatButton, markLiked and playAvatarFrame rely on setData having run first.
 */
package com.lansator.needou.index.mvp.ui.adapter;

import framework.ui.stack.manager.ActivityStackManager;
import lib.base.core.utils.DpConverter;
import common.core.ui.base.listener.SingleClickListener;
import app.db.dao.PickupListDao;
import app.db.dao.UserClipDao;
import app.svga.gift.SvgaLoader;
import app.settings.ChatSettings;
import framework.common.route.helper.jump.AppRouter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansator.needou.commonres.bean.DressUp;
import com.lansator.needou.commonres.widget.StarLevelView;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.ProfessionTypeUtils;
import com.lansator.needou.commonsdk.utils.SVGACacheManager;
import com.lansator.needou.commonsdk.utils.beans.ProfessionTypeBean;
import com.lansator.needou.commonsdk.widget.AudioWaveView;
import com.lansator.needou.commonsdk.widget.recylerview.NoScrollLayoutManager;
import com.lansator.needou.expose.model.Adornment;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.index.R;
import com.lansator.needou.index.mvp.model.entity.IndexContentBean;
import com.lansator.needou.index.mvp.model.entity.UserInfoBean;
import com.lansator.needou.index.mvp.model.entity.VideoImgBean;
import com.lansator.needou.index.util.IndexPlayVideoObserver;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * @Description: 首页用户卡片
 */
public class IndexUserHolder extends BaseHolder<IndexContentBean> {

    /**
     * Replaced on every setData call. The click listeners, showPrivateChatButton and markLiked
     * read and change this same object, so a state change seen by a later tap comes from here
     * rather than from the views.
     */
    public UserInfoBean userInfo;

    /**
     * Read only inside setData. When false, a bound avatar frame is stored in the view tag but not
     * parsed or played, and playAvatarFrame has to start it. Set it before binding for it to
     * affect that bind.
     */
    public boolean svgaEnabled;

    /**
     * 播放视频监听器
     */
    public IndexPlayVideoObserver videoObserver;
    public Group tuhaoBgGroup;
    public TextView tuhaoText;
    public ImageView tuhaoBg;
    public ImageView tuhaoIcon;
    public ImageView avatarImage;
    public ImageView vipIcon;
    public SVGAImageView ivAvatarFrame;
    public ImageView nobleMedal;
    public ImageView ivMoneyLabel;
    public View presenceView;
    public AudioWaveView waveView;
    public TextView nameText;
    public TextView countText;
    public TextView cityText;
    public TextView signText;
    public TextView tvCommonFriend;
    public TextView accostButton;
    public TextView timeText;
    public TextView tvUserRoomStatus;
    public ImageView accostButtonIcon;
    public View viewLine;
    public TextView tvChatHint;
    public ConstraintLayout cl_islike;
    public StarLevelView starLevelView;
    public RecyclerView recyclerview_photo;
    public TextView likeButton;
    public TextView notLikeButton;

    /**
     * Resolves each child view once by id. The item layout must contain every one of these ids,
     * because setData uses the views without null checks; only playAvatarFrame checks
     * ivAvatarFrame.
     */
    public IndexUserHolder(IndexPlayVideoObserver VideoObserver, View itemView) {
        super(itemView);
        this.videoObserver = VideoObserver;
        tuhaoBgGroup = itemView.findViewById(R.id.group_tuhao);
        vipIcon = itemView.findViewById(R.id.iv_vip);
        tuhaoText = itemView.findViewById(R.id.tv_tuhao);
        tuhaoBg = itemView.findViewById(R.id.iv_tuhao_bg);
        tuhaoIcon = itemView.findViewById(R.id.iv_tuhao_icon);
        avatarImage = itemView.findViewById(R.id.ivHead);
        ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
        nobleMedal = itemView.findViewById(R.id.ivNobleMedal);
        ivMoneyLabel = itemView.findViewById(R.id.ivMoneyLabel);
        waveView = itemView.findViewById(R.id.waveView);
        presenceView = itemView.findViewById(R.id.v_online);
        nameText = itemView.findViewById(R.id.tvName);
        countText = itemView.findViewById(R.id.tvAuth);
        cityText = itemView.findViewById(R.id.tvCity);
        signText = itemView.findViewById(R.id.tvSign);
        tvCommonFriend = itemView.findViewById(R.id.tv_hint);
        accostButton = itemView.findViewById(R.id.tvAccost);
        timeText = itemView.findViewById(R.id.tvOnlineTime);
        tvUserRoomStatus = itemView.findViewById(R.id.tvRoomState);
        accostButtonIcon = itemView.findViewById(R.id.iv_accost);
        viewLine = itemView.findViewById(R.id.line);
        tvChatHint = itemView.findViewById(R.id.tv_clip_hint_islike);
        cl_islike = itemView.findViewById(R.id.cl_islike);
        starLevelView = itemView.findViewById(R.id.starLevelView);
        recyclerview_photo = itemView.findViewById(R.id.recyclerview_photo);
        likeButton = itemView.findViewById(R.id.tv_user_like);
        notLikeButton = itemView.findViewById(R.id.tv_user_not_like);
    }

    /**
     * Passes the common-friend hint tap to the inherited click listener with the card position,
     * the same channel that avatar, accost, like and not-like taps use.
     */
    private void dispatchHintClick(int position, View view) {
        mOnViewClickListener.onViewClick(view, position);
    }

    /**
     * Avatar taps are passed on only when a listener is registered; otherwise they are ignored.
     */
    private void onAvatarClick(int position, View view) {
        BaseHolder.OnViewClickListener listener = mOnViewClickListener;
        if (listener != null) {
            listener.onViewClick(view, position);
        }
    }

    /**
     * Handles a tap on album item itemPosition of the card at position, and does nothing when
     * videoObserver is null. Item type 1 goes to playVideo together with the tapped child view.
     * Any other item opens the big-image viewer over the album entries that have no cover.
     */
    private void onPhotoItemClick(VideoImgAdapter videoImgAdapter, int position, IndexContentBean data,
            BaseQuickAdapter adapter, View view, int itemPosition) {
        if (videoObserver != null) {
            if (videoImgAdapter.getItem(itemPosition).getItemType() == 1) {
                videoObserver.playVideo(position, videoImgAdapter.getItem(itemPosition),
                    recyclerview_photo.getChildAt(itemPosition), recyclerview_photo, itemPosition);
            } else {
                // Ends as the last non-empty cover seen; below it only serves as a flag for
                // shifting the start index.
                String cover = null;
                ArrayList<UserPhotoBean> photos = new ArrayList<>();
                if (data != null && data.userInfoBean != null) {
                    for (VideoImgBean item : data.getUserInfoBeanAlbumList()) {
                        // 带封面的是视频，不放入图片列表
                        if (!TextUtils.isEmpty(item.getCover())) {
                            cover = item.getCover();
                            continue;
                        }
                        UserPhotoBean photo = new UserPhotoBean();
                        photo.setUrl(item.getUrl());
                        photos.add(photo);
                    }
                    // The start index drops by one when a cover entry was found, because that
                    // entry is left out of photos. Example: album [video with cover, image A,
                    // image B], tap at 2 gives photos [A, B] and start index 1, which is B.
                    // Without a cover, itemPosition is used unchanged.
                    AppRouter.openBigImageWithList(true, ActivityStackManager.getInstance().getTopActivity(), 1, 1,
                        data.getUserInfoBean().getU_id(),
                        data.getUserInfoBean().getNickname(),
                        data.getUserInfoBean().getAvatar(),
                        photos,
                        !TextUtils.isEmpty(cover) ? itemPosition - 1 : itemPosition);
                } else {
                    // Reached when the entry or its user is null: a toast is shown instead of
                    // opening the viewer.
                    Toaster.show("用户信息为空");
                }
            }
        }
    }

    /**
     * @Description: 修改聊天状态
     */
    public void showPrivateChatButton() {
        //修改accostButton 背景图片和文案
        accostButton.setBackgroundResource(R.drawable.selector_user_accost_chat_bg);
        // Swaps the leading drawable for ic_user_accost_null, removing the accost icon that
        // setData may have set.
        accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_accost_null,
            0,
            0,
            0);
        accostButtonIcon.setVisibility(View.GONE);
        // The accost click handler compares the button text with user_private_chat, so this text
        // is what makes the next tap open the chat instead of reaching the listener. userInfo must
        // already be set by setData, or the last line fails.
        accostButton.setText(R.string.user_private_chat);
        accostButton.setTextColor(itemView.getContext()
            .getResources()
            .getColor(R.color.color_FF4970));
        //isAccost设置为已搭讪
        userInfo.setIs_accost(1);
    }

    /**
     * Only affects later setData calls; it neither starts nor stops the frame of a card that is
     * already bound.
     */
    public void setSvgaEnabled(boolean enabled) {
        this.svgaEnabled = enabled;
    }

    /**
     * Plays the frame for the current bind from the DressUp that setData put in the view tag. It
     * does nothing when setData found no frame (tag null) or the SVGA URL is empty. The entity is
     * loaded through SvgaLoader's cache, and playback begins in the completion callback rather
     * than on return.
     */
    public void playAvatarFrame() {
        if (ivAvatarFrame != null && ivAvatarFrame.getTag() != null) {
            DressUp avatarFrame = (DressUp) ivAvatarFrame.getTag();
            if (avatarFrame != null && !TextUtils.isEmpty(avatarFrame.getSvgaUrl())) {
                final String svgaUrl = avatarFrame.getSvgaUrl();
                SvgaLoader.getInstance()
                    .loadWithCache(svgaUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoEntity) {
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicItem);
                            ivAvatarFrame.setImageDrawable(drawable);
                            // With loops set to 0, SVGAImageView repeats the animation without
                            // end.
                            ivAvatarFrame.setLoops(0);
                            // 开始播放头像框
                            ivAvatarFrame.startAnimation();
                            // The built drawable is stored in SVGACacheManager under its URL, as
                            // setData does too.
                            SVGACacheManager.putSVGADrawable(svgaUrl, drawable);
                        }

                        @Override
                        public void onError() {

                        }
                    });
            }
        }
    }

    /**
     * Changes only the model. The like button's look is redrawn on the next setData, but the like
     * click handler reads this status at tap time, so a tap from now on opens the chat.
     */
    public void markLiked() {
        userInfo.setLikeStatus(1);
    }

    /**
     * Sets every view of the card from data. The same holder is rebound for other entries, so each
     * branch below resets the properties that its opposite branch changes. position is captured by
     * the click listeners, and position 0 gets its own hint and a wider like/not-like layout with
     * text.
     */
    @Override
    public void setData(@NonNull IndexContentBean data, int position) {
        final Context context = itemView.getContext();
        // The divider is made visible on every bind, so hideDivider must be called after setData
        // to keep it hidden.
        viewLine.setVisibility(View.VISIBLE);
        userInfo = data.userInfoBean;
        // The label is shown and loaded only for a non-empty tag URL; otherwise it is hidden so a
        // recycled card does not keep an old image.
        if (!TextUtils.isEmpty(userInfo.getTimeExaltedTagUrl())) {
            ivMoneyLabel.setVisibility(View.VISIBLE);
            Glide.with(context).load(userInfo.getTimeExaltedTagUrl()).into(ivMoneyLabel);
        } else {
            ivMoneyLabel.setVisibility(View.GONE);
        }
        if (data.isShowVipTag()) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        // A frame counts only when its SVGA URL is non-empty. Otherwise the else branch stops and
        // clears the view and nulls the tag, which also turns playAvatarFrame into a no-op for
        // this card.
        if (data.getAvatarFrame() != null && !TextUtils.isEmpty(data.getAvatarFrame()
            .getSvgaUrl())) {
            final String svgaUrl = data.getAvatarFrame()
                .getSvgaUrl();

            // 临时存放佩戴的头像框
            ivAvatarFrame.setTag(data.getAvatarFrame());

            // 加载头像(非头像框)
            GlideUtil.loadCircleImage(userInfo.getAvatar(), avatarImage);

            // With a frame, the avatar is drawn circular. The frame animation starts here only
            // when svgaEnabled; otherwise the tag waits for playAvatarFrame.
            if (svgaEnabled) {
                SvgaLoader.getInstance()
                    .loadWithCache(svgaUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoEntity) {
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicItem);
                            ivAvatarFrame.setImageDrawable(drawable);
                            ivAvatarFrame.setLoops(0);
                            // 开始播放头像框
                            ivAvatarFrame.startAnimation();
                            SVGACacheManager.putSVGADrawable(svgaUrl, drawable);
                        }

                        @Override
                        public void onError() {

                        }
                    });
            }
        } else {
            // Stopping and clearing first keeps a frame left from an earlier entry off a frameless
            // user. That user's avatar is then drawn with 12dp rounded corners instead of a
            // circle.
            ivAvatarFrame.stopAnimation();
            ivAvatarFrame.clear();
            ivAvatarFrame.setTag(null);

            // 加载头像(清除头像框)
            GlideUtil.loadRoundImage(userInfo.getAvatar(), avatarImage, DpConverter.dp2px(
                avatarImage.getContext(), 12.0F));
        }
        nameText.getPaint()
            .setFakeBoldText(true);
        nameText.setText(userInfo.getNickname());

        if (userInfo.isShowHint()) {
            tvCommonFriend.setVisibility(View.VISIBLE);
            tvCommonFriend.setText(userInfo.getHintTips());
        } else {
            tvCommonFriend.setVisibility(View.GONE);
        }

        // The VIP colour is set first, and a non-empty adornment name colour later overrides it,
        // so that block has to stay after this one.
        if (userInfo.getIs_vip() == 1) {
            nameText.setTextColor(context.getResources()
                .getColor(R.color.color_VIP));
        } else {
            nameText.setTextColor(context.getResources()
                .getColor(R.color.color_333333));
        }

        // The chat hint shows only on the first card, for a male logged-in user, while the
        // hasChatUp flag in ChatSettings is false (false when unset).
        if (position == 0 && LoginUserService.getInstance()
            .isMale() && !ChatSettings.getBoolean(context, "hasChatUp",
            false)) {
            tvChatHint.setVisibility(View.VISIBLE);
        } else {
            tvChatHint.setVisibility(View.GONE);
        }
        //设置用户在房间 显示spot  和文字
        if (!TextUtils.isEmpty(userInfo.getRoomId())) {
            // roomId is checked before vpRoomId, so a user with both takes this branch. Accost
            // visibility is decided again near the end of setData by the logged-in user's gender,
            // which overrides the value set here.
            accostButton.setVisibility(View.GONE);
            tvUserRoomStatus.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.VISIBLE);
            // Seven bars of 3, 6, 9, 12, 9, 6 and 3 dp form a symmetric peak; the voice-room
            // branch uses the same values.
            waveView.setWaveHeights(new int[]{
                DpConverter.dp2px(context, 3.0F), DpConverter.dp2px(context, 6.0F), DpConverter.dp2px(context, 9.0F),
                DpConverter.dp2px(context, 12.0F),
                DpConverter.dp2px(context, 9.0F), DpConverter.dp2px(context, 6.0F), DpConverter.dp2px(context, 3.0F)
            }, "#FFFFFF");
            // The wave is started only when not already running, so rebinding a card that is still
            // animating does not restart it.
            waveView.setWaveSize(5, 3);
            //判断是否开启
            if (!waveView.isRunning()) {
                //开启动画。。
                waveView.startWave();
            }
            signText.setTextColor(Color.parseColor("#B630F8"));
        } else if (!TextUtils.isEmpty(userInfo.getVpRoomId())) {
            //音聊房房间号有值的话 表示用户在语聊房里
            waveView.setVisibility(View.VISIBLE);
            // The voice-room branch leaves accostButton untouched and hides the room status text.
            tvUserRoomStatus.setVisibility(View.GONE);
            signText.setTextColor(Color.parseColor("#999999"));
            waveView.setWaveHeights(new int[]{
                DpConverter.dp2px(context, 3.0F), DpConverter.dp2px(context, 6.0F), DpConverter.dp2px(context, 9.0F),
                DpConverter.dp2px(context, 12.0F),
                DpConverter.dp2px(context, 9.0F), DpConverter.dp2px(context, 6.0F), DpConverter.dp2px(context, 3.0F)
            }, "#FFFFFF");
            waveView.setWaveSize(5, 3);
            //判断是否开启
            if (!waveView.isRunning()) {
                //开启动画。。
                waveView.startWave();
            }
        } else {
            // With neither room id set, the wave is stopped as well as hidden.
            accostButton.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.GONE);
            tvUserRoomStatus.setVisibility(View.GONE);
            waveView.stopWave();
            signText.setTextColor(Color.parseColor("#999999"));
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; this
        // applies to the adornment name colour here and to the tuhao colour below.
        if (userInfo.getAdornment() != null) {
            Adornment adornment = userInfo.getAdornment();
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                nameText.setTextColor(Color.parseColor(adornment.getNameColor()));
            }
            if (!TextUtils.isEmpty(adornment.getNobleMedalUrl())) {
                nobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(nobleMedal, adornment.getNobleMedalUrl());
            } else {
                nobleMedal.setVisibility(View.GONE);
            }
        } else {
            nobleMedal.setVisibility(View.GONE);
        }

        // For sex "1", the verification text is made INVISIBLE (keeping its space), and the tuhao
        // group shows when detail exists. Any other value hides the tuhao group and shows
        // countText only when real_verify_status is 3.
        if (TextUtils.equals(userInfo.getSex(), "1")) {
            countText.setVisibility(View.INVISIBLE);
            // 大哥显示土豪等级
            if (userInfo.getTuhaoDetail() != null) {
                tuhaoBgGroup.setVisibility(View.VISIBLE);
                // Level 5 gives "Lv5". MessageFormat applies locale number grouping, so large
                // levels get separators.
                tuhaoText.setText(MessageFormat.format("Lv{0}",
                    userInfo.getTuhaoDetail().getTuHaoLevel()));
                tuhaoText.setTextColor(Color.parseColor(userInfo.getTuhaoDetail()
                    .getColor()));
            } else {
                tuhaoBgGroup.setVisibility(View.GONE);
            }
        } else {
            tuhaoBgGroup.setVisibility(View.GONE);
            // 真人标识
            if (userInfo.getReal_verify_status() == 3) {
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
            }
        }
        //个人签名
        if (TextUtils.isEmpty(userInfo.getIntro())) {
            // An empty intro shows a fixed placeholder instead of a blank line.
            signText.setText("未设置交友心声");
        } else {
            signText.setText(userInfo.getIntro());
        }
        // Builds the summary from parts joined by " | ": optional city, always the age, then
        // height, profession, hobby and label when present. Example: city X, age 25, height 170
        // and hobby H give "X | 25" + user_ege + " | 170cm | H".
        StringBuilder stringBuilder = new StringBuilder();
        //所在城市
        if (!TextUtils.isEmpty(userInfo.getCity())) {
            stringBuilder.append(userInfo.getCity());
            stringBuilder.append(" | ");
        }
        //年龄
        stringBuilder.append(MessageFormat.format("{0}{1}",
            userInfo.getOld(),
            context.getString(R.string.user_ege)));
        //身高
        if (userInfo.getHeight() > 140) {
            // Height is added only above 140: 140 is left out, while 141 adds " | 141cm".
            stringBuilder.append(" | ");
            stringBuilder.append(MessageFormat.format("{0}cm",
                userInfo.getHeight()));
        }

        // For sex "2", the profession comes right after age and height, before hobby and label. In
        // the other branch it comes last.
        if (!TextUtils.isEmpty(userInfo.getSex()) && TextUtils.equals(userInfo.getSex(), "2")) {
            if (!TextUtils.isEmpty(userInfo.getProfessionV2()) && !TextUtils.equals(userInfo.getProfessionV2(), "0")) {
                // The stored id is a child id. The lookup returns a parent bean, whose first sub
                // entry supplies the name; a null bean or an empty sub list adds nothing.
                ProfessionTypeBean profession =
                    ProfessionTypeUtils.getProfessionTypeBeanWithChildId(cityText.getContext(),
                        String.valueOf(userInfo.getProfessionV2()));
                if (profession != null && profession.getSubDatas() != null && profession.getSubDatas()
                    .size() != 0) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(profession.getSubDatas()
                        .get(0)
                        .getName());
                }
            }

            //兴趣
            if (!TextUtils.isEmpty(userInfo.getHobby())) {
                stringBuilder.append(" | ");
                stringBuilder.append(userInfo.getHobby());
            }
            //标签
            if (!TextUtils.isEmpty(userInfo.getLabel())) {
                stringBuilder.append(" | ");
                stringBuilder.append(userInfo.getLabel());
            }
        } else {
            //兴趣
            if (!TextUtils.isEmpty(userInfo.getHobby())) {
                stringBuilder.append(" | ");
                stringBuilder.append(userInfo.getHobby());
            }
            //标签
            if (!TextUtils.isEmpty(userInfo.getLabel())) {
                stringBuilder.append(" | ");
                stringBuilder.append(userInfo.getLabel());
            }

            //职业字符串 如果为空或者等于0 说明从来没有存储过职业
            if (!TextUtils.isEmpty(userInfo.getProfessionV2()) && !TextUtils.equals(userInfo.getProfessionV2(), "0")) {
                //小哥哥的职业id存的是子类的id 根据id去查找
                ProfessionTypeBean profession =
                    ProfessionTypeUtils.getProfessionTypeBeanWithChildId(cityText.getContext(),
                        String.valueOf(userInfo.getProfessionV2()));
                if (profession != null && profession.getSubDatas() != null && profession.getSubDatas()
                    .size() != 0) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(profession.getSubDatas()
                        .get(0)
                        .getName());
                }
            }
        }
        cityText.setText(stringBuilder);
        //是否在线
        if (userInfo.isOnLine()) {
            // Online shows the presence dot; offline swaps it for the formatted last-online time.
            presenceView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
        } else {
            presenceView.setVisibility(View.GONE);
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(userInfo.getOnlineTimestampFormat());
        }
        //accostButton状态
        if (!LoginUserService.getInstance()
            .isMale()) {
            // Non-male logged-in user: the button starts in its chat style. It switches to the
            // accost style only when is_accost is not 1 and UserClipDao has no record for this
            // pair of ids.
            accostButton.setBackgroundResource(R.drawable.selector_user_accost_chat_bg);
            accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_accost_null,
                0,
                0,
                0);
            accostButton.setTextColor(context.getResources()
                .getColor(R.color.color_FF4970));
            if (userInfo.getIs_accost() == 1 || UserClipDao.getInstance()
                .exists(LoginUserService.getInstance()
                        .getId(),
                    userInfo.getU_id())) {
                accostButton.setTextColor(context.getResources()
                    .getColor(R.color.color_FF4970));
                accostButton.setText(R.string.user_private_chat);
            } else {
                accostButton.setBackgroundResource(R.drawable.shape_trend_accoste);
                accostButton.setText(R.string.user_accost);
                accostButton.setTextColor(context.getResources()
                    .getColor(R.color.color_333333));
                accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_user_accost_cha_icon,
                    0,
                    0,
                    0);
            }
        } else {
            // Male logged-in user: the same check runs against PickupListDao instead. If not yet
            // accosted, new users get the user_new style and others the accost style. On the first
            // card, a non-new user's icon moves into accostButtonIcon, and the button's own
            // drawable becomes ic_user_accost_null.
            accostButton.setBackgroundResource(R.drawable.selector_user_accost_chat_bg);
            accostButton.setTextColor(context.getResources()
                .getColor(R.color.color_FF4970));
            if (userInfo.getIs_accost() == 1 || PickupListDao.getInstance()
                .existsByUserAndMyUser(LoginUserService.getInstance()
                        .getId(),
                    userInfo.getU_id())) {
                accostButton.setBackgroundResource(R.drawable.selector_user_accost_chat_bg);
                accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_accost_null,
                    0,
                    0,
                    0);
                accostButtonIcon.setVisibility(View.GONE);
                accostButton.setText(R.string.user_private_chat);
                accostButton.setTextColor(itemView.getContext()
                    .getResources()
                    .getColor(R.color.color_FF4970));
            } else {
                if (userInfo.isNewUser()) {
                    accostButton.setText(R.string.user_new);
                    accostButton.setTextColor(Color.parseColor("#FFA157"));
                    accostButton.setBackgroundResource(R.drawable.shape_user_accost_new_bg);
                    accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_user_new,
                        0,
                        0,
                        0);
                } else {
                    accostButton.setBackgroundResource(R.drawable.shape_trend_accoste);
                    accostButton.setText(R.string.user_accost);
                    accostButton.setTextColor(context.getResources()
                        .getColor(R.color.color_333333));
                    accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_user_accost_cha_icon,
                        0,
                        0,
                        0);
                }

                if (position == 0 && !userInfo.isNewUser()) {
                    accostButtonIcon.setVisibility(View.VISIBLE);
                    GlideUtil.load(accostButtonIcon,
                        R.drawable.ic_user_accost);
                    accostButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_accost_null,
                        0,
                        0,
                        0);
                } else {
                    accostButtonIcon.setVisibility(View.GONE);
                    // Resource 0 clears the image, so a recycled holder does not keep the
                    // first-card accost icon.
                    accostButtonIcon.setImageResource(0);
                }
            }
        }
        // The star height is fixed at 10dp on each bind, before the level is set.
        starLevelView.setHeight(DpConverter.dp2px(itemView.getContext(), 10.0F));

        // 显示星级
        if (LoginUserService.getInstance()
            .getSex() == 2 && userInfo.getGoldStar() > 0) {
            // Stars show only when the logged-in user's getSex() is 2 and goldStar is positive.
            starLevelView.setVisibility(View.VISIBLE);
            starLevelView.setStarLevel(userInfo.getGoldStar());
        } else {
            starLevelView.setVisibility(View.GONE);
        }

        //已是私聊状态则进入私聊 否则交给点击监听
        accostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accostButton.getText()
                    .toString()
                    .equals(accostButton.getContext()
                        .getResources()
                        .getString(R.string.user_private_chat))) {
                    AppRouter.openC2cChatDefault(itemView.getContext(),
                        userInfo.getU_id(),
                        userInfo.getNickname(),
                        userInfo.getAvatar(),
                        "indexOnline");
                } else {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onViewClick(accostButton, position);
                    }
                }
            }
        });
        // These lambdas capture this bind's position, and the next setData replaces them with
        // listeners for the new position.
        avatarImage.setOnClickListener(v -> onAvatarClick(position, v));
        tvCommonFriend.setOnClickListener(v -> dispatchHintClick(position, v));
        // A new layout manager and VideoImgAdapter are created on each bind, and nested scrolling
        // is turned off for the album list.
        recyclerview_photo.setLayoutManager(new NoScrollLayoutManager(recyclerview_photo.getContext(),
            LinearLayoutManager.HORIZONTAL, false));
        recyclerview_photo.setNestedScrollingEnabled(false);
        VideoImgAdapter videoImgAdapter =
            new VideoImgAdapter(data.getUserInfoBeanAlbumList());
        recyclerview_photo.setAdapter(videoImgAdapter);
        // position is the card index and position2 the tapped album index; both reach
        // onPhotoItemClick.
        videoImgAdapter.setOnItemClickListener((adapter, view, position2) ->
            onPhotoItemClick(videoImgAdapter, position, data, adapter, view, position2));

        //男性用户显示喜欢按钮 隐藏搭讪按钮
        if (LoginUserService.getInstance()
            .isMale()) {
            // This last visibility overrides the earlier room and accost branches: for a male
            // logged-in user the like/not-like group is shown and accostButton is hidden.
            accostButton.setVisibility(View.GONE);
            cl_islike.setVisibility(View.VISIBLE);
        } else {
            cl_islike.setVisibility(View.GONE);
            accostButton.setVisibility(View.VISIBLE);
        }

        // The first card shows the not-like button as 60x32dp with text and a title icon. Other
        // cards get a 48x32dp icon-only button with 14dp padding.
        if (position == 0) {
            notLikeButton.setText("不要");
            notLikeButton.setGravity(Gravity.CENTER_VERTICAL);
            notLikeButton.setCompoundDrawablePadding(DpConverter.dp2px(context, 1));
            notLikeButton.setPaddingRelative(DpConverter.dp2px(context, 8), 0, 0, 0);
            notLikeButton.setWidth(DpConverter.dp2px(context, 60));
            notLikeButton.setHeight(DpConverter.dp2px(context, 32));
            notLikeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_title_user_not_like,
                0,
                0,
                0);
        } else {
            notLikeButton.setText("");
            notLikeButton.setCompoundDrawablePadding(DpConverter.dp2px(context, 14));
            notLikeButton.setPaddingRelative(DpConverter.dp2px(context, 14), 0, 0, 0);
            notLikeButton.setGravity(Gravity.CENTER_VERTICAL);
            notLikeButton.setWidth(DpConverter.dp2px(context, 48));
            notLikeButton.setHeight(DpConverter.dp2px(context, 32));
            notLikeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_user_not_like,
                0,
                0,
                0);
        }
        // Liked: the button becomes a chat button, 60x32dp with user_private_chat text on the
        // first card and 48x32dp icon-only elsewhere. The layout params are changed in place and
        // then set again so the view is laid out at the new size.
        if (userInfo.getLikeStatus() == 1) {
            if (position == 0) {
                likeButton.setBackground(likeButton.getContext()
                    .getDrawable(R.drawable.bg_index_user_select_like));
                likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_title_like_chat,
                    0,
                    0,
                    0);
                ViewGroup.LayoutParams myLayoutParams = likeButton.getLayoutParams();
                myLayoutParams.width = DpConverter.dp2px(context, 60);
                myLayoutParams.height = DpConverter.dp2px(context, 32);
                likeButton.setPaddingRelative(DpConverter.dp2px(context, 8), 0, 0, 0);
                likeButton.setCompoundDrawablePadding(DpConverter.dp2px(context, 1));
                likeButton.setText(R.string.user_private_chat);
                likeButton.setGravity(Gravity.CENTER_VERTICAL);
                likeButton.setTextColor(itemView.getContext()
                    .getResources()
                    .getColor(R.color.white));
                likeButton.setLayoutParams(myLayoutParams);
            } else {
                ViewGroup.LayoutParams myLayoutParams = likeButton.getLayoutParams();
                myLayoutParams.width = DpConverter.dp2px(context, 48);
                myLayoutParams.height = DpConverter.dp2px(context, 32);

                likeButton.setText("");
                likeButton.setGravity(Gravity.CENTER_VERTICAL);
                likeButton.setPaddingRelative(DpConverter.dp2px(context, 14), 0, 0, 0);
                likeButton.setBackground(likeButton.getContext()
                    .getDrawable(R.drawable.bg_index_user_select_like));
                likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_nor_like_chat,
                    0,
                    0,
                    0);
                likeButton.setLayoutParams(myLayoutParams);
            }
        } else {
            // Not liked, first card: a non-empty likeNum is formatted into like_num_text, with
            // WRAP_CONTENT width and 8dp padding on both sides. Otherwise the button gets a fixed
            // 60dp text label.
            if (position == 0) {
                if (!TextUtils.isEmpty(userInfo.getLikeNum())) {
                    ViewGroup.LayoutParams myLayoutParams = likeButton.getLayoutParams();
                    myLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    myLayoutParams.height = DpConverter.dp2px(context, 32);

                    likeButton.setPaddingRelative(DpConverter.dp2px(context, 8), 0,
                        DpConverter.dp2px(context, 8), 0);
                    likeButton.setText(MessageFormat.format(likeButton.getContext()
                        .getResources()
                        .getString(R.string.like_num_text), userInfo.getLikeNum()));
                    likeButton.setGravity(Gravity.CENTER);
                    likeButton.setCompoundDrawablePadding(DpConverter.dp2px(context, 1));
                    likeButton.setLayoutParams(myLayoutParams);
                } else {
                    ViewGroup.LayoutParams myLayoutParams = likeButton.getLayoutParams();
                    myLayoutParams.width = DpConverter.dp2px(context, 60);
                    myLayoutParams.height = DpConverter.dp2px(context, 32);
                    likeButton.setText("喜欢");
                    likeButton.setGravity(Gravity.CENTER_VERTICAL);
                    likeButton.setPaddingRelative(DpConverter.dp2px(context, 8), 0, 0, 0);
                    likeButton.setCompoundDrawablePadding(DpConverter.dp2px(context, 1));
                    likeButton.setLayoutParams(myLayoutParams);
                }
                likeButton.setBackground(likeButton.getContext()
                    .getDrawable(R.drawable.bg_index_user_like));
                likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_title_user_like,
                    0,
                    0,
                    0);
                likeButton.setTextColor(Color.parseColor("#FF2768"));
            } else {
                // Not liked, other cards: a non-empty likeNum is shown as it is in a WRAP_CONTENT
                // button; otherwise the button is a 48dp icon with no text.
                ViewGroup.LayoutParams myLayoutParams = likeButton.getLayoutParams();
                myLayoutParams.width = DpConverter.dp2px(context, 48);
                myLayoutParams.height = DpConverter.dp2px(context, 32);
                if (!TextUtils.isEmpty(userInfo.getLikeNum())) {
                    myLayoutParams = likeButton.getLayoutParams();
                    myLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    myLayoutParams.height = DpConverter.dp2px(context, 32);
                    likeButton.setGravity(Gravity.CENTER);
                    likeButton.setPaddingRelative(DpConverter.dp2px(context, 14), 0,
                        DpConverter.dp2px(context, 14), 0);
                    likeButton.setText(userInfo.getLikeNum());
                    likeButton.setLayoutParams(myLayoutParams);
                } else {
                    myLayoutParams = likeButton.getLayoutParams();
                    myLayoutParams.width = DpConverter.dp2px(context, 48);
                    myLayoutParams.height = DpConverter.dp2px(context, 32);
                    likeButton.setGravity(Gravity.CENTER_VERTICAL);
                    likeButton.setPaddingRelative(DpConverter.dp2px(context, 14), 0, 0, 0);

                    likeButton.setText("");
                    likeButton.setLayoutParams(myLayoutParams);
                }
                likeButton.setTextColor(Color.parseColor("#FF2768"));
                likeButton.setBackground(likeButton.getContext()
                    .getDrawable(R.drawable.bg_index_user_like));
                likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_user_like,
                    0,
                    0,
                    0);
            }
        }

        //likeButton点击
        likeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Status is read from userInfo at tap time, so markLiked takes effect before the
                // views are rebound.
                if (userInfo.getLikeStatus() == 1) {
                    AppRouter.openC2cChatDefault(itemView.getContext(),
                        userInfo.getU_id(),
                        userInfo.getNickname(),
                        userInfo.getAvatar(),
                        "indexOnline");
                } else {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onViewClick(likeButton, position);
                    }
                }
            }
        });


        //notLikeButton点击
        notLikeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Not-like taps always go to the listener with the card position; the holder
                // changes no state itself.
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(notLikeButton, position);
                }
            }
        });
    }

    /**
     * Stops and clears the frame drawable but keeps the tag, so playAvatarFrame can start it again
     * for the same bind.
     */
    public void stopAvatarFrame() {
        ivAvatarFrame.stopAnimation();
        ivAvatarFrame.clear();
    }

    /**
     * Lasts only until the next setData, which makes the divider visible again.
     */
    public void hideDivider() {
        viewLine.setVisibility(View.GONE);
    }
}
