package com.lansator.needou.user.mvp.ui.activity;

import core.util.ui.display.DensityUtil;
import core.util.ui.display.DpConverter;
import core.refresh.layout.api.listener.load.RefreshListener;
import core.refresh.layout.api.listener.event.RefreshEvent;
import core.app.common.chat.setting.api.ChatSettings;
import core.app.common.chat.setting.helper.ShareHelper;
import core.app.common.support.config.AppState.RouteConstants;
import app.db.dao.UserClipDao;
import app.db.dao.PickupListDao;
import app.db.dao.InviteDao;
import core.app.common.support.click.SingleClickListener;
import framework.common.route.helper.jump.AppRouter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.QMUIStatusBarHelper;
import com.lansator.needou.commonsdk.utils.VapUtil;
import com.lansator.needou.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.lansator.needou.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.wdget.CustomLinearLayoutManager;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.GiftNewBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;
import java.util.ArrayList;
import java.util.List;

import logging.util.Logger;

/**
 * 用户信息界面
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ChatSettings {
    public YiQiBaseDialogFragment<?> activeDialog;
    public UserImageAdapter imageAdapter;
    public String pageFrom;
    public TrendsAdapter trendsAdapter;
    public boolean isSelf;
    public UserDetailsInfoBean userDetails;
    public ArrayList<GiftItem> giftItems;
    public Fragment currentFragment;
    public YiQiBaseDialogFragment<?> albumDialog;
    public GuardBean guardBean;
    public UserSealBean userSeal;
    public PersonalAlbumAdapter albumAdapter;
    public String roomId;
    public YiQiBaseDialogFragment<?> deleteDialog;
    public LinearLayoutManager layoutManager;
    public VapUtil vapUtil;
    public YiQiBaseDialogFragment<?> moreDialog;
    public String userId;
    public PersonalAlbumAdapter photoAdapter;
    public YiQiBaseDialogFragment<?> giftDialog;
    public ShareHelper shareHelper;
    public ArrayList<UserPhotoBean> photoList;
    public ActivityUserDetailBinding binding;
    public boolean loadingMore = false;
    public boolean isBlocked = false;
    public boolean canManageGroup = false;
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final List<GiftNewBean> giftBeans = new ArrayList<>();
    public boolean isSelfProfile = true;
    public final int headerHeight;
    public final int screenWidth;
    public final int screenHeight;
    public final int itemSpacing;
    public int pageIndex;
    public int currentPage2;
    public ArrayList<Object> feedItems;

    public final void initView() {
        // Pull-to-refresh is off, so onRefresh below only logs. Only load-more drives paging.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.infoLayout.extraLayout.setVisibility(View.GONE);
        binding.contentLayout.setup();

        binding.backButton.setBackgroundResource(R.drawable.icon_user_back);

        binding.albumLayout.albumTitleItem.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.albumLayout.trendsTitleItem.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.albumLayout.voiceTitleItem.getLeftTextView().getPaint().setFakeBoldText(true);

        binding.infoLayout.basicInfoItem.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.infoLayout.tagsItem.getLeftTextView().getPaint().setFakeBoldText(true);
        // This puts a 5dp horizontal gap between tags.
        binding.infoLayout.tagsFlowLayout.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(5));
        // isSelfProfile is read once here, so it must be set before initView runs. The same
        // applies to both album adapters created below.
        binding.moreButton.setBackgroundResource(isSelfProfile ? R.drawable.icon_user_edit : R.drawable.icon_user_more);

        binding.albumLayout.albumRecycler.setHasFixedSize(true);
        // The span count of 4 must match the column count passed to GridDivItemDecoration.
        binding.albumLayout.albumRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        binding.albumLayout.albumRecycler.addItemDecoration(new GridDivItemDecoration(4, DensityUtil.dpToPx(this, 6F), DensityUtil.dpToPx(this, 3F), DensityUtil.dpToPx(this, 6F), DensityUtil.dpToPx(this, 6F)));

        // When userId is empty, the accost button keeps whatever text and icon the layout gives
        // it.
        if (!TextUtils.isEmpty(userId)) {
            // If a pickup record or a clip already exists between the logged-in user and this
            // user, the button no longer offers accosting. Male users see send gift with an icon;
            // others see heart beat with no icon.
            if (PickupListDao.getInstance().existsByUserAndMyUser(LoginUserService.getInstance().getId(), userId) ||
                    UserClipDao.getInstance().exists(LoginUserService.getInstance().getId(), userId)) {
                if (LoginUserService.getInstance().isMale()) {
                    binding.bottomBar.accostButton.setText(getString(R.string.send_gift));
                    Drawable pic = ContextCompat.getDrawable(this, R.drawable.icon_user_send_gift);
                    //设置图片的大小
                    pic.setBounds(0, 0, pic.getMinimumWidth(), pic.getMinimumHeight());
                    binding.bottomBar.accostButton.setCompoundDrawablesRelative(pic, null, null, null);
                } else {
                    binding.bottomBar.accostButton.setText(getString(R.string.heart_beat));
                    binding.bottomBar.accostButton.setCompoundDrawablesRelative(null, null, null, null);
                }
            } else {
                Drawable pic = ContextCompat.getDrawable(this, R.drawable.ic_user_detail_pickup);
                //设置图片的大小
                pic.setBounds(0, 0, pic.getMinimumWidth(), pic.getMinimumHeight());
                binding.bottomBar.accostButton.setCompoundDrawablesRelative(pic, null, null, null);
                binding.bottomBar.accostButton.setText(getString(R.string.user_accost));
            }
        }
        // This cast requires chatButton to sit inside a LinearLayout. The weight change only takes
        // effect when the params are set back below, after the title is chosen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bottomBar.chatButton.getLayoutParams();
        // The bottom bar differs by the logged-in user's gender. Non-male users get chat (weight
        // 2) and follow. Male users get call and follow, with chat hidden.
        if (!LoginUserService.getInstance().isMale()) {
            binding.bottomBar.chatButton.setVisibility(View.VISIBLE);
            binding.bottomBar.callButton.setVisibility(View.GONE);
            binding.bottomBar.followButton.setVisibility(View.VISIBLE);
            layoutParams.weight = 2;
        } else {
            layoutParams.weight = 1;
            binding.bottomBar.callButton.setVisibility(View.VISIBLE);
            binding.bottomBar.chatButton.setVisibility(View.GONE);
            binding.bottomBar.followButton.setVisibility(View.VISIBLE);
        }
        // A null userId fails this check and shows the other-user title. The result does not
        // depend on isSelfProfile.
        if (LoginUserService.getInstance().getLoginUerInfo().getId().equals(userId)) {
            binding.trendsLayout.trendsTitle.setText("我的动态");
        } else {
            binding.trendsLayout.trendsTitle.setText("Ta的动态");
        }
        binding.bottomBar.chatButton.setLayoutParams(layoutParams);
        albumAdapter = new PersonalAlbumAdapter(this, isSelfProfile);
        albumAdapter.setOnItemClickListener(new PersonalAlbumAdapter.AlbumClickListener() {
            @Override
            public void onAddClick(int position) {
                if (isSelfUser(UserDetailActivity.this)) {
                    UserDetailsInfoBean detailsInfo = getUserDetailsInfo(UserDetailActivity.this);
                    if (detailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    // Only the profile owner can add photos, and only after the details have
                    // loaded. Request code 1002 identifies the album result.
                    if (getImageUrls(UserDetailActivity.this) != null) {
                        AppRouter.openMyPhotoAlbum(UserDetailActivity.this, 1002, getUserId(UserDetailActivity.this), getUserDetailsInfo(UserDetailActivity.this).getNickname(), getUserDetailsInfo(UserDetailActivity.this).getAvatar());
                    }
                }
            }

            @Override
            public void onPreviewClick(List<String> urls, int position) {
                UserDetailsInfoBean detailsInfo = getUserDetailsInfo(UserDetailActivity.this);
                // Previewing before the user details have loaded does nothing.
                if (detailsInfo == null) {
                    return;
                }
                AppRouter.openBigImageWithList(true, UserDetailActivity.this, 1, 1, getUserId(UserDetailActivity.this), getUserDetailsInfo(UserDetailActivity.this).getNickname(), getUserDetailsInfo(UserDetailActivity.this).getAvatar(), getImageUrls(UserDetailActivity.this), position);
            }
        });

        binding.albumLayout.albumRecycler.setAdapter(albumAdapter);

        // 下面是动态照片
        LinearLayoutManager photoManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.albumLayout.trendsPhotoRecycler.setLayoutManager(photoManager);
        binding.albumLayout.trendsPhotoRecycler.setHasFixedSize(true);
        // This puts a 6dp gap between photos in the horizontal trends strip.
        binding.albumLayout.trendsPhotoRecycler.addItemDecoration(new HorizontalDivItemDecoration(false, (int) DpConverter.dpToPx(this, 6F)));
        photoAdapter = new PersonalAlbumAdapter(this, isSelfProfile);
        photoAdapter.setOnItemClickListener(new PersonalAlbumAdapter.AlbumClickListener() {
            @Override
            public void onAddClick(int position) {
                // On the user's own profile, this opens their trends. On another profile, it sends
                // a "dynamic" invite, unless a still-valid one exists, in which case it shows a
                // toast instead.
                if (isSelfUser(UserDetailActivity.this)) {//我的动态
                    AppRouter.openMyTrends(UserDetailActivity.this, getUserId(UserDetailActivity.this));
                } else {
                    if (InviteDao.getInstance().isInviteValid("dynamic", LoginUserService.getInstance().getId(), getUserId(UserDetailActivity.this))) {
                        showToast(getStringRes(R.string.error_invited));
                    } else {
                        if (getPresenterForUnlock(UserDetailActivity.this) != null) {
                            ((UserInfoPresenter) getUserPresenter(UserDetailActivity.this)).sendInvite(getUserId(UserDetailActivity.this), "dynamic");
                        }
                    }
                }
            }

            @Override
            public void onPreviewClick(List<String> urls, int position) {
                AppRouter.openMyTrends(UserDetailActivity.this, getUserId(UserDetailActivity.this));
            }
        });
        binding.albumLayout.trendsPhotoRecycler.setAdapter(photoAdapter);

        imageAdapter = new UserImageAdapter(videoUrls);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This marks the tapped thumbnail and scrolls the banner to the same position,
                // keeping the two in step.
                getImageAdapter(UserDetailActivity.this).setCurrentPosition(position);
                binding.banner.setCurrentItem(position, true);
            }
        });
        binding.thumbnailRecycler.setAdapter(imageAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.thumbnailRecycler.setLayoutManager(layoutManager1);
        shareHelper = new ShareHelper();
        shareHelper.init(this, binding.bannerIndicator);
        vapUtil = new VapUtil();
        // vapUtil is registered as a lifecycle observer so that it follows this activity's
        // lifecycle.
        getLifecycle().addObserver(vapUtil);
        vapUtil.init(binding.vapView, this);
        //为toolbar设置paddingTop，保证toolbar的内容落在status bar之下
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        ViewGroup.LayoutParams layoutParams1 = binding.toolbar.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = statusbarHeight + QMUIDisplayHelper.dp2px(this, 40);
        binding.toolbar.setLayoutParams(layoutParams1);
        binding.toolbar.setPadding(
                binding.toolbar.getPaddingLeft(), statusbarHeight - QMUIDisplayHelper.dp2px(this, 8),
                binding.toolbar.getPaddingRight(), binding.toolbar.getPaddingBottom()
        );
        // The toolbar starts with a white but fully transparent background and an invisible title.
        // Only the alpha values need changing to reveal them.
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        binding.toolbar.getBackground().setAlpha(0);
        binding.toolbarTitle.setAlpha(0f);
        Glide.with(this).asGif().load(R.drawable.icon_user_voice_ing).into(binding.albumLayout.voicePlayingImage);
        initBanner();
        binding.infoLayout.honorIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The honor icon and the honor text open the same page: the web URL constant with
                // the user id appended.
                AppRouter.openWebWithTitle(UserDetailActivity.this, RouteConstants.USER_WEB_URL + getUserId(UserDetailActivity.this), "");
            }
        });
        binding.infoLayout.honorText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openWebWithTitle(UserDetailActivity.this, RouteConstants.USER_WEB_URL + getUserId(UserDetailActivity.this), "");
            }
        });
        binding.infoLayout.chatEntry.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                UserDetailsInfoBean bean = getUserDetailsInfo(UserDetailActivity.this);
                // Chat does nothing until the details have loaded, and it never opens for the
                // user's own profile.
                if (bean != null) {
                    if (isSelfUser(UserDetailActivity.this)) {
                        return;
                    }
                    AppRouter.openC2cChat(UserDetailActivity.this, getUserId(UserDetailActivity.this), getUserDetailsInfo(UserDetailActivity.this).getNickname(), getUserDetailsInfo(UserDetailActivity.this).getAvatar(), 0L, "", "");
                }
            }
        });

        // currentPage2, isSelf and isBlocked are passed with their values at this point.
        trendsAdapter = new TrendsAdapter(feedItems, currentPage2, 0, isSelf, isBlocked);
        layoutManager = new CustomLinearLayoutManager(this);
        binding.trendsLayout.trendsRecycler.setLayoutManager(layoutManager);
        binding.trendsLayout.trendsRecycler.setAdapter(trendsAdapter);
        trendsAdapter.setOnItemClickListener(this::onTrendItemClick);
        binding.trendsLayout.trendsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshEvent refresh) {
                // The loading flag stops overlapping page requests. It is set just below and must
                // be cleared when the response arrives, or every later load-more is ignored.
                if (isLoading(UserDetailActivity.this)) return;
                if (getTrendsPresenter(UserDetailActivity.this) != null) {
                    setLoading(UserDetailActivity.this, true);
                    // The cursor is the id of the last feed item, but only when that item is a
                    // TrendsBean. It stays empty for an empty feed or when a non-trend item is
                    // last.
                    String lastId = "";
                    if (getFeedItems(UserDetailActivity.this).size() > 0) {
                        if (getFeedItems(UserDetailActivity.this).get(getFeedItems(UserDetailActivity.this).size() - 1) instanceof TrendsBean) {
                            lastId = ((TrendsBean) getFeedItems(UserDetailActivity.this).get(getFeedItems(UserDetailActivity.this).size() - 1)).getId();
                        }
                    }
                    ((UserInfoPresenter) getLoadMorePresenter(UserDetailActivity.this)).loadTrends(false, 0, getUserId(UserDetailActivity.this), lastId, getTrendsType(UserDetailActivity.this), getCurrentPage(UserDetailActivity.this) + 1, 10);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshEvent refresh) {
                Logger.d("=====================onRefresh");
            }
        });
    }
}
