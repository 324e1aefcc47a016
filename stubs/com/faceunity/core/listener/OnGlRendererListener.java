// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the listener of a renderer's life and frames.
package com.faceunity.core.listener;

import com.faceunity.core.entity.FURenderFrameData;
import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;

public interface OnGlRendererListener {
    void onRendererCreated();

    void onSurfaceChanged(int width, int height);

    void onRenderBefore(FURenderInputData inputData);

    void onRenderAfter(FURenderOutputData outputData, FURenderFrameData frameData);

    void onFrameRendered();

    void onRendererReleased();
}
