// Stand-in for PictureSelector (io.github.lucksiege:pictureselector), whose builder chain the code calls under other member
// names: the picker's settings, then forResult starts the system's image picker; its compress engine compresses the pick.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionModel {
    static PictureSelectionModel started;

    final Activity activity;
    CompressFileEngine compressEngine;
    private final int mimeType;
    private int maxSelectNum = 1;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    public PictureSelectionModel isCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setPermissionInterceptor(OnPermissionsInterceptListener listener) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel setSelectorStyle(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionModel setResultFilter(OnQueryFilterListener listener) {
        return this;
    }

    /**
     * Unlike PictureSelector, which opens its own picker screen, this stub sends
     * ACTION_GET_CONTENT to the system. It keeps this model so obtainSelectorList can run its
     * compress engine, and ignores the camera, crop, GIF, style, filter and permission settings.
     */
    public void forResult(int requestCode) {
        started = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType == 1 ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
