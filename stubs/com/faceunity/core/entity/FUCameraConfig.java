// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the camera settings of a renderer, left at their defaults.
package com.faceunity.core.entity;

public class FUCameraConfig {
}
