// Stand-in for the TradPlus inner ADX SDK (an ad service): its debug log.
package com.tp.adx.sdk.util;

import android.util.Log;

public class InnerLog {

    public static void v(String msg) {
        v("InnerSDK", msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
