// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the render kit, holding the beauty effect applied to
// rendered frames until it is released.
package com.faceunity.core.faceunity;

import com.faceunity.core.model.facebeauty.FaceBeauty;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    public FaceBeauty faceBeauty;

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public void release() {
        faceBeauty = null;
    }
}
