// Stand-in for the app's Alipay payment (Alipay SDK's PayTask, billing, can't be had): takes the order string and answers
// the Alipay result status of the payment, "6001" (the user left without paying) unless a test sets another with setResult.
package lib.module.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ChatNavigator {
    private static String result = "6001";

    private String orderInfo;

    public interface PayListener {
        void onResult(String result, String memo);
    }

    public ChatNavigator(Activity activity) {
    }

    public static void setResult(String status) {
        result = status;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void pay(PayListener listener) {
        String status = orderInfo == null || orderInfo.isEmpty() ? "4000" : result;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(status, ""));
    }
}
