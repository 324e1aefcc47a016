// Stand-in for TUIKit's camera view (a device): its shutter hands a blank frame of the view's size on as the photo.
package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.tencent.qcloud.tim.uikit.R;

import core.timkit.ui.component.video.camera.widget.listener.ActivityDelegate;
import core.timkit.ui.component.video.camera.widget.listener.BannerTracker;
import core.timkit.ui.component.video.camera.widget.listener.CameraClickListener;

public class JCameraView extends LinearLayout {
    private final VideoView videoView;
    private final TextView tipView;
    private final Button captureButton;
    private final Button switchButton;
    private final Machine machine = new Machine();
    private BannerTracker cameraListener;
    private CameraClickListener leftClickListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tipView = new TextView(context);
        videoView = new VideoView(context);
        captureButton = new Button(context);
        captureButton.setId(R.id.camera_capture);
        captureButton.setText(R.string.camera_capture);
        switchButton = new Button(context);
        switchButton.setText(R.string.camera_switch);
        Button backButton = new Button(context);
        backButton.setText(R.string.camera_back);
        addView(tipView);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(captureButton);
        addView(switchButton);
        addView(backButton);
        captureButton.setOnClickListener(v -> capture());
        backButton.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
    }

    private void capture() {
        if (cameraListener != null) {
            int width = Math.max(getWidth(), 1);
            int height = Math.max(getHeight(), 1);
            cameraListener.captureSuccess(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }

    /**
     * This body is empty, as are setMediaQuality, setErrorLisenter, setRightClickListener and the
     * lifecycle calls below. The camera library opens the camera in onResume, releases it in
     * onPause and reports camera errors to that listener. This stub has no camera, so these calls
     * change nothing.
     */
    public void setFeatures(int features) {
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ActivityDelegate errorListener) {
    }

    public void setJCameraLisenter(BannerTracker listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(CameraClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(CameraClickListener listener) {
    }

    public Machine getMachine() {
        return machine;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * The action argument is ignored, and the same switch button comes back for every value.
     */
    public View getSwitchButton(int action) {
        return switchButton;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public static class Machine {
        /**
         * This does nothing here, unlike the camera library, where it switches between the front
         * and back cameras.
         */
        public void switchCamera(SurfaceHolder holder, float scale) {
        }
    }
}
