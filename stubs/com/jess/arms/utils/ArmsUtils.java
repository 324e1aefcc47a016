// Stand-in for MVPArms' ArmsUtils (com.jess.arms, not served): finds the AppComponent of the running BaseApplication; converts dp to pixels.
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainComponent(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
