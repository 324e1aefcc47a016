// Stand-in for the Alipay SDK pay task (billing, can't be had): answers an Alipay result status for the order, "6001"
// (the user left without paying) unless a test's own call has set another answer.
package lib.module.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ChatNavigator {
    private static String nextResult = "6001";
    private String orderInfo;

    public interface PayListener {
        void onResult(String result, String memo);
    }

    public ChatNavigator(Activity activity) {
    }

    public static void setNextResult(String result) {
        nextResult = result;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void pay(PayListener listener) {
        String result = nextResult;
        nextResult = "6001";
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result, orderInfo));
    }
}
