package app.base.common.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public class AppContextHolder {

    private static Context appContext;

    public static void init(Application application) {
        appContext = application;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
