package app.lifecycle;

import app.framework.core.base.lifecycle.ApplicationLifecycle;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Empty implementation of {@link ApplicationLifecycle}.
 */

public class AppLifecycleAdapter implements ApplicationLifecycle {

    /**
     * Each callback does nothing, so a subclass overrides only the lifecycle hooks it needs.
     */
    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
