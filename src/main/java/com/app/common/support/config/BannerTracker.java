package com.app.common.support.config;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Logs what went wrong with a permission request.
 */
public class BannerTracker implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w("BannerTracker", t);
    }
}
