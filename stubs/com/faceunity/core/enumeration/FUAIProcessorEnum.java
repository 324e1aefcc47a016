// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: what a tracking processor tracks.
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum {
    FACE_PROCESSOR,
    HUMAN_PROCESSOR,
    HAND_GESTURE_PROCESSOR
}
