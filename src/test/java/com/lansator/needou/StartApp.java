package com.lansator.needou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansator.needou.mvp.ui.activity.MainActivity;

import apiserver.ApiServer;
import app.session.config.GlobalConfig;
import framework.router.core.launcher.instance.RouterSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): with the API server stand-in running, opens the app as a user does, or the screen
 * of -Droute with -Dextras=k=v,k=v through the app's router (or the activity of -Dactivity, as an SDK starts its
 * own screen), prints the views of each screen shown and saves the last one under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Order matters: the server must be up and `GlobalConfig.baseUrl` pointed at it before any
     * screen starts making requests.
     */
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        GlobalConfig.baseUrl = server.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        // Both properties default to empty; leaving both empty takes the launcher path, like
        // tapping the app icon.
        String route = System.getProperty("route", "");
        String activity = System.getProperty("activity", "");
        Intent intent;
        if (route.isEmpty() && activity.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            Bundle extras = new Bundle();
            // With no `extras` property the split yields one empty string, which has no `=` and is
            // skipped, leaving the bundle empty.
            for (String pair : System.getProperty("extras", "").split(",")) {
                // A limit of 2 splits only at the first `=`, so `url=a=b` gives key `url` and
                // value `a=b`.
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    extras.putString(kv[0], kv[1]);
                    try {
                        // The same key is stored again as an int when the value parses. A bundle
                        // keeps one value per key, so `page=3` ends up as int 3 while `name=x`
                        // stays a string.
                        extras.putInt(kv[0], Integer.parseInt(kv[1]));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            if (!activity.isEmpty()) {
                // Pops one start already recorded on the application, so the next read at the
                // loop's start returns the activity launched here.
                shadowOf(app).getNextStartedActivity();
                app.startActivity(new Intent().setClassName(app, activity).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // The router either starts an activity, which is picked up as the next started
                // intent, or returns a fragment instance, which needs a host built for it.
                Object target = RouterSingleton.getRouter().build(route).with(extras).navigation(app);
                if (target instanceof Fragment) {
                    showFragment((Fragment) target);
                    server.stop();
                    // The fragment path saves its own screenshot, so the server is stopped and the
                    // activity loop is skipped.
                    return;
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        Activity shown = null;
        // Follows the chain of screens: each activity is built and set up, its view tree printed,
        // and whatever it starts next becomes the following screen, until none starts within the
        // wait.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== " + type.getName());
            print(shown.getWindow().getDecorView(), "");
            intent = StartTest.waitForNextScreen(shown);
        }
        server.stop();
        // Only the final screen in the chain is saved as an image.
        save(shown.getWindow().getDecorView(), shown.getClass().getSimpleName());
    }

    /** A dialog fragment opens over the main screen, a page inside an activity of its own. */
    private static void showFragment(Fragment fragment) throws Exception {
        boolean dialog = fragment instanceof DialogFragment;
        // A dialog needs a full `MainActivity` behind it; a page only needs a plain
        // `AppCompatActivity` to sit in.
        Class<? extends FragmentActivity> hostType = dialog ? MainActivity.class : AppCompatActivity.class;
        FragmentActivity host = Robolectric.buildActivity(hostType).setup().get();
        if (dialog) {
            ((DialogFragment) fragment).show(host.getSupportFragmentManager(), fragment.getClass().getSimpleName());
        } else {
            // Adding to `android.R.id.content` puts the page in the host's content frame.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        // About 3 seconds of both real and looper time (300 × 10 ms), so background loads and
        // delayed posts can finish before capture.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A dialog draws in its own window, so its decor view is captured instead of the host's.
        View root = dialog ? ((DialogFragment) fragment).requireDialog().getWindow().getDecorView() : host.getWindow().getDecorView();
        System.out.println("== " + fragment.getClass().getName());
        print(root, "");
        save(root, fragment.getClass().getSimpleName());
    }

    private static void save(View root, String name) throws Exception {
        // The path is relative to the working directory; `mkdirs` creates `target/screens` on
        // first use.
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the root's laid-out size, so the view must already be measured and laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views with an id print as `#name`; views without one print no id.
        String id = view.getId() == View.NO_ID ? "" : " #" + entryName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // One line per view with its class, id and any text; children follow indented two more
        // spaces per level, depth first.
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // Ids with no resource entry make the lookup throw, so the raw number is printed
            // instead.
            return String.valueOf(view.getId());
        }
    }
}
