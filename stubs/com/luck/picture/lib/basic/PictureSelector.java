// Stand-in for PictureSelector (io.github.lucksiege:pictureselector): opens the system's image picker for a result and reads
// the picked file back from that result, with the copy the started picker's compress engine made.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null) {
            LocalMedia media = new LocalMedia(uri.getPath());
            PictureSelectionModel picker = PictureSelectionModel.started;
            if (picker != null && picker.compressEngine != null) {
                media.setCompressPath(picker.compressEngine.onStartCompress(picker.activity, media.getRealPath()));
            }
            result.add(media);
        }
        return result;
    }
}
