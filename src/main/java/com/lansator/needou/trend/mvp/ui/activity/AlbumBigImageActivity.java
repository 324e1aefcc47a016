/*
 * Shows a full-screen, horizontally paged gallery of photos passed in through the launching
 * Intent, with a bottom bar for liking, downloading and greeting the photo's owner. The "type"
 * extra picks the data source and behaviour: type 1 reads UserPhotoBean items and shows per-photo
 * like counts, a position counter and a reality badge, while other types read ImageBean items.
 * initData reads the extras and calls initView, which binds views and listeners and then calls
 * setupPhotoList. setupPhotoList installs a snap helper that keeps currentIndex on the page in
 * view. Like taps collect indices in likedIndices and publish them as the activity result through
 * returnResult.
 */
package com.lansator.needou.trend.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import framework.mvp.core.util.ToastHelper;
import core.common.module.trend.contract.view.ChatNavigator;
import core.common.module.support.error.BannerTracker;
import app.db.dao.UserClipDao;
import app.db.dao.PickupListDao;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import framework.common.route.helper.jump.AppRouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.QMUIStatusBarHelper;
import com.lansator.needou.expose.model.ImageBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.presenter.MainPresenter;
import com.lansator.needou.trend.mvp.ui.adapter.MyImageViewPagerAdapter;
import com.hjq.toast.Toaster;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Registered under this ARouter path so other screens can open it by route; the extras it expects
 * are the ones read in initData.
 */
@Route(path = "/trend/view_big_image")
public class AlbumBigImageActivity extends YiQiBaseActivity<MainPresenter> implements ChatNavigator {

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public RecyclerView photoList;
    public ImageView returnButton;
    public FrameLayout likeLayout;
    public TextView likeText;
    public TextView accostButton;
    public MyImageViewPagerAdapter adapter;
    /**
     * Data source for every type except 1; adapter positions map one-to-one onto this list's
     * indices.
     */
    public ArrayList<ImageBean> imageList = new ArrayList<>();
    public String userId;
    public String nickname;
    public String faceUrl;
    public int type;//默认0，1 个人主页，  2 动态
    public ImageView downloadButton;
    public TextView countText;
    /**
     * Data source for type 1; onLikeClick changes its like fields in place, so the bar reads the
     * updated values when the user pages back.
     */
    public ArrayList<UserPhotoBean> userPhotos = new ArrayList<>();
    /**
     * Read only for type 2 and otherwise stays null; it is passed on to accostUser and to the
     * album screen.
     */
    public String photoId;
    public ImageView authIcon;
    public ImageView albumImage;
    public boolean accostClicked = false;
    /**
     * Defaults to true when the extra is absent, which shows the album entry icon.
     */
    public boolean showList;
    public Toolbar toolbar;
    /**
     * Index of the page in view, starting from the "index" extra (default 0); the snap helper
     * rewrites it on every fling or settled drag.
     */
    public int currentIndex;
    /**
     * Used only for type 2 and holds one flag for the whole screen, not one per photo.
     */
    public boolean isLiked = false;
    public ConstraintLayout bottomBar;

    public Handler handler = new Handler();

