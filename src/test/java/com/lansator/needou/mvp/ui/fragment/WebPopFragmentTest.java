/*
 * Drives the routed web popup fragment through Robolectric. show builds the fragment from the
 * "/app/web_dialog" route with an Intent of page options, attaches it to a fresh activity and
 * drains the main looper, so the dialog is on screen before any test looks at it. The tests then
 * read the fragment's fields directly and call its WebCallback to push upload results back into
 * the WebView. While background work finishes, they keep running the main looper.
 */
package com.lansator.needou.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import androidx.fragment.app.FragmentActivity;

import base.module.core.ui.config.AppState;
import lib.ui.widget.dialog.loading.view.LoadingDialog;
import framework.router.core.launcher.instance.RouterSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPopFragmentTest {

    /**
     * All options travel as one Intent parcelable under the "object" key. Idling the looper
     * afterwards runs the show transaction and first layout, which are posted rather than run at
     * once.
     */
    private static WebPopFragment show(Intent page) {
        WebPopFragment fragment = (WebPopFragment) RouterSingleton.getRouter().build("/app/web_dialog").withParcelable("object", page).navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "web");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void routeOpensThePageWithItsOptions() {
        String url = "http://127.0.0.1/help";
        WebPopFragment fragment = show(new Intent().putExtra("url", url).putExtra("btnBack", true).putExtra("height", 60));
        // The test never puts isDialog, so its presence shows that the fragment marks the launch
        // intent itself.
        assertEquals(url, fragment.launchIntent.getStringExtra("url"));
        assertTrue(fragment.launchIntent.getBooleanExtra("isDialog", false));
        assertEquals(View.VISIBLE, fragment.backButton.getVisibility());
        assertEquals(View.GONE, fragment.closeButton.getVisibility());
        int screenHeight = fragment.getResources().getDisplayMetrics().heightPixels;
        // The height value 60 is applied as a percentage of screen height. On a 2000-pixel-tall
        // screen that gives a content height of 1200 pixels.
        assertEquals((int) (screenHeight * 0.6f), fragment.contentLayout.getLayoutParams().height);
        assertEquals(url, fragment.webView.getUrl());
        assertTrue(fragment.presenter != null);

        // Without closeOnClickOverlay, a tap on the overlay leaves the dialog open.
        fragment.overlayView.performClick();
        assertTrue(fragment.getDialog().isShowing());
    }

    @Test
    public void uploadedPhotoGoesBackToThePage() throws Exception {
        WebPopFragment fragment = show(new Intent().putExtra("url", "http://127.0.0.1/album"));
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The callback reaches the fragment only through a WeakReference. The test holds the
        // fragment in a local variable, so it stays reachable for the whole upload.
        new WebPopFragment.WebCallback(new WeakReference<>(fragment)).uploadFile(photo.getPath(), "a.jpg", 7, true);
        // The upload finishes off the main thread. The loop waits up to about five seconds (500
        // rounds of 10 ms) and runs whatever was posted back each round, stopping once the WebView
        // has loaded a javascript: URL.
        for (int i = 0; i < 500 && !fragment.webView.getUrl().startsWith("javascript:"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("javascript:uploadPhoto('7','https://YOUR_COS_BUCKET.cos.ap-guangzhou.myqcloud.com/image/a.jpg')", fragment.webView.getUrl());
    }

    @Test
    public void aFailedUploadClosesTheLoadingDialog() throws Exception {
        WebPopFragment fragment = show(new Intent().putExtra("url", "http://127.0.0.1/album"));
        File missing = new File(Files.createTempDirectory("upload").toFile(), "gone.jpg");
        new WebPopFragment.WebCallback(new WeakReference<>(fragment)).uploadFile(missing.getPath(), "gone.jpg", 7, true);
        // The loading dialog must already be showing right after the call, before any looper work
        // has run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        // A failed upload leaves the page URL unchanged, so no javascript callback reached the
        // page.
        assertEquals("http://127.0.0.1/album", fragment.webView.getUrl());
    }

    @Test
    public void uncancelablePageKeepsTheDialogOpen() {
        // closeOnClickOverlay is set to true so the test shows that this page's rule wins over the
        // overlay option.
        WebPopFragment fragment = show(new Intent().putExtra("url", AppState.RouteConstants.UNCANCELABLE_PAGE).putExtra("closeOnClickOverlay", true));
        fragment.overlayView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getDialog().isShowing());
        assertFalse(shadowOf(fragment.getDialog()).isCancelable());
    }
}
