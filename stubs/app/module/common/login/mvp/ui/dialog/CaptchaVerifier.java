// Stand-in for the app's captcha check over a captcha service (a verification service, not rebuilt): no captcha can be solved here, so none passes.
package app.module.common.login.mvp.ui.dialog;

import android.app.Activity;

public class CaptchaVerifier {

    public interface Callback {
        void onSuccess(String recaptchaToken);
    }

    public CaptchaVerifier(Activity activity, Callback callback) {
    }

    public void show() {
    }
}
