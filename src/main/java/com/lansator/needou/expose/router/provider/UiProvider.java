/*
 * A router service contract. Through it a caller asks for several Activity classes, the current
 * Activity and the top class, and sets a paying flag. The implementation decides what each of
 * these returns.
 */
package com.lansator.needou.expose.router.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UiProvider extends IProvider {

    Class<?> getMainActivityClass();

    Class<?> getPanelHidingActivityClass();

    Class<?> getFirstExcludedActivityClass();

    Class<?> getSecondExcludedActivityClass();

    Class<?> getNewAuthPage();

    Class<?> getOldAuthPage();

    Activity getCurrentActivity();

    Class<?> getTopClass();

    void setPaying(boolean paying);
}
