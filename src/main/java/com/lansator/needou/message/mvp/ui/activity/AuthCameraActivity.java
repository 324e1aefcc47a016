/*
 * Camera screen configured from two intent extras: "type", which sets the camera features and the
 * hint text, and "action". A captured photo is saved to a file, and its path is returned through
 * setResult with RESULT_OK. A recorded result returns the image size, duration, image path and
 * video path through the static resultCallback instead. A camera error returns result code 103.
 * Lifecycle events are forwarded to the JCameraView, and onDestroy clears the static callback.
 */
package com.lansator.needou.message.mvp.ui.activity;

import core.timkit.ui.component.video.callback.ChatNavigator;
import core.timkit.ui.component.video.camera.widget.listener.ActivityDelegate;
import core.timkit.ui.component.video.camera.widget.listener.BannerTracker;
import core.timkit.ui.component.video.camera.widget.listener.CameraClickListener;
import core.timkit.ui.component.video.util.CameraFileUtil;
import core.timkit.ui.component.video.util.ToastUtils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.component.video.JCameraView;

import java.io.File;

import logging.core.Logger;

/**
 * 相机界面
 */
@Route(path = "/message/auth_photo")
public class AuthCameraActivity extends CameraActivity {
    private JCameraView cameraView;

    private int action;

    /**
     * The static callback must be set by the launching code before this screen opens. It is
     * cleared in onDestroy, so it holds no listener after the screen closes.
     */
    public static ChatNavigator resultCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraView = findViewById(R.id.jcameraview);
        // When the "type" extra is missing, 257 is used, which also selects the photo hint below.
        int type = getIntent().getIntExtra("type", 257);
        action = getIntent().getIntExtra("action", 0);
        cameraView.setFeatures(type);

        // Only 257 and 258 set a hint. Any other type leaves the camera view's default tip.
        if (type == 257) {
            cameraView.setTip(getString(R.string.click_camera));
        } else if (type == 258) {
            cameraView.setTip(getString(R.string.long_click_video));
        }

        cameraView.setMediaQuality(1600000);
        cameraView.setErrorLisenter(new ActivityDelegate() {
            @Override
            public void onError() {
                Intent intent = new Intent();
                // The code 103 lets the caller tell a camera failure apart from RESULT_OK.
                setResult(103, intent);
                finish();
            }

            //没有权限
            @Override
            public void onAudioPermissionError() {
                ToastUtils2.show("给点录音权限可以?");
            }
        });

        //JCameraView监听
        cameraView.setJCameraLisenter(new BannerTracker() {
            @Override
            public void recordSuccess(String url, Bitmap bitmap, long duration) {
                // The frame bitmap is saved to a file. Its dimensions, the recording duration and
                // both paths go into the result intent.
                String path = CameraFileUtil.saveBitmap("JCamera", bitmap);
                Intent intent = new Intent();
                intent.putExtra("image_width", bitmap.getWidth());
                intent.putExtra("image_height", bitmap.getHeight());
                intent.putExtra("video_time", duration);
                intent.putExtra("camera_image_path", path);
                intent.putExtra("camera_video_path", url);
                int width = bitmap.getWidth();
                // This result reaches the caller only through the static callback, not through
                // setResult. If no callback is set, the screen simply closes.
                if (resultCallback != null) {
                    resultCallback.onSuccess(intent);
                }
                finish();
            }

            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                final String path = CameraFileUtil.saveBitmap("JCamera", bitmap);
                Logger.d("============captureSuccess" + path);

                // The saved file path is turned into a file Uri and resolved back into a path,
                // which is what gets returned as "imagePath".
                String fileHttpPath = CameraFileUtil.getPathFromUri(Uri.fromFile(new File(path)));
                {
                    final Intent intent = new Intent();
                    intent.putExtra("imagePath", fileHttpPath);
                    Logger.d("============captureSuccess" + fileHttpPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        cameraView.setLeftClickListener(new CameraClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        cameraView.setRightClickListener(new CameraClickListener() {
            @Override
            public void onClick() {
                ToastUtils2.show("Right");
            }
        });

        // Action 100 switches the camera at startup and hides the switch button, so the user stays
        // on that camera.
        if (action == 100) {
            cameraView.getMachine().switchCamera(cameraView.getVideoView().getHolder(), 0.0f);
            cameraView.getSwitchButton(action)
                    .setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 19 and above, the window uses sticky immersive full screen and hides the
        // navigation bar. Older versions only hide the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera view is paused and resumed together with the activity.
        cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraView.onDestroy();
        // Clearing the static callback keeps a finished screen from being called back, or from
        // keeping its caller alive.
        resultCallback = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
