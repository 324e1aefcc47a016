// Stand-in for MVPArms' AppLifecycles (com.jess.arms, not served): the application hooks that a ConfigModule registers.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void initApp(@NonNull Application application);

    void onAppCreate(@NonNull Application application);
}
