package lib.app.common.ui.pay;

import framework.common.route.helper.jump.AppRouter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows the pay dialogs a screen offers when the user can't pay for what it asks.
 */
public class PayDialogHelper {

    public static void showRecharge(FragmentActivity activity) {
        show(activity, AppRouter.getFastPayDialog(activity, true, null), "fast_pay");
    }

    public static void showCardPurchase(FragmentActivity activity) {
        show(activity, (DialogFragment) AppRouter.buildRoute("/user/buy_video_card_dialog").navigation(activity), "buy_video_card");
    }

    private static void show(FragmentActivity activity, DialogFragment dialog, String tag) {
        if (dialog != null) {
            dialog.show(activity.getSupportFragmentManager(), tag);
        }
    }
}
