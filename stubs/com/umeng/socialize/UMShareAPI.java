// Stand-in for Umeng's share SDK (com.umeng.socialize, share-core not served): no share or sign-in is ever started, so a
// returning activity result has no pending share to finish.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
