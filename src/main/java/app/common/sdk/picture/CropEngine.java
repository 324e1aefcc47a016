/*
 * Keeps the activity it was built with in a public final field.
 */
package app.common.sdk.picture;

import android.app.Activity;

import com.luck.picture.lib.engine.CropFileEngine;

public class CropEngine implements CropFileEngine {
    public final Activity activity;

    public CropEngine(Activity activity) {
        this.activity = activity;
    }
}
