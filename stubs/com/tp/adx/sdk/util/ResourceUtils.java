// Stand-in for the TradPlus inner ADX SDK (an ad service): finds the app's layouts and views by name.
package com.tp.adx.sdk.util;

import android.content.Context;

public class ResourceUtils {

    public static int getLayoutIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getViewIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
