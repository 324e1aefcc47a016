/*
 * Shows a web page in a bottom-anchored, full-window dialog that slides up over a transparent
 * overlay. The Intent injected under "object" drives it: back and close button flags, closing on
 * overlay clicks, a transparent background after loading, recharge-on-close, and the content
 * height as a percentage of screen height. initView binds views, applies those flags, sizes the
 * content and loads the URL that BaseWebView derives from the Intent, while WebCallback relays
 * progress, errors, finish requests, capture and uploads back to the fragment. Uploads go through
 * the presenter and return via onUploadResult, which passes the result to the page through
 * JavaScript. The web view is destroyed on view or fragment destruction, and also on dismiss when
 * a dismiss listener is set.
 */
package com.lansator.needou.mvp.ui.fragment;

import lib.base.core.utils.DpConverter;
import lib.app.module.contract.view.ChatNavigator;
import com.jess.arms.di.component.AppComponent;
import base.module.core.ui.config.AppState;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import lib.app.module.di.component.DaggerChatComponent;
import lib.ui.core.dialog.LoadingDialogHelper;
import framework.router.core.launcher.instance.RouterSingleton;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.R;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.expose.wdget.BaseWebView;
import com.lansator.needou.mvp.presenter.MainPresenter;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path so it can be opened through the router, with the launching
 * Intent passed as the "object" argument.
 */
@Route(path = "/app/web_dialog")
public class WebPopFragment extends YiQiBaseDialogFragment<MainPresenter> implements ChatNavigator {

    public ConstraintLayout contentLayout;
    public BaseWebView webView;
    public ViewGroup overlayView;
    public RelativeLayout errorLayout;
    public Button retryButton;
    public ProgressBar progressBar;
    /**
     * When true (from the "isLoadFinishAlpha" extra), the web view background becomes fully
     * transparent once progress reaches 100.
     */
    public boolean loadFinishAlpha = false;

    public ImageButton closeButton, backButton;
    public LayoutInflater layoutInflater;

    /**
     * Set in onStop and never cleared in this class, so after the first stop every onResume sends
     * a JavaScript notice to the page.
     */
    public boolean stopped = false;

    /**
     * Copied from the "closeIsShowRecharge" extra and handed to the web view in initView.
     */
    public boolean showRechargeOnClose = false;

