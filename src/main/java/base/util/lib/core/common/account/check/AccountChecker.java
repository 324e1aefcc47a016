package base.util.lib.core.common.account.check;

import android.text.TextUtils;

import app.settings.ActivityDelegate;

import com.jess.arms.base.BaseApplication;

import java.util.List;

/**
 * Tells the app's official accounts, which the config lists, from users.
 */
public class AccountChecker {
    public static boolean isSpecialAccount(String userId) {
        List<String> official = ActivityDelegate.getOfficialGroup(BaseApplication.application);
        return !TextUtils.isEmpty(userId) && official != null && official.contains(userId);
    }
}
