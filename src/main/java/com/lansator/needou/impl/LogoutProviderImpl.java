/*
 * Registered under an ARouter path so other modules can reach logout through the LogoutProvider
 * interface. Each method forwards to the AccountLogout singleton, and the Activity and Context
 * variants of the IM logout both end in logoutIm.
 */
package com.lansator.needou.impl;

import app.session.logout.AccountLogout;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonsdk.utils.ImLogoutCallback;
import com.lansator.needou.expose.router.provider.LogoutProvider;

@Route(path = "/message/login_out_provider")
public class LogoutProviderImpl implements LogoutProvider {

    @Override
    public void logout(Activity activity, ImLogoutCallback logoutCallback) {
        AccountLogout.INSTANCE.logoutIm(activity,logoutCallback);
    }

    @Override
    public void logoutSilently(Activity activity) {
        AccountLogout.INSTANCE.logoutAndOpenLogin(activity);
    }

    @Override
    public void logoutWithContext(Context context, ImLogoutCallback logoutCallback) {
        AccountLogout.INSTANCE.logoutIm(context,logoutCallback);
    }

    /**
     * Does nothing, so the provider keeps no state of its own between calls.
     */
    @Override
    public void init(Context context) {

    }
}
