/*
 * A router service contract for signing out, with three entry points. Two take an Activity and a
 * Context, each with an ImLogoutCallback; logoutSilently takes only an Activity and no callback.
 */
package com.lansator.needou.expose.router.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lansator.needou.commonsdk.utils.ImLogoutCallback;

public interface LogoutProvider extends IProvider {

    void logout(Activity activity, ImLogoutCallback logoutCallback);

    void logoutSilently(Activity activity);

    void logoutWithContext(Context context, ImLogoutCallback logoutCallback);
}
