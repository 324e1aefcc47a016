// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the frame data handed to a renderer listener.
package com.faceunity.core.entity;

public class FURenderFrameData {
}