    /**
     * Filled by router injection in onCreate; when null, initView shows the empty dialog and loads
     * nothing.
     */
    @Autowired(name = "object")
    public Intent launchIntent;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_wrapper_timai, container, false);
        layoutInflater = inflater;
        errorLayout = (RelativeLayout) root.findViewById(R.id.error_layout);
        webView = (BaseWebView) root.findViewById(R.id.wv_container);

        contentLayout = root.findViewById(R.id.fragment_root);
        progressBar = root.findViewById(R.id.pb_loading);
        retryButton = (Button) root.findViewById(R.id.btn_retry);
        closeButton = root.findViewById(R.id.back_close_ibtn);
        backButton = root.findViewById(R.id.back_back_ibtn);
        overlayView = root.findViewById(R.id.overlay);

        // Slides the whole layout up from one screen height below its place to its resting
        // position over 500 ms.
        final float trackTranslateY = DpConverter.getScreenHeight(getContext());
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(root, "translationY", trackTranslateY, 0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();

        closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                killMyself();
            }
        });
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                handleBackPressed();
            }
        });
        // Returning true consumes each touch on the content area, so it goes no further.
        contentLayout.setOnTouchListener((v, event) -> true);
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overlay clicks close the dialog only when the Intent carries
                // "closeOnClickOverlay" as true; a null Intent leaves it open.
                boolean closeOnClickOverlay = launchIntent != null && launchIntent.getBooleanExtra("closeOnClickOverlay", false);
                if (closeOnClickOverlay) {
                    killMyself();
                }
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the release of BACK is handled, so one press runs handleBackPressed once;
                // the BACK press itself and other keys return false and get default handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_UP)) {
                    handleBackPressed();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Each option defaults to off when the Intent is missing or lacks the extra.
        backButton.setVisibility(launchIntent != null && launchIntent.getBooleanExtra("btnBack", false) ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(launchIntent != null && launchIntent.getBooleanExtra("btnClose", false) ? View.VISIBLE : View.GONE);
        loadFinishAlpha = launchIntent != null && launchIntent.getBooleanExtra("isLoadFinishAlpha", false);
        showRechargeOnClose = launchIntent != null && launchIntent.getBooleanExtra("closeIsShowRecharge", false);

        webView.showRechargeOnClose = showRechargeOnClose;

        String x5_info = "x5 hasLoad:" + webView.getX5WebViewExtension() + "  version:" +
            QbSdk.getTbsSdkVersion();
        if (launchIntent == null) {
            return root;
        }
        // Set before getLoadUrl reads the Intent, so the URL is derived with the dialog flag
        // present; the injected Intent itself is changed.
        launchIntent.putExtra("isDialog",true);
        final String url = webView.getLoadUrl(launchIntent);
        if (TextUtils.isEmpty(url)) {
            return root;
        }
        // Pages matching the uncancelable route lock the dialog: no cancel, every BACK event
        // consumed without calling handleBackPressed, and the overlay listener replaced by one
        // that does nothing.
        if (url.contains(AppState.RouteConstants.UNCANCELABLE_PAGE) && getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            overlayView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Swallow overlay clicks so the dialog cannot be closed from outside
                }
            });
        }
        // Height is a percentage of screen height, default 80, capped at 100. Example: a 2000 px
        // screen with height 50 gives 1000 px; height 150 is cut to 100 and gives 2000 px.
        int heightParam = launchIntent.getIntExtra("height", 80);

        heightParam = Math.min(heightParam, 100);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // Without layout params a new set with MATCH_PARENT width is created; otherwise only the
        // height is replaced.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DpConverter.getScreenHeight(getContext()) * heightParam / 100f));
        } else {
            params.height = (int) (DpConverter.getScreenHeight(getContext()) * heightParam / 100f);
        }
        contentLayout.setLayoutParams(params);
        // The callback is attached before loading starts, so progress and errors of the first load
        // reach this fragment.
        webView.setWebViewCallBack(getActivity(), new WebCallback(new WeakReference<WebPopFragment>(this)));
        webView.loadUrl(url);
        return root;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * Steps back in page history only when the page can go back and the "btnBack" extra is true;
     * otherwise closes the dialog. Expects launchIntent to be non-null.
     */
    public void handleBackPressed() {
        if (webView.canGoBack() && launchIntent.getBooleanExtra("btnBack", false)) {
            webView.goBack();
            return;
        }
        killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showToast(@NonNull String toastmMessage) {
        super.showToast(toastmMessage);
    }


    @Override
    public void showWaitDialog(boolean isMark) {
        throw null;
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void killMyself() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The web view is destroyed and the listener notified only when a dismiss listener is set.
        super.dismiss();
        if (dismissListener != null) {
            if (webView != null) {
                webView.destroy();
            }
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);

        // webView must still be set here, since it is nulled once the view is destroyed.
        webView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects launchIntent from the arguments before initView reads it; the style gives a
        // dialog without a title.
        RouterSingleton.getInstance().inject(this);
        setStyle(STYLE_NO_TITLE,R.style.DialogStyleNoBack);
    }

    @Override
    public void setData(@Nullable Object object) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after the fragment was stopped: let the H5 page refresh its state
        if (webView != null && stopped) {
            String url = webView.getUrl();
            // Pages matching the Alipay route get noticeH5('queryAli'); any other page, including
            // an empty URL, gets nativeGoBackH5().
            if (!TextUtils.isEmpty(url) && BaseWebView.urlMatches(url,AppState.RouteConstants.ALIPAY_PAGE)) {
                webView.loadUrl("javascript:noticeH5('queryAli')");
            } else {
                webView.loadUrl("javascript:nativeGoBackH5()");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start makes the dialog window undimmed, bottom-anchored, transparent, and full
        // width and height, so the overlay and the sliding content cover the screen.
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                dialogWindow.setDimAmount(0.0f);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.Fragment_Animation);
                dialogWindow.setBackgroundDrawableResource(R.color.alpha00);
                WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
                dialogParams.width = dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(dialogParams);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records that the page went off screen; onResume reads it.
        stopped = true;
    }

    @Override
    public void onDestroyView() {
        // The same cleanup runs here and in onDestroy; nulling webView means the second pass skips
        // the destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Repeats the view cleanup; the registration and null checks skip work already done in
        // onDestroyView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void registerEvents() {
        // Registers this navigator with RoomExitHelper; unregisterEvents undoes it.
        RoomExitHelper.register(this);
    }

    @Override
    public void unregisterEvents() {
        RoomExitHelper.unregister(this);
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the chat component with this fragment as its view and injects this fragment.
        DaggerChatComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build().inject(this);
    }

    /**
     * Holds the fragment only through a weak reference, so the web view's callback does not keep a
     * closed fragment reachable; each method first checks the referent and does nothing once it
     * has been cleared.
     */
    public static class WebCallback implements BaseWebView.BaseWebViewCallBack {

        public WeakReference<WebPopFragment> fragmentRef;

        public WebCallback(WeakReference<WebPopFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public void setProgress(int progress) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                WebPopFragment fragment = fragmentRef.get();
                // At 100 the bar hides and, if loadFinishAlpha is set, the background turns
                // transparent; any other value shows the bar at that progress, so a later load
                // shows it again.
                if (progress == 100) {
                    fragment.progressBar.setVisibility(View.GONE);
                    if(fragment.loadFinishAlpha){
                        fragment.webView.setBackgroundColor(0);
                        fragment.webView.getBackground().setAlpha(0);//0~255
                    }
                } else {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    fragment.progressBar.setProgress(progress);
                }
            }
        }

        @Override
        public void finish() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                // A finish request from the page closes the dialog through killMyself.
                fragmentRef.get().killMyself();
            }
        }

        @Override
        public void pageBottom(boolean isBottom) {
        }

        @Override
        public void setTopBar(boolean isDisplay) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                WebPopFragment fragment = fragmentRef.get();
                // Only the back button follows the page's top bar request; the close button keeps
                // its Intent setting.
                fragment.backButton.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void setRightTitleData(BaseWebView.RightTitleData data) {
        }

        @Override
        public void showError() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                WebPopFragment fragment = fragmentRef.get();
                // Returns early when the views are not bound yet.
                if (fragment.progressBar == null) {
                    return;
                }
                fragment.progressBar.setVisibility(View.GONE);
                fragment.errorLayout.setVisibility(View.VISIBLE);
                fragment.webView.setVisibility(View.GONE);
                // Each error installs a new retry listener, replacing the last; retry reloads the
                // page and shows the web view again at once, before the reload result is known.
                fragment.retryButton.setOnClickListener(v -> {
                    fragment.webView.reload();
                    fragment.errorLayout.setVisibility(View.GONE);
                    fragment.webView.setVisibility(View.VISIBLE);
                });
            }
        }

        @Override
        public void loadUrl(String url) {
        }

        @Override
        public void startCapture() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                WebPopFragment fragment = fragmentRef.get();
                // Capture opens only when a presenter is set; otherwise the request is dropped.
                if (fragment.presenter != null) {
                    ((MainPresenter) fragment.presenter).openCapture(fragment.getActivity());
                }
            }
        }

        @Override
        public void uploadFile(String filePath, String fileName, int requestCode, boolean isImage) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                WebPopFragment fragment = fragmentRef.get();
                // Stored before the upload starts so onUploadResult can match the reply; a later
                // upload overwrites it, so only the latest request code is accepted.
                fragment.photoRequestCode = requestCode;
                if (fragment.presenter != null) {
                    ((MainPresenter) fragment.presenter).uploadFile("YOUR_COS_BUCKET", filePath, fileName, requestCode, isImage);
                }
            }

        }
    }

    @Override
    public void onUploadResult(int requestCode, Object file) {
        // Results for other request codes are ignored. A null file (a failed upload) is not passed
        // on; the presenter hides the loading dialog when the upload ends either way.
        if (requestCode == photoRequestCode) {
            if (file == null) {
                return;
            }
            LoadingDialogHelper.hide(getContext());
            // Passes the code and the file's text to the page's uploadPhoto function. Example:
            // code 7 and a file printing as a.jpg give javascript:uploadPhoto('7','a.jpg').
            webView.loadUrl("javascript:" + "uploadPhoto('" + photoRequestCode + "','" + file.toString() + "')");
        }
    }

    /**
     * Request code of the latest upload from the page, zero until the first one.
     */
    public int photoRequestCode;

    @Override
    public boolean isBottomStyle() {
        return true;
    }
}
