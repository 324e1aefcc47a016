/*
 * A single shared instance holds the float view, the activity it sits in, and whether float mode
 * is on. initFloatView must run first. showFloatWindow turns float mode on and adds the view to
 * the current activity's content. attachActivity moves the view when another activity takes over,
 * and closeFloatWindow removes it. Each removal saves the view's position in FloatWindowCache, and
 * the next attach restores it.
 */
package app.live.seconds;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.needou.chat.zegoliveroomlibs.module.live.LiveRoomFloatView;

import app.live.seconds.zego.room.floatwindow.FloatWindowCache;

/**
 * The call's float window shown inside the current activity, for when the app may not draw over
 * other apps. It moves with the user from activity to activity while it is shown.
 */
public class ActivityDelegate {
    public static final ActivityDelegate instance = new ActivityDelegate();

    /**
     * Null until initFloatView runs. Every method that uses it checks it for null first.
     */
    public LiveRoomFloatView floatView;
    public Activity activity;
    public String roomAvatar = "";
    /**
     * Stays true after showFloatWindow even when no float view exists yet, so a later
     * attachActivity can add the view once it does.
     */
    public boolean floatModeActive = false;

    public static ActivityDelegate getInstance() {
        return instance;
    }

    public void initFloatView(Application application, LiveRoomFloatView.FloatViewListener listener) {
        // The view is built on the Application, not on any single activity.
        floatView = new LiveRoomFloatView(application);
        floatView.setFloatViewListener(listener);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The shown window leaves the previous activity for this one.
     */
    public void attachActivity(Activity activity) {
        setActivity(activity);
        if (floatModeActive) {
            attachFloatView();
        }
    }

    public boolean isFloatModeActive() {
        return floatModeActive;
    }

    public String getRoomAvatarValue() {
        return roomAvatar;
    }

    public void showFloatWindow(String roomType, String roomMode, String callState, String roomAvatar) {
        this.roomAvatar = roomAvatar;
        floatModeActive = true;
        if (floatView != null) {
            floatView.setCallState(callState);
            attachFloatView();
        }
    }

    public void closeFloatWindow() {
        floatModeActive = false;
        detachFloatView();
    }

    public void updateLiveDuration(String text) {
        if (floatView != null) {
            floatView.setDuration(text);
        }
    }

    public void attachFloatView() {
        if (floatView == null || activity == null) return;
        // Removing the view first saves its position and avoids adding a view that still has a
        // parent, which addView rejects with IllegalStateException.
        detachFloatView();
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Restores the position saved at the last removal. Before any removal, the view keeps the
        // position its layout gives it.
        if (FloatWindowCache.instance.saved) {
            floatView.setX(FloatWindowCache.instance.x);
            floatView.setY(FloatWindowCache.instance.y);
        }
    }

    public void detachFloatView() {
        // A detached view has no position worth saving and nothing to remove.
        if (floatView == null || floatView.getParent() == null) return;
        FloatWindowCache.instance.save(floatView.getX(), floatView.getY());
        ((ViewGroup) floatView.getParent()).removeView(floatView);
    }
}
