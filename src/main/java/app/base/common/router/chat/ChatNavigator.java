package app.base.common.router.chat;

import android.content.Context;
import android.text.TextUtils;

import framework.common.route.helper.jump.AppRouter;

/**
 * Carries out what a web page asks the app for: "recharge" opens the gold top-up, an address opens
 * that page.
 */
public class ChatNavigator {
    public static void handleAction(Context context, String actionCode, String data, String pageFrom) {
        if (TextUtils.equals(actionCode, "recharge")) {
            AppRouter.openRechargeGolds(context, pageFrom);
        } else if (!TextUtils.isEmpty(data) && data.startsWith("http")) {
            AppRouter.openWebWithTitle(context, data, "");
        }
    }
}
