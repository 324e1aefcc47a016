package lib.common.util.screen;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Screen brightness of a window and dp sizes.
 */
public class ScreenUtils {

    /**
     * A brightness from 0 to 1 for this window; a negative one gives the system's back.
     */
    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness;
        activity.getWindow().setAttributes(params);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
