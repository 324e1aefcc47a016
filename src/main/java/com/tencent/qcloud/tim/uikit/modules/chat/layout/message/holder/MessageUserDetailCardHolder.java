/*
 * Fills a chat-list row that shows a custom user card: location, verification and basic-info
 * chips, a star rating or topic line, preference tags and a photo strip. bindData reads the
 * UserDetailCardData from the message's extra data and hands it to bindVerifyViews, bindTags and
 * bindAlbum in turn. Because the holder is reused for other messages, each helper either reuses
 * the child views made on an earlier bind or creates and trims them in place. Every clickable view
 * carries the MessageInfo under click_tag_1, and the one CardClickListener turns a click into a
 * CustomUserCardClickEvent for the inherited onItemClickListener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import lib.framework.base.util.DensityUtil;
import lib.base.core.utils.DpConverter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.lansator.needou.commonres.widget.StarLevelView;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.ProfessionTypeUtils;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.beans.ProfessionTypeBean;
import com.lansator.needou.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageUserDetailCardHolder extends MessageEmptyHolder {

    public HorizontalScrollView imageScrollView;
    public LinearLayout imagesLayout;
    /**
     * One listener instance is shared by every clickable view in the card; it tells the views
     * apart by id and reads the message back from each view's tag, so it keeps no per-message
     * state of its own.
     */
    public View.OnClickListener clickListener = new CardClickListener();
    public ViewGroup detailLayout;
    public TextView realVerifyText;
    public TextView inviteVerifyText;
    public TextView checkDetailText;
    public QMUIFloatLayout tagLayout;
    public TextView cityText;
    public TextView inviteUploadText;
    public ImageView imageHint;
    public TextView tagHintText;
    public StarLevelView starLevelView;
    /**
     * Created lazily in bindVerifyViews rather than found in the layout, and kept for the holder's
     * lifetime so later binds reuse the same view.
     */
    public TextView realAuthTag;
    public TextView oldText;
    public TextView hometownText;
    public TextView heightText;
    /**
     * Flow helper that arranges the four chips built in bindVerifyViews, using the ids passed to
     * setReferencedIds.
     */
    public Flow basicInfoFlow;

    public MessageUserDetailCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void findViews() {
        basicInfoFlow = itemView.findViewById(R.id.flow_basic_info);
        detailLayout = itemView.findViewById(R.id.user_detail);
        realVerifyText = itemView.findViewById(R.id.tv_real_verify);
        inviteVerifyText = itemView.findViewById(R.id.tv_invite_verify);
        checkDetailText = itemView.findViewById(R.id.tv_check_detail);
        tagHintText = itemView.findViewById(R.id.tv_tag_hint);
        starLevelView = itemView.findViewById(R.id.starLevelView);
        tagLayout = itemView.findViewById(R.id.qm_float_tag);
        cityText = itemView.findViewById(R.id.tv_city);
        inviteUploadText = itemView.findViewById(R.id.tv_invite_upload_image);
        imageScrollView = itemView.findViewById(R.id.sv_image);
        imagesLayout = itemView.findViewById(R.id.ll_images);
        imageHint = itemView.findViewById(R.id.tv_image_hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_adapter_content_custom_user_detail;
    }

    @Override
    public void bindData(MessageInfo msg, int position) {
        // A message without extra data hides the whole card and returns before anything reads or
        // casts the card data.
        super.bindData(msg, position);
        if (msg.getExtraData() == null) {
            detailLayout.setVisibility(View.GONE);
            return;
        }
        detailLayout.setVisibility(View.VISIBLE);
        final UserDetailCardData userdata = (UserDetailCardData) msg.getExtraData();
        // Tags are rewritten on every bind because a recycled row still holds the previous
        // message; CardClickListener reads this tag to know which message was tapped.
        inviteVerifyText.setTag(R.id.click_tag_1, msg);
        checkDetailText.setTag(R.id.click_tag_1, msg);
        inviteUploadText.setTag(R.id.click_tag_1, msg);
        cityText.setTag(R.id.click_tag_1, msg);
        detailLayout.setTag(R.id.click_tag_1, msg);
        bindVerifyViews(userdata, detailLayout.getContext());
        // Distance takes priority over city. A distance of 5 shows the distance text; a distance
        // of 0 or 25 falls through to the city check, which only shows the card's city when it
        // equals the logged-in user's city.
        if (userdata.getDistance() > 0 && userdata.getDistance() <= 20) {
            cityText.setVisibility(View.VISIBLE);
            cityText.setTextColor(Color.parseColor("#17B3FC"));
            cityText.setText(MessageFormat.format(detailLayout.getContext().getString(R.string.message_card_distance), userdata.getDistance()));
        } else if (!TextUtils.isEmpty(userdata.getCityName()) && userdata.getCityName().equals(LoginUserService.getInstance().getCity())) {
            cityText.setVisibility(View.VISIBLE);
            cityText.setTextColor(Color.parseColor("#FF666666"));
            cityText.setText(MessageFormat.format(detailLayout.getContext().getString(R.string.message_card_city), userdata.getCityName()));
        } else {
            cityText.setVisibility(View.GONE);
        }
        // The star rating is shown only when the logged-in user's sex value is 2 and the card has
        // a positive gold-star value; the other two branches reset the stars to 0 so a recycled
        // row does not keep an earlier rating.
        if (LoginUserService.getInstance().getSex() == 2 && userdata.getGoldStar() > 0) {
            tagHintText.setVisibility(View.VISIBLE);
            tagHintText.setText(R.string.recommendation_index);
            starLevelView.setStarLevel(userdata.getGoldStar());
        } else if (userdata.getTopic() != null && userdata.getTopic().size() > 0) {
            tagHintText.setVisibility(View.VISIBLE);
            StringBuilder topics = new StringBuilder();
            // Each non-empty topic is added as a separator plus the quoted topic, and replaceFirst
            // then drops the leading separator. For topics ["a", "", "b"] the builder holds
            // 、"a"、"b" and the text becomes "a"、"b".
            for (String topic : userdata.getTopic()) {
                if (!TextUtils.isEmpty(topic)) {
                    topics.append("、").append("\"").append(topic).append("\"");
                }
            }
            String topicText = topics.toString().replaceFirst("、", "");
            // Falls back to the literal "Ta" when the card's sex value is neither 1 nor 2.
            String sexText = "Ta";
            if (userdata.getSex() == 1) {
                sexText = detailLayout.getContext().getString(R.string.he);
            } else if (userdata.getSex() == 2) {
                sexText = detailLayout.getContext().getString(R.string.she);
            }
            tagHintText.setText(MessageFormat.format(detailLayout.getContext().getString(R.string.message_topic), sexText, topicText));
            starLevelView.setStarLevel(0);
        } else {
            tagHintText.setVisibility(View.GONE);
            starLevelView.setStarLevel(0);
        }
        bindTags(userdata);
        bindAlbum(msg, userdata);
        // A recycled row may still be scrolled from its last use, so the photo strip is moved back
        // to the start.
        imageScrollView.scrollTo(0, 0);
        // Listeners are attached after the tags above are set, so a click always finds the message
        // of the current bind.
        cityText.setOnClickListener(clickListener);
        detailLayout.setOnClickListener(clickListener);
        inviteVerifyText.setOnClickListener(clickListener);
        checkDetailText.setOnClickListener(clickListener);
        inviteUploadText.setOnClickListener(clickListener);
    }



    /**
     * Builds the four chips on the first bind and only updates their text and visibility after
     * that. Each chip is added to detailLayout with an id from View.generateViewId so the Flow can
     * reference it.
     */
    public final void bindVerifyViews(UserDetailCardData userdata, Context context) {
        if (realAuthTag == null) {
            ViewGroup.MarginLayoutParams params =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT
                            , QMUIDisplayHelper.dpToPx(24));
            realAuthTag = new TextView(context);
            realAuthTag.setLayoutParams(params);
            realAuthTag.setGravity(Gravity.CENTER);
            realAuthTag.setTextColor(Color.parseColor("#FF7B3E"));
            realAuthTag.setBackgroundResource(R.drawable.ic_label_auth_real);
            // The Flow works with view ids, so a view created in code needs a generated id before
            // it can be referenced.
            realAuthTag.setId(View.generateViewId());
            detailLayout.addView(realAuthTag);
        }

        if (hometownText == null) {
            hometownText = createAuthTag(context);
        }
        if (oldText == null) {
            oldText = createAuthTag(context);
        }
        if (heightText == null) {
            heightText = createAuthTag(context);
        }

        // Only the status string "3" shows the real-person chip; any other value hides it.
        if (userdata.getRealVerifyStatus().equals("3")) {
            realAuthTag.setVisibility(View.VISIBLE);
        } else {
            realAuthTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userdata.getHometown())) {
            hometownText.setVisibility(View.VISIBLE);
            hometownText.setText(MessageFormat.format(context.getString(R.string.user_hometown)
                    , userdata.getHometown()));
        } else {
            hometownText.setVisibility(View.GONE);
        }

        if (userdata.getOld() > 0) {
            oldText.setVisibility(View.VISIBLE);
            oldText.setText(MessageFormat.format(context.getString(R.string.user_old)
                    , userdata.getOld()));
        } else {
            oldText.setVisibility(View.GONE);
        }


        if (userdata.getHeight() > 0) {
            heightText.setVisibility(View.VISIBLE);
            heightText.setText(MessageFormat.format(context.getString(R.string.user_height)
                    , userdata.getHeight()));
        } else {
            heightText.setVisibility(View.GONE);
        }

        // The order of this array sets the order in which the Flow lays out the chips:
        // real-person, age, hometown, height.
        int[] ids = new int[]{realAuthTag.getId(), oldText.getId(), hometownText.getId(), heightText.getId()};
        basicInfoFlow.setReferencedIds(ids);
    }

    /**
     * Shared factory for the age, hometown and height chips: 24dp high, 8dp side padding, 14dp
     * text. The view is added to detailLayout here, so callers must not add it again.
     */
    public final TextView createAuthTag(Context context) {
        ViewGroup.MarginLayoutParams params =
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT
                        , QMUIDisplayHelper.dpToPx(24));
        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(QMUIDisplayHelper.dpToPx(8), textView.getPaddingTop(),
                QMUIDisplayHelper.dpToPx(8), textView.getPaddingBottom());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText(R.string.real_person_auth);
        textView.setId(View.generateViewId());
        textView.setBackgroundResource(R.drawable.shape_user_detail_bg);
        detailLayout.addView(textView);
        return textView;
    }


    /**
     * Collects up to six short labels from the card data, then syncs the float layout's children
     * to that list by index.
     */
    public final void bindTags(UserDetailCardData data) {
        List<String> testStirngList = new ArrayList<>();
        // A value of 0 means the field is unset and is skipped; getOptionText also returns null
        // for ids outside its array, and that case is dropped as well.
        if (data.getTongju() != 0) {
            String tongju = getOptionText(tagLayout.getContext(), R.array.user_detail_premarital_cohabitation, data.getTongju());
            if (!TextUtils.isEmpty(tongju)) {
                testStirngList.add(tongju);
            }
        }
        if (data.getYuehui() != 0) {
            String premaritalCohabitation = getOptionText(tagLayout.getContext(), R.array.user_detail_appointments, data.getYuehui());
            if (!TextUtils.isEmpty(premaritalCohabitation)) {
                testStirngList.add(premaritalCohabitation);
            }
        }
        if (data.getOld() != 0) {
            testStirngList.add(data.getOld() + tagLayout.getContext().getString(R.string.user_ege));
        }
        if (data.getHeight() > 0) {
            testStirngList.add(MessageFormat.format("{0}cm", data.getHeight()));
        }
        if (data.getProfessionV2() != 0) {
            // The profession id is resolved through ProfessionTypeUtils, and only the name of the
            // first sub-entry of the returned type is used.
            ProfessionTypeBean typeBean = ProfessionTypeUtils.getProfessionTypeBeanWithChildId(cityText.getContext(), String.valueOf(data.getProfessionV2()));
            if (typeBean != null && typeBean.getSubDatas() != null && typeBean.getSubDatas().size() != 0) {
                testStirngList.add(typeBean.getSubDatas().get(0).getName());
            }
        }

        if (data.getEducation() != 0) {
            String education = getOptionText(tagLayout.getContext(), R.array.mine_education, data.getEducation());
            if (!TextUtils.isEmpty(education)) {
                testStirngList.add(education);
            }
        }

        // Fewer than two labels hides the whole tag row instead of showing one lone tag.
        if (testStirngList.size() < 2) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            // Existing children are relabeled in place and new ones are appended only when the
            // list is longer than before. The cast assumes every child of tagLayout was made by
            // createTagView.
            for (int i = 0; i < testStirngList.size(); i++) {
                String text = testStirngList.get(i);
                if (i < tagLayout.getChildCount()) {
                    TextView textView = (TextView) tagLayout.getChildAt(i);
                    textView.setText(text);
                } else {
                    tagLayout.addView(createTagView(tagLayout, text));
                }
            }
            //删除其他
            int childCount = tagLayout.getChildCount();
            if (childCount > testStirngList.size()) {
                // Extra children are removed from the end backwards so the indices still to remove
                // stay valid. With 3 labels and 5 children, needRemoveCount is 2 and indices 4 and
                // 3 are removed.
                final int needRemoveCount = childCount - testStirngList.size();
                for (int i = childCount - 1; i >= childCount - needRemoveCount; i--) {
                    tagLayout.removeViewAt(i);
                }
            }
        }
    }

    /**
     * Maps a 1-based option id onto a string array resource. For id 2 it returns array[1]; 0,
     * negative ids or ids past the array length return null.
     */
    public final String getOptionText(Context context, int arrayId, int id) {
        final String[] array = context.getResources().getStringArray(arrayId);
        if (id > 0 && id <= array.length) {
            return array[id - 1];
        }
        return null;
    }

    /**
     * Builds a 14sp tag chip with 6dp side padding and no vertical padding; the tint list colours
     * the rounded background.
     */
    public final TextView createTagView(View parent, String text) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(parent.getContext().getResources().getColor(R.color.color_333333));
        textView.setTextSize(14);
        textView.setBackgroundResource(R.drawable.shape_round_f5f5f5);
        textView.setPaddingRelative(
                DensityUtil.dp2px(parent.getContext(), 6), DensityUtil.dp2px(parent.getContext(), 0),
                DensityUtil.dp2px(parent.getContext(), 6), DensityUtil.dp2px(parent.getContext(), 0));
        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F7")));
        textView.setTextColor(parent.getResources().getColor(R.color.color_333333));
        return textView;
    }

    /**
     * Shows the photo strip only when the album has at least two photos, and at most nine
     * thumbnails. Nine or more photos also add a trailing button after the thumbnails.
     */
    public final void bindAlbum(MessageInfo msg, UserDetailCardData userdata) {
        List<UserPhotoBean> albumBeans = userdata.getAlbum();
        if (albumBeans == null || albumBeans.size() <= 1) {
            imageScrollView.setVisibility(View.GONE);
            imageHint.setVisibility(View.GONE);
            return;
        }
        imageScrollView.setVisibility(View.VISIBLE);
        imageHint.setVisibility(View.VISIBLE);
        // injectInviteCount is 1 when the trailing button is expected, and it is taken off the
        // child count so that button is never treated as a thumbnail slot.
        boolean isNeedCreateInviteBtn = albumBeans.size() >= 9;
        int injectInviteCount = isNeedCreateInviteBtn ? 1 : 0;
        for (int i = 0; i < Math.min(albumBeans.size(), 9); i++) {
            UserPhotoBean albumBean = albumBeans.get(i);
            // Children before the trailing button are reused as thumbnails and only get a new
            // image, tags and listener. The instanceof check leaves any non-image child at that
            // index untouched.
            if (i < imagesLayout.getChildCount() - injectInviteCount) {
                if (imagesLayout.getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) imagesLayout.getChildAt(i);
                    imageView.setTag(R.id.click_tag_1, msg);
                    // click_tag_2 holds the photo's index in the album; CardClickListener copies
                    // it into the event because every thumbnail shares the same id.
                    imageView.setTag(R.id.click_tag_2, i);
                    imageView.setOnClickListener(clickListener);
                    GlideUtil.loadRoundImage(albumBean.getUrl(), imageView, DpConverter.dp2px(imagesLayout.getContext(), 8));
                }
            } else {
                // First bind with 12 photos: the layout is empty, injectInviteCount is 1, 0 < -1
                // is false, so all nine thumbnails are created here.
                final ImageView imageView = createAlbumImage(imagesLayout, albumBean.getUrl());
                imageView.setTag(R.id.click_tag_1, msg);
                imageView.setTag(R.id.click_tag_2, i);
                imageView.setOnClickListener(clickListener);
                imagesLayout.addView(imageView);
            }
        }

        // Drops children beyond the album size, working from the end. Example: going from a
        // 10-child strip (nine images plus button) to 3 photos, childCount is 10, needRemoveCount
        // is 7, and indices 9 down to 3 are removed, which takes out the button and images 3 to 8.
        final int childCount = imagesLayout.getChildCount() - injectInviteCount;
        if (childCount > albumBeans.size()) {
            int needRemoveCount = childCount - albumBeans.size();
            for (int i = childCount - 1 - injectInviteCount; i >= childCount - needRemoveCount; i--) {
                imagesLayout.removeViewAt(i);
            }
        }

        // 257: more-detail button, 258: invite-upload button
        if (injectInviteCount != 0) {
            // The button is added only when neither button id is present, so rebinding a row that
            // already has it does not add a second one. In this branch the album has at least nine
            // photos, so viewAll is always true.
            if (imagesLayout.findViewById(257) == null
                    && imagesLayout.findViewById(258) == null) {
                boolean viewAll = false;
                if(albumBeans.size() >= 9){
                    viewAll = true;
                }
                imagesLayout.addView(createDetailButton(imagesLayout, msg,viewAll));
            }
        } else {
            // With fewer than nine photos any leftover button from an earlier bind is removed by
            // id, in case the trimming above did not already take it out.
            View needDeleteInviteButton = imagesLayout.findViewById(258);
            View needDeleteMoreDetailButton = imagesLayout.findViewById(257);
            if (needDeleteInviteButton != null) {
                imagesLayout.removeView(needDeleteInviteButton);
            }
            if (needDeleteMoreDetailButton != null) {
                imagesLayout.removeView(needDeleteMoreDetailButton);
            }
        }
    }

    /**
     * Makes a 50dp square button with a 10dp end margin, the same size and spacing as a thumbnail,
     * so it sits in line with them. The fixed ids 257 and 258 let bindAlbum find it again and let
     * CardClickListener choose the event.
     */
    public final View createDetailButton(View parent, MessageInfo msg,boolean viewAllBtn) {
        TextView textView = new TextView(parent.getContext());
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(DpConverter.dp2px(parent.getContext(), 50)
                        , DpConverter.dp2px(parent.getContext(), 50));
        params.setMarginEnd(DpConverter.dp2px(parent.getContext(), 10));
        textView.setLayoutParams(params);
        if(viewAllBtn){
            textView.setText(R.string.message_card_more_detail);
            textView.setId(257);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_message_card_check, 0, 0);
        }else{
            textView.setText(R.string.message_card_invite_image);
            textView.setId(258);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_message_card_invite, 0, 0);
        }
        // The message tag is set here because the button is made once and may outlive several
        // binds until bindAlbum removes it.
        textView.setTag(R.id.click_tag_1, msg);
        textView.setOnClickListener(clickListener);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#951AFF"));
        textView.setTextSize(10);
        textView.setBackgroundResource(R.drawable.bg_card_album_defaule);
        return textView;
    }

    public final ImageView createAlbumImage(View parent, String imageUrl) {
        ImageView imageView = new ImageView(parent.getContext());
        // Every thumbnail gets id 256; CardClickListener uses this id to recognise a photo tap and
        // tells photos apart by click_tag_2.
        imageView.setId(256);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(DpConverter.dp2px(parent.getContext(), 50)
                        , DpConverter.dp2px(parent.getContext(), 50));
        params.setMarginEnd(DpConverter.dp2px(parent.getContext(), 10));
        imageView.setLayoutParams(params);
        // Images load through GlideUtil with 8dp rounded corners, the same radius used when a
        // reused thumbnail gets a new image.
        GlideUtil.loadRoundImage(imageUrl, imageView, DpConverter.dp2px(parent.getContext(), 8));
        return imageView;
    }

    /**
     * Static accessor used by the click listener to pass the card's root layout as the view
     * argument of the callback.
     */
    public static ViewGroup getDetailLayout(MessageUserDetailCardHolder holder) {
        return holder.detailLayout;
    }

    public final class CardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Taps are ignored when no item-click listener is set or when the view has not been
            // tagged with a message.
            MessageInfo msg = (MessageInfo) view.getTag(R.id.click_tag_1);
            if (onItemClickListener == null || msg == null) {
                return;
            }

            // The view id chooses the event code: 1 for the verify invite, 2 for the detail link
            // or card body, 3 for the upload invite or button 258, 4 for a photo, and 6 for the
            // more-detail button 257.
            if (view.getId() == R.id.tv_invite_verify) {
                final CustomUserCardClickEvent event = new CustomUserCardClickEvent(1, (UserDetailCardData) msg.getExtraData());
                onItemClickListener.onCustomMessageClick(
                        getDetailLayout(MessageUserDetailCardHolder.this)
                        , event
                        , 0
                        , msg);
            } else if (view.getId() == R.id.tv_check_detail || view.getId() == R.id.user_detail) {
                final CustomUserCardClickEvent event = new CustomUserCardClickEvent(2, (UserDetailCardData) msg.getExtraData());
                onItemClickListener.onCustomMessageClick(
                        getDetailLayout(MessageUserDetailCardHolder.this)
                        , event
                        , 0
                        , msg);
            } else if (view.getId() == R.id.tv_invite_upload_image) {
                final CustomUserCardClickEvent event = new CustomUserCardClickEvent(3, (UserDetailCardData) msg.getExtraData());
                onItemClickListener.onCustomMessageClick(
                        getDetailLayout(MessageUserDetailCardHolder.this)
                        , event
                        , 0
                        , msg);
            } else if (view.getId() == 258) {
                final CustomUserCardClickEvent event = new CustomUserCardClickEvent(3, (UserDetailCardData) msg.getExtraData());
                onItemClickListener.onCustomMessageClick(
                        getDetailLayout(MessageUserDetailCardHolder.this)
                        , event
                        , 0
                        , msg);
            } else if (view.getId() == 256) {
                final CustomUserCardClickEvent event = new CustomUserCardClickEvent(4, (UserDetailCardData) msg.getExtraData());
                // The unboxing relies on bindAlbum having set click_tag_2 on every view that has
                // id 256.
                event.clickImagePosition = (Integer) view.getTag(R.id.click_tag_2);
                onItemClickListener.onCustomMessageClick(
                        getDetailLayout(MessageUserDetailCardHolder.this)
                        , event
                        , 0
                        , msg);
            }else if (view.getId() == 257) {
                final CustomUserCardClickEvent event = new CustomUserCardClickEvent(6, (UserDetailCardData) msg.getExtraData());
                onItemClickListener.onCustomMessageClick(
                        getDetailLayout(MessageUserDetailCardHolder.this)
                        , event
                        , 0
                        , msg);
            }
        }
    }

}
