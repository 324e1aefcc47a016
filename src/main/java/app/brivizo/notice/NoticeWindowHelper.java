/*
 * Shows an incoming-message banner as its own window, added through the top activity's
 * WindowManager at the top of the screen, and removes it five seconds after the latest call. All
 * state is static: one MessageNoticeView is reused while it is attached, so another message only
 * replaces its data and refreshes its layout. When the top activity changes, the old banner is
 * removed before the window manager is replaced. Each showNotice call cancels the pending
 * hideNoticeTask and posts a new one, so the five seconds count from the most recent message.
 * clearViewsTask removes every still-attached view left on viewStack.
 */
package app.brivizo.notice;

import framework.ui.stack.manager.ActivityStackManager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.lansator.needou.message.R;
import com.lansator.needou.brivizo.widget.MessageNoticeView;
import com.jess.arms.base.BaseApplication;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Stack;

public class NoticeWindowHelper {

    /**
     * Created once on the first top activity's main looper and kept for later calls.
     */
    public static Handler mHandler;
    /**
     * Hash code of the activity that last showed the banner; -1 until showNotice first runs.
     */
    public static int mLastHashCode = -1;
    public static WindowManager windowManager;
    public static MessageNoticeView noticeView;
    public static Stack<View> viewStack = new Stack<>();
    public static Runnable hideNoticeTask = new Runnable() {
        @Override
        public void run() {
            // A non-null parent means the banner is still attached, so a banner already removed,
            // for example by the back key, is skipped.
            if (NoticeWindowHelper.getNoticeView() != null && NoticeWindowHelper.getNoticeView().getParent() != null) {
                if (getWindowManager() != null) {
                    getWindowManager().removeView(NoticeWindowHelper.getNoticeView());
                }
            }
        }
    };

    public static WindowManager getWindowManager() {
        return windowManager;
    }

    public static Stack getViewStack() {
        return viewStack;
    }

    public static Runnable clearViewsTask = new Runnable() {
        @Override
        public void run() {
            // Drains the whole stack; popped views that are detached, or popped while no window
            // manager is set, are dropped without a removeView call.
            while (!getViewStack().isEmpty()) {
                View tempNotice = (View) getViewStack().pop();
                if (tempNotice != null && tempNotice.getParent() != null) {
                    if (getWindowManager() != null) {
                        getWindowManager().removeView(tempNotice);
                        String stackMsg = "stack.size==" + getViewStack().size();
                    }
                }
            }
            String finalmsg = "final-stack.size==" + getViewStack().size();
        }
    };

    /**
     * 展示通知横幅
     */
    public static void showNotice(MessageInfo msgInfo, V2TIMMessage timMessage) {
        // 得到当前Activity
        final Activity mActivity = ActivityStackManager.getInstance().getTopActivity();
        if (mActivity == null) {
            return;
        }

        if (mHandler == null) {
            mHandler = new Handler(mActivity.getMainLooper());
        }

        String mdesc = "mLastHashCode==" + mActivity.hashCode() + ",name=" + mActivity.getLocalClassName();
        if (mLastHashCode != mActivity.hashCode()) {
            mLastHashCode = mActivity.hashCode();

            if (noticeView != null && noticeView.getParent() != null) {
                if (windowManager != null) {
                    windowManager.removeView(noticeView);
                }
            }
        }

        // Removing the pending hide first means the delayed post below restarts the five seconds
        // rather than adding a second hide.
        mHandler.removeCallbacks(hideNoticeTask);
        windowManager = mActivity.getWindowManager();

        // An attached banner keeps its window and params; only its data changes and the layout is
        // refreshed.
        if (noticeView != null && noticeView.getParent() != null) {
            if (noticeView.getParent() != null) {
                //只更新数据
                noticeView.setData(msgInfo, timMessage);

                windowManager.updateViewLayout(noticeView, noticeView.getLayoutParams());
            }
        } else {

            noticeView = new MessageNoticeView(mActivity);
            noticeView.setData(msgInfo, timMessage);

            // On key-up of the back key the banner is removed at once; the later hide task then
            // finds no parent and skips it.
            noticeView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    windowManager.removeView(noticeView);
                    return true;
                }
                return false;
            });
            // The view takes focus so it can receive the back key handled above.
            noticeView.setFocusable(true); //设置窗口可聚焦
            noticeView.setFocusableInTouchMode(true);//设置聚焦
            noticeView.requestFocus();  //请求聚焦

            WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(); //窗口属性


            // 有悬浮窗权限时使用系统级窗口类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // System overlay types are used only with overlay permission; without it the
                // params keep their default application window type.
                if (Settings.canDrawOverlays(mActivity)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                }
            }

            // 清除背景可点击
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mParams.windowAnimations = R.style.overlay_msg_style_ainm;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            int measuredWidth = 0;
            int measuredHeight = 0;

            // 测量弹窗视图
            noticeView.measure(0, 0);
            // 获取弹窗宽高
            measuredWidth = noticeView.getMeasuredWidth();
            measuredHeight = noticeView.getMeasuredHeight();
            String msginfo = "measuredWidth=" + measuredWidth + ",measuredHeight=" + measuredHeight;


            // The window is twice the measured height, for example 120 px measured gives a 240 px
            // window.
            mParams.height = measuredHeight * 2;

            mParams.format = PixelFormat.TRANSLUCENT;
            mParams.gravity = Gravity.TOP;
            // 判断是否为全屏状态
            boolean isFullScreen = ((mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 全屏状态下向下偏移状态栏高度
            if (isFullScreen) {
                // With TOP gravity, y shifts the banner down by the status bar height so it is not
                // drawn under it.
                mParams.y = getStatusBarHeight();
            }
            windowManager.addView(noticeView, mParams);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(mActivity);
        }
        // 5秒后隐藏横幅
        mHandler.postDelayed(hideNoticeTask, 5000);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the framework status bar dimension by name; when it is not found the id is 0
        // and the method returns 0.
        int resourceId = BaseApplication.application.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = BaseApplication.application.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static MessageNoticeView getNoticeView() {
        return noticeView;
    }

}