    @Override
    public void showToast(@NonNull String message) {
        ToastHelper.show(message);
        super.showToast(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a "type" extra this is 0, the mode with no bottom bar where a tap on an image
        // closes the screen.
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("user_id");
        nickname = getIntent().getStringExtra("nickname");
        faceUrl = getIntent().getStringExtra("face_url");
        showList = getIntent().getBooleanExtra("show_list", true);
        currentIndex = getIntent().getIntExtra("index", 0);
        if (type == 1) {
            // Type 1 expects a Parcelable list of UserPhotoBean under "list", while other types
            // expect a Serializable ArrayList of ImageBean under the same key, so the caller must
            // match the list's form to the type.
            userPhotos = getIntent().getParcelableArrayListExtra("list");
            if (userPhotos.size() == 0) {
                showToast(getStringRes(R.string.picture_lose));
                // finish only marks the activity to close, so execution carries on into initView
                // below.
                closePage();
            }
        } else {
            imageList = (ArrayList<ImageBean>) getIntent().getSerializableExtra("list");
            if (imageList == null || imageList.size() == 0) {
                showToast(getStringRes(R.string.picture_lose));
                closePage();
            }
        }
        // Type 2 also receives the caller's like state and the photo id used for accosting.
        if (type == 2) {
            isLiked = getIntent().getBooleanExtra("is_like", false);
            photoId = getIntent().getStringExtra("id");
        }

        // Must run before the check below, because accostButton is bound inside initView.
        initView();

        //如果和该好友是同一个人，隐藏打招呼按钮
        if (TextUtils.equals(LoginUserService.getInstance().getId(), userId)) {
            accostButton.setVisibility(View.GONE);
        } else {
            accostButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEvent(int dataType, Object data) {
        // 100000 与 createConversation 调用时传入的码一致
        if (dataType == 100000) {
            // The click handler decides by comparing this label, so after the conversation is
            // created the next tap opens the chat instead of greeting again.
            accostButton.setText(getString(R.string.user_private_chat));
        }
    }

    /**
     * Type 2 returns RESULT_OK with no data. Other types return the liked indices under "result",
     * copied from a HashSet, so their order is not fixed: liking pages 2 and 0 may report [0, 2]
     * or [2, 0].
     */
    public final void returnResult() {
        if(type == 2) {
            setResult(Activity.RESULT_OK);
        } else {
            ArrayList<Integer> result = new ArrayList<>(likedIndices);
            setResult(Activity.RESULT_OK, new Intent().putExtra("result", result));
        }
    }



    @Override
    public String getStringRes(int id) {
        return super.getStringRes(id);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_album_big_image;
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        photoList = (RecyclerView) findViewById(R.id.recyclerView);
        returnButton = (ImageView) findViewById(R.id.ivReturn);
        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeText = (TextView) findViewById(R.id.tv_like);
        accostButton = (TextView) findViewById(R.id.tv_accost);
        downloadButton = (ImageView) findViewById(R.id.iv_download);
        countText = (TextView) findViewById(R.id.tv_count);
        authIcon = (ImageView) findViewById(R.id.tvAuth);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        albumImage = (ImageView) findViewById(R.id.iv_album);
        bottomBar = (ConstraintLayout) findViewById(R.id.rl_bottom_bar);

        // Shows or hides the album entry icon.
        if (showList) {
            albumImage.setVisibility(View.VISIBLE);
        } else {
            albumImage.setVisibility(View.GONE);
        }


        // Makes the toolbar reach under the status bar. With dp2px(40) returning 120 and a 72px
        // status bar, the toolbar is 192px tall and its top padding is 72 minus dp2px(8) (24),
        // which is 48px.
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = QMUIDisplayHelper.dp2px(this, 40) + statusBarHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(
                toolbar.getPaddingLeft(),
                statusBarHeight - QMUIDisplayHelper.dp2px(this, 8),
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom()
        );

        // The label depends on whether a local pickup record or clip record links the signed-in
        // user with userId. The accost handler later branches on this label text.
        if (
                PickupListDao.getInstance().existsByUserAndMyUser(LoginUserService.getInstance().getId(), userId)
                        || UserClipDao.getInstance().exists(LoginUserService.getInstance().getId(), userId)
        ) {
            accostButton.setText(getString(R.string.user_private_chat));
        } else {
            accostButton.setText(getString(R.string.user_accost));
        }

        // INVISIBLE keeps the bar's space in the layout but hides it. Type 0 never shows it again,
        // because its tap callback closes the screen instead.
        if (type == 0) {
            bottomBar.setVisibility(View.INVISIBLE);
        }

        // Needs the views bound above, since its snap callbacks and initial state write to
        // likeText, countText and authIcon.
        setupPhotoList();

        albumImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openTrendsUserAlbum(
                        AlbumBigImageActivity.this,
                        userId, nickname, faceUrl, photoId);
                // Closes this screen 500 ms after starting the album screen. The delay is posted
                // on the icon's view, so it runs on the main thread.
                albumImage.postDelayed(() -> finishActivity(), 500L);
            }

            private void finishActivity() {
                AlbumBigImageActivity.this.finish();
            }
        });
        accostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accostClicked = true;
                if (presenter != null) {
                    // Branches on the visible label, so the text set by initView or onEvent
                    // decides between opening a chat and sending a greeting.
                    if (accostButton.getText().toString().equals(getString(R.string.user_private_chat))) {
                        AppRouter.openC2cChatDefault(AlbumBigImageActivity.this, userId, nickname, faceUrl, "");
                    } else {
                        if (LoginUserService.getInstance().isMale()) {
                            // Male users send an accost with source "dynamic" for type 2 and
                            // "homePage" otherwise. Other users create a conversation with code
                            // 100000, which onEvent matches to switch the label.
                            presenter.accostUser(userId, type == 2 ? "dynamic" : "homePage", photoId);
                        } else {
                            presenter.createConversation(100000, userId, "", "", 0);
                        }
                    }
                }
            }
        });

        returnButton.setOnClickListener(this::onReturnClick);
        likeLayout.setOnClickListener(this::onLikeClick);
        downloadButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {

                String url;

                // The URL is taken when the button is clicked, from whichever list matches the
                // type, at the current snapped index.
                if (type == 1) {
                    url = userPhotos.get(currentIndex).getUrl();
                } else {
                    url = imageList.get(currentIndex).getUrl();
                }
                //权限校验
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        if (presenter != null) {
                            presenter.downloadImage(url);
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        Toaster.show(R.string.error_permission_external_storage);

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        Toaster.show(R.string.error_permission_external_storage);
                    }
                }, new RxPermissions(AlbumBigImageActivity.this), RxErrorHandler.builder().with(AlbumBigImageActivity.this).responseErrorListener(new BannerTracker()).build());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects the presenter. The click handlers check
        // presenter for null before using it.
        core.common.module.trend.di.component.DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @SuppressLint("SetTextI18n")
    public final void setupPhotoList() {
        // A horizontal linear layout with a PagerSnapHelper makes each photo fill one page and
        // snap into place.
        photoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper() {
            @SuppressLint("SetTextI18n")
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // currentIndex is taken from the snap target of each fling, and from the snapped
                // view when a drag settles. Download, like and the counter all read it.
                int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // NO_POSITION is passed back untouched, so currentIndex is not overwritten with
                // -1.
                if (target == RecyclerView.NO_POSITION) {
                    return target;
                }
                currentIndex = target;
                if (type == 1) {
                    showCurrentPhotoBar();
                } else {
                    // Outside type 1 there is no like count, so the text is cleared and shrunk to
                    // 1px, leaving only its selected state visible.
                    likeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1);
                    likeText.setText("");
                }

                if (type == 2) {
                    // Type 2 reads the single isLiked flag, so every page shows the same like
                    // state.
                    likeText.setSelected(isLiked);
                }
                return currentIndex;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snapView = super.findSnapView(layoutManager);
                // Only a view with a real adapter position updates the index; a detached or
                // removed view leaves it unchanged.
                if (snapView != null && layoutManager.getPosition(snapView) != RecyclerView.NO_POSITION) {
                    currentIndex = layoutManager.getPosition(snapView);
                    if (type == 1) {
                        showCurrentPhotoBar();
                    }
                }
                return snapView;
            }

            @SuppressLint("SetTextI18n")
            private void showCurrentPhotoBar() {
                // Refreshes the bar for the new page; for example, index 2 of five photos shows
                // "3/5" in the counter.
                likeText.setSelected(userPhotos.get(currentIndex).getIs_likes() == 1);
                likeText.setText("" + userPhotos.get(currentIndex).getLikes());

                countText.setText((currentIndex + 1) + "/" + userPhotos.size());

                if (userPhotos.get(currentIndex).getIsReality() == 1) {
                    authIcon.setVisibility(View.VISIBLE);
                } else {
                    authIcon.setVisibility(View.GONE);
                }
            }
        }.attachToRecyclerView(photoList);

        if (type == 1) {
            adapter = new MyImageViewPagerAdapter(this, userPhotos, AlbumBigImageActivity.this::onAlbumBackOrRevealBar);
        } else {
            adapter = new MyImageViewPagerAdapter(this, imageList, AlbumBigImageActivity.this::onBackOrRevealBar, 2);
        }
        // Called before setAdapter; the layout manager keeps the pending position and applies it
        // on the first layout after the adapter is attached.
        photoList.scrollToPosition(currentIndex);
        photoList.setAdapter(adapter);

        // For type 1 an index of -1 or one past the end of userPhotos skips the initial bar state
        // below.
        if (type == 1 && (currentIndex == -1 || currentIndex >= userPhotos.size())) {
            return;
        }

        // The snap callbacks fire only on scrolling, so the first page's bar state is filled in
        // here by hand.
        if (type == 1) {
            likeText.setSelected(userPhotos.get(currentIndex).getIs_likes() == 1);
            likeText.setText("" + userPhotos.get(currentIndex).getLikes());
            countText.setText((currentIndex + 1) + "/" + userPhotos.size());
        } else {
            likeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1);
            likeText.setText("");
        }

        if (type == 2) {
            likeText.setSelected(isLiked);
        }

        if (type == 1) {
            if (userPhotos.get(currentIndex).getIsReality() == 1) {
                authIcon.setVisibility(View.VISIBLE);
            } else {
                authIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tap callback for type 1 images, which toggles the counter and bottom bar together.
     */
    private void onAlbumBackOrRevealBar() {
        if (type != 0) {
            if (barVisible) {
                hideBottomBar();
            } else {
                barVisible = true;
                countText.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    /**
     * Tap callback for the other types: type 0 closes the screen and type 2 toggles the bar.
     */
    private void onBackOrRevealBar() {
        if (type != 0) {
            if (barVisible) {
                hideBottomBar();
            } else {
                barVisible = true;
                countText.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    /**
     * As a set, it ignores repeated taps: liking page 3 twice still reports 3 once.
     */
    public Set<Integer> likedIndices = new HashSet<>();

    /**
     * Marks the current page as liked. There is no unlike, so the icon stays selected. For type 1,
     * a photo with likes 7 and is_likes 0 becomes 8 with is_likes 1 and shows "8"; a second tap
     * finds is_likes 1 and changes nothing.
     */
    private void onLikeClick(View view) {
        int idx = currentIndex;
        likedIndices.add(idx);
        likeText.setSelected(true);
        if (type == 1) {
            if (userPhotos.get(idx).getIs_likes() != 1) {
                int num = userPhotos.get(idx).getLikes();
                userPhotos.get(idx).setLikes(++num);
                userPhotos.get(idx).setIs_likes(1);
                likeText.setText(num + "");
            }
        }
        if(this.type == 2) {
            isLiked = true;
        }
        // The result is refreshed after every like, so it is already set whenever the screen
        // finishes.
        returnResult();
    }

    private void onReturnClick(View view) {
        closePage();
    }

    /**
     * Starts true to match the bar shown at launch, so the first tap hides it.
     */
    public boolean barVisible = true;

    public final void hideBottomBar() {
        // Skips view changes once the activity is finishing.
        if (!isFinishing()) {
            barVisible = false;
            countText.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void exitRoom() {
        // exitRoom and leaveRoom both hand off to the same helper.
        RoomExitHelper.exitRoom(this);
    }

    @Override
    public void leaveRoom() {
        RoomExitHelper.exitRoom(this);
    }
}
