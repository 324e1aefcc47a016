/*
 * No-op base for AppLifecycles, so a subclass overrides only the hooks it needs. Every callback
 * here, onTerminate included, ignores its argument and does nothing.
 */
package app.lifecycle;

import com.jess.arms.base.delegate.AppLifecycles;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Empty implementation of {@link AppLifecycles}.
 */

public class AppLifecycleAdapter implements AppLifecycles {

    @Override
    public void onAppCreate(@NonNull Application application) {

    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void initApp(@NonNull Application application) {

    }

    public void onTerminate(@NonNull Application application) {

    }
}
