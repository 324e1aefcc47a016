// Stand-in for the MSA device-id SDK helper (a device SDK, not rebuilt): this device offers no OAID, so every request reports an error.
package com.lansator.needou.login.thirdparty;

import android.content.Context;

public class MiitHelper {

    public interface IdCallback {
        void onSuccess(String oaid);

        void onError(int errorCode);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        callback.onError(-1);
    }
}
