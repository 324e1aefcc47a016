// Stand-in for the TradPlus inner ADX SDK (an ad service): whether landing pages open outside the app.
package com.tp.adx.open;

public class InnerSdk {
    private static boolean jumpWebViewOutSide;

    public static boolean isJumpWebViewOutSide() {
        return jumpWebViewOutSide;
    }

    public static void setJumpWebViewOutSide(boolean outSide) {
        jumpWebViewOutSide = outSide;
    }
}
