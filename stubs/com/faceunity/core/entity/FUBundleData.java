// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the path of an effect bundle.
package com.faceunity.core.entity;

public class FUBundleData {
    public final String path;

    public FUBundleData(String path) {
        this.path = path;
    }
}
