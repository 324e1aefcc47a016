package com.lansator.needou.user.mvp.ui.activity;

import lib.base.util.cache.SpHelperCache;
import lib.base.util.cache.RefreshLayout;
import lib.module.core.mvp.view.contract.ActivityModule;
import app.svga.gift.SvgaLoader;
import lib.svga.drawable.SvgaDynamicItem;
import lib.svga.drawable.SvgaDrawable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.wdget.popup.SingleGiftPopup;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.GiftNewBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.adapter.GiftViewPagerAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.widget.EditItemView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {

    public GiftViewPagerAdapter giftPagerAdapter;
    public ArrayList<GiftItem> giftItems;

    public int freeCallCount;

    // 是否是自己当前资料
    public boolean isSelfProfile = true;

    public final int giftPageSize;

    public final List<GiftNewBean> giftBeans = new ArrayList<>();

    public UserDetailsInfoBean userDetailsInfo;

    public String userId;

    public String userNickname;

    /**
     * 是否是用户自己
     */
    public boolean isSelf;

    public boolean isBlocked = false;
    public boolean canManageGroup = false;

    public UserSealBean userSeal;

    public ActivityUserDetailBinding binding;

    public YiQiBaseDialogFragment<?> currentDialog;


    public YiQiBaseDialogFragment<?> albumDialog;

    public YiQiBaseDialogFragment<?> actionDialog;

    public final void showGiftPopup(GiftItem giftItem) {
        // Profile data is required first; without it a toast is shown, while a null gift returns
        // silently.
        if (userDetailsInfo == null) {
            showToast(getStringRes(R.string.user_info_error));
            return;
        }
        if (giftItem == null) {
            return;
        }

        SingleGiftPopup build = new SingleGiftPopup(this);
        GlideUtil.load(build.getGiftImageView(), giftItem.getImg());
        // The price is shown as plain text. The gift count and total diamonds are taken from the
        // popup when it is confirmed.
        build.setTitle(giftItem.getTitle())
                .setPrice(String.valueOf(giftItem.getPrice())).setOnConfirmListener((popupWindow, giftNum, totalDiamond) -> onGiftConfirmed(giftItem, popupWindow,
                giftNum, totalDiamond))
                .showPopupWindow();
    }

    public final void loadGuardAvatarFrame() {
        String avatarFrame = SpHelperCache.getInstance().getString("sp_guard_avatar_frame");
        // userDetailsInfo is read without a null check, so it must be set before this call.
        // Without a guard avatar or a cached frame source, nothing changes.
        if (TextUtils.isEmpty(userDetailsInfo.getGuardAvatar()) || TextUtils.isEmpty(avatarFrame)) {
            return;
        }

        // In any of these sex and profile combinations, the frame and its background are hidden
        // instead of loaded.
        if ((!LoginUserService.getInstance().isMale() && !isSelfProfile)
                || (LoginUserService.getInstance().isMale() && isSelfProfile)
                || (LoginUserService.getInstance().isMale() && userDetailsInfo.getSex() == 1)
                || (!LoginUserService.getInstance().isMale() && !isSelfProfile && userDetailsInfo.getSex() == 2)
        ) {
            binding.guardFrameView.setVisibility(View.GONE);
            binding.guardAvatarBg.setVisibility(View.GONE);
            return;
        }

        // 正在播放时不重复加载
        if (binding.guardFrameView.isAnimating()) {
            return;
        }

        // The view changes only when parsing completes. A parse error, or an exception while
        // building the drawable, leaves the frame as it was.
        SvgaLoader.getInstance().loadWithCache(avatarFrame, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                try {
                    SvgaDynamicItem dynamicItem = new SvgaDynamicItem();
                    SvgaDrawable drawable = new SvgaDrawable(videoItem, dynamicItem);
                    binding.guardFrameView.setVisibility(View.VISIBLE);
                    binding.guardFrameView.setImageDrawable(drawable);
                    binding.guardFrameView.startAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError() {
            }
        });
    }

    public final void showBlacklistConfirm() {
        MessagePopup build = new MessagePopup(this);
        build.getTitleView().setText(R.string.dialog_title_add_blacklist);
        build.getContentView().setText(R.string.dialog_tips_add_blacklist);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_mine_add_blacklist);
        // setCompoundDrawables draws with the drawable's bounds, so they must be set first. The
        // width is 4px more than the drawable's minimum width.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth() + 4, leftDrawable.getMinimumHeight());
        build.getTitleView().setCompoundDrawables(leftDrawable, null, null, null);
        build.getCancelView().setText(R.string.btn_cancel);
        build.getConfirmView().setText(R.string.btn_confirm);
        build.getCancelView().setOnClickListener(v -> build.dismiss());
        build.getConfirmView().setOnClickListener(view -> {
            onBlacklistConfirmed(build, view);
        });
        build.showPopupWindow();
    }

    @Override
    public String getStringRes(int resId) {
        return getString(resId);
    }

    public final EditItemView createEditItem(String key) {
        // Half of the screen width left after 16dp on each side and an 11dp gap. On a 1080px
        // screen at density 3 this is (1080 - 96 - 33) / 2 = 475px wide (integer division) and
        // 90px high.
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(
                        (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(16) * 2 - QMUIDisplayHelper.dpToPx(11)) / 2,
                        QMUIDisplayHelper.dpToPx(30)
                );
        EditItemView editItem = new EditItemView(this);
        TextView titleView = editItem.getTitleView();
        titleView.getPaint().setFakeBoldText(true);
        titleView.setText(key);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(Color.parseColor("#777777"));
        TextView valueView = editItem.getValueView();
        valueView.getPaint().setFakeBoldText(true);
        ConstraintLayout.LayoutParams layoutparams = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
        // Places the value to the right of the title inside the item's ConstraintLayout.
        layoutparams.startToEnd = titleView.getId();
        layoutparams.endToStart = valueView.getId();
        valueView.setLayoutParams(layoutparams);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueView.setTextColor(Color.parseColor("#333333"));
        // These are the outer margin params built first, not the value view's constraint params.
        editItem.setLayoutParams(layoutParams);
        return editItem;
    }

    /**
     * 刷新礼物列表
     **/
    public final void refreshGiftList() {
        if (giftItems == null || userDetailsInfo == null)
            return;

        int currentCallCount = 0;
        for (int i = 0; i < giftItems.size(); i++) {
            if (giftItems.get(i).getIsLitGift() == 1)
                currentCallCount++;
        }

        // The whole refresh below, pager rebuild included, runs only when the number of lit gifts
        // differs from freeCallCount. An unchanged count leaves the current pages as they are.
        if (freeCallCount == currentCallCount) {
            return;
        }

        if (isSelfProfile){
            binding.giftLayout.sendGiftView.setVisibility(View.GONE);
        }else{
            binding.giftLayout.sendGiftView.setVisibility(View.VISIBLE);
        }
        //HideYourGiftsType - 1：显示 2：隐藏
        if (!isSelfProfile && userDetailsInfo.getHide_your_gifts() == 2) {
            binding.giftLayout.giftTitleView.setVisibility(View.GONE);
            binding.giftLayout.giftContentView.setVisibility(View.GONE);
        } else {
            binding.giftLayout.giftTitleView.setVisibility(View.VISIBLE);
            binding.giftLayout.giftContentView.setVisibility(View.VISIBLE);
        }

        // Stored before the pager is built, so the next call with the same lit count returns at
        // the comparison above.
        freeCallCount = currentCallCount;
        GlideUtil.loadCircleImage(
                RefreshLayout.toImageUrl(LoginUserService.getInstance().getAvatar()),
                binding.giftLayout.mineAvatarView);
        GlideUtil.loadCircleImage(
                RefreshLayout.toImageUrl(userDetailsInfo.getAvatar()),
                binding.giftLayout.otherAvatarView);
        // 1. 将 giftItems 转换为 ArrayList 2. 分页存储
        ArrayList<ArrayList<GiftItem>> pages = new ArrayList<>();
        ArrayList<GiftItem> currentPage = new ArrayList<>();
        for (int i = 0; i < giftItems.size(); i++) {
            currentPage.add(giftItems.get(i));
            // Pages hold at most 4 gifts and the last page takes the rest. For example, 10 gifts
            // give pages of 4, 4 and 2, and an empty list gives no pages.
            if (currentPage.size() == 4 || i == giftItems.size() - 1) {
                // A copy is stored because currentPage is cleared and reused for the next page.
                pages.add(new ArrayList<>(currentPage));
                currentPage.clear();
            }
        }
        // 3. 创建并设置 ViewPager 的适配器
        giftPagerAdapter = new GiftViewPagerAdapter(this, pages);
        binding.giftLayout.giftViewPager.setAdapter(giftPagerAdapter);
        // 4. 设置礼物项点击监听
        giftPagerAdapter.setOnGiftClickListener(new GiftViewPagerAdapter.GiftClickListener() {
            @Override
            public void onItemClick(GiftItem giftBean) {
                // Taps stop here when isCurrentUserSelf reports true, so no gift is sent.
                if (isCurrentUserSelf(UserDetailActivity.this)) return;
                sendGift(UserDetailActivity.this, giftBean);
            }
        });
        refreshGiftCountTitle(giftItems);
    }

}
