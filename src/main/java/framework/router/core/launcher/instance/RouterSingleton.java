/*
 * Wraps ARouter. init registers four route tables by class name through LogisticsCenter's
 * non-public register method, then calls ARouter.init. The instance methods forward build,
 * navigation and inject to the ARouter singleton.
 */
package framework.router.core.launcher.instance;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

public final class RouterSingleton {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    /**
     * Each name is the shared prefix plus a table suffix; for example, ROUTES plus "Root$$app"
     * names the root table of the app module.
     */
    private static final String[] ROUTE_TABLES = {
            ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi",
            ROUTES + "Root$$app", ROUTES + "Providers$$app"};
    private static final RouterSingleton INSTANCE = new RouterSingleton();

    private RouterSingleton() {
    }

    public static void init(Application application) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            // register is not public, so it must be made accessible before invoke. It is static,
            // hence the null target.
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing method or table class, stops init with an
            // unchecked exception before ARouter is initialised.
            throw new IllegalStateException(e);
        }
        // Called only after every table in ROUTE_TABLES has been registered.
        ARouter.init(application);
    }

    public static RouterSingleton getInstance() {
        return INSTANCE;
    }

    public static ARouter getRouter() {
        return ARouter.getInstance();
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        // Identical to navigation.
        return navigation(service);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
