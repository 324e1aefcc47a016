/*
 * Remembers the Application only on the first init call made in the main process.
 */
package app.main;

import android.app.Application;

/**
 * Runs the once-per-process set-up of the app's main process.
 */
public class ProcessHelper {
    private static final ProcessHelper INSTANCE = new ProcessHelper();
    private Application application;

    public static ProcessHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        // Returns early if an Application is already stored, or if the current process name
        // differs from the package name, as it does in any secondary process.
        if (this.application != null || !application.getPackageName().equals(Application.getProcessName())) {
            return;
        }
        this.application = application;
    }
}
