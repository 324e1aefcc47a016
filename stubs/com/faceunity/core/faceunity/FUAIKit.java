// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the tracking kit, holding how many faces, bodies and hands
// the processors track. No camera feeds it here, so the counts stay as they are set.
package com.faceunity.core.faceunity;

public class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();

    public int faceTrackCount;
    public int humanTrackCount;
    public int handTrackCount;

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public int getFaceTrackCount() {
        return faceTrackCount;
    }

    public int getHumanTrackCount() {
        return humanTrackCount;
    }

    public int getHandTrackCount() {
        return handTrackCount;
    }
}
