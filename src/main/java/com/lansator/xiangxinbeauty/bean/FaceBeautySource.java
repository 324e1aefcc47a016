/*
 * Builds the default face-beauty effect from the beautification bundle at a fixed asset path; each
 * call returns a new object.
 */
package com.lansator.xiangxinbeauty.bean;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.facebeauty.FaceBeauty;

/**
 * 美颜数据来源
 */
public class FaceBeautySource {
    public static final String BUNDLE_FACE_BEAUTIFICATION = "graphics/face_beautification.bundle";

    /**
     * 默认美颜
     */
    public static FaceBeauty getDefaultFaceBeauty() {
        return new FaceBeauty(new FUBundleData(BUNDLE_FACE_BEAUTIFICATION));
    }
}
