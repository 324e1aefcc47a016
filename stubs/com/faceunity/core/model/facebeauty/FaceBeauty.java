// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: a face beauty effect loaded from its bundle.
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.entity.FUBundleData;

public class FaceBeauty {
    public final FUBundleData controlBundle;

    public FaceBeauty(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }
}
