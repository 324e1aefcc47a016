// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the camera renderer drawing into a GL surface. Starting
// and releasing it tells its listener; it opens no camera and renders no frames.
package com.faceunity.core.renderer;

import android.opengl.GLSurfaceView;

import com.faceunity.core.entity.FUCameraConfig;
import com.faceunity.core.listener.OnGlRendererListener;

public class CameraRenderer {
    public final GLSurfaceView surfaceView;
    public final FUCameraConfig cameraConfig;
    public final OnGlRendererListener listener;
    public boolean rendering = false;

    public CameraRenderer(GLSurfaceView surfaceView, FUCameraConfig cameraConfig, OnGlRendererListener listener) {
        this.surfaceView = surfaceView;
        this.cameraConfig = cameraConfig;
        this.listener = listener;
    }

    public void onResume() {
        if (!rendering) {
            rendering = true;
            listener.onRendererCreated();
        }
    }

    public void onPause() {
        if (rendering) {
            rendering = false;
            listener.onRendererReleased();
        }
    }
}
