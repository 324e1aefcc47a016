/*
 * Opens the big-image viewer the way a profile does, with ApiServerRule answering network calls.
 * openProfilePhotos calls AppRouter.openBigImageWithList from a bare host activity, takes the
 * Intent it started and builds the viewer from it. The tests check the like counter and the
 * returned result list, and that an empty photo list closes the screen.
 */
package com.lansator.needou.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServerRule;
import framework.common.route.helper.jump.AppRouter;

import com.lansator.needou.expose.model.UserPhotoBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumBigImageActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static AlbumBigImageActivity openProfilePhotos(ArrayList<UserPhotoBean> photos) {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // The viewer sees only what the router puts into the Intent: the photo list, the start
        // position 0 and the owner's id, name and avatar.
        AppRouter.openBigImageWithList(true, profile, 7, 1, "20001", "小雨", "/avatars/20001.jpg", photos, 0);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        return Robolectric.buildActivity(AlbumBigImageActivity.class, intent).setup().get();
    }

    @Test
    public void profilePhotoLikeCountsOnceAndIsReturned() {
        UserPhotoBean photo = new UserPhotoBean();
        photo.setUrl("/photos/1.jpg");
        photo.setLikes(5);
        AlbumBigImageActivity viewer = openProfilePhotos(new ArrayList<>(Arrays.asList(photo)));
        assertEquals("5", viewer.likeText.getText().toString());
        viewer.likeLayout.performClick();
        // The second tap must not add another like, so the count moves from 5 to 6 only once.
        viewer.likeLayout.performClick();
        assertEquals("6", viewer.likeText.getText().toString());
        // The result list carries 0, matching the position of the single liked photo.
        assertEquals(Arrays.asList(0), shadowOf(viewer).getResultIntent().getIntegerArrayListExtra("result"));
    }

    @Test
    public void emptyListClosesWithItsMessage() {
        AlbumBigImageActivity viewer = openProfilePhotos(new ArrayList<>());
        // The toast and the finish happen in posted work, so a second of main-looper time runs
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("图片已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }
}
