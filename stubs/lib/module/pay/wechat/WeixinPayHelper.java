// Stand-in for the app's WeChat payment (WeChat Pay SDK, billing, can't be had): takes the prepaid order and answers the
// WeChat Pay result code, -2 (the user left without paying) unless a test sets another with setResult.
package lib.module.pay.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class WeixinPayHelper {
    private static int result = -2;

    private String prepayId;

    public interface PayListener {
        void onResult(int code);
    }

    public WeixinPayHelper(Activity activity) {
    }

    public WeixinPayHelper(Activity activity, String weixinId) {
    }

    public static void setResult(int code) {
        result = code;
    }

    public void prepare(String timestamp, String nonceStr, String prepayId, String partnerId, String sign) {
        this.prepayId = prepayId;
    }

    public void pay(PayListener listener) {
        int code = prepayId == null || prepayId.isEmpty() ? -1 : result;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code));
    }
}
