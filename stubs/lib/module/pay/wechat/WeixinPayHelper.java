// Stand-in for the WeChat Pay SDK (billing, can't be had): answers a WeChat Pay result code for the prepared order, -2
// (the user left without paying) unless a test's own call has set another answer.
package lib.module.pay.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class WeixinPayHelper {
    private static int nextCode = -2;

    public interface PayListener {
        void onResult(int code);
    }

    public WeixinPayHelper(Activity activity) {
    }

    public WeixinPayHelper(Activity activity, String appId) {
    }

    public static void setNextCode(int code) {
        nextCode = code;
    }

    public void prepare(String timestamp, String noncestr, String prepayid, String partnerid, String sign) {
    }

    public void pay(PayListener listener) {
        int code = nextCode;
        nextCode = -2;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code));
    }
}
