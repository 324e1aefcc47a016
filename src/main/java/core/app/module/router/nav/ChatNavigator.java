package core.app.module.router.nav;

import android.content.Context;
import android.text.TextUtils;

import framework.router.core.launcher.instance.RouterSingleton;

/**
 * Opens an in-app link, the route path of a page.
 */
public class ChatNavigator {

    public static void openCampLink(Context context, String link, String title, String from) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        RouterSingleton.getRouter().build(link).withString("title", title).withString("pageFrom", from).navigation(context);
    }
}
