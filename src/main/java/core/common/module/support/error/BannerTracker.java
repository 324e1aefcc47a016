/*
 * Handles a failed request by toasting the throwable's message. String.valueOf turns a null
 * message into the text "null" instead of failing.
 */
package core.common.module.support.error;

import android.content.Context;

import com.hjq.toast.Toaster;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Shows a failed request's message.
 */
public class BannerTracker implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Toaster.show(String.valueOf(t.getMessage()));
    }
}
