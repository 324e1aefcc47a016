// Stand-in for the FaceUnity beauty SDK (com.faceunity.core), the camera renderer with face tracking: the input of one rendered frame.
package com.faceunity.core.entity;

public class FURenderInputData {
}
