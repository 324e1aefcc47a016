/*
 * Tests the audio recording widget by sending touch events to its record icon and advancing the
 * main-looper clock, so the widget's timers see recording time pass. audioState is 1 while the
 * icon is held and 2 once a recording is kept. It is 3 during playback and returns to 0 when a
 * recording is dropped or discarded. The last test covers the trend exit popup using the same
 * activity.
 */
package com.lansator.needou.trend.mvp.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.ui.popup.TrendExitPopup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordViewTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void touch(AudioRecordView view, int action) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; only the
        // action matters here.
        view.recordIcon.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    private AudioRecordView record(Duration length) {
        AudioRecordView view = new AudioRecordView(activity);
        touch(view, MotionEvent.ACTION_DOWN);
        assertEquals(1, view.audioState);
        // idleFor advances the looper clock by the given length, running the widget's timers as if
        // the icon were held that long.
        shadowOf(Looper.getMainLooper()).idleFor(length);
        touch(view, MotionEvent.ACTION_UP);
        return view;
    }

    @Test
    public void recordStopPlayAndSubmit() {
        AudioRecordView view = record(Duration.ofSeconds(6));
        assertEquals(2, view.audioState);
        // Holding for six seconds gives a duration of 6000 ms and the label "6s".
        assertEquals(6000, view.duration);
        assertEquals("6s", view.durationText.getText().toString());
        String[] submitted = new String[1];
        view.setOnRecordAudioListener((path, duration) -> submitted[0] = path + ":" + duration);

        // Registering 6000 ms of media for the recorded path lets the shadow MediaPlayer prepare
        // and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(view.audioPath), new ShadowMediaPlayer.MediaInfo(6000, 0));
        view.recordIcon.performClick();
        assertEquals(3, view.audioState);
        assertEquals("点击停止", view.recordText.getText().toString());
        view.rightIcon.performClick();
        assertEquals(2, view.audioState);
        // The listener receives the recorded path and the duration in milliseconds.
        assertEquals(view.audioPath + ":6000", submitted[0]);

        view.leftIcon.performClick();
        assertEquals(0, view.audioState);
        // Discarding also clears audioPath to an empty string.
        assertEquals("", view.audioPath);
    }

    @Test
    public void tooShortRecordingIsDropped() {
        AudioRecordView view = record(Duration.ofSeconds(2));
        assertEquals(0, view.audioState);
        // Two seconds is too short, so the recording is dropped and a toast is shown.
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingStopsItselfAtSixtySeconds() {
        AudioRecordView view = new AudioRecordView(activity);
        touch(view, MotionEvent.ACTION_DOWN);
        // With no ACTION_UP, 61 seconds of looper time shows that the widget stops itself and caps
        // duration at 60000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(2, view.audioState);
        assertEquals(60000, view.duration);
    }

    @Test
    public void exitPopupLeavesOrStays() {
        TrendExitPopup popup = new TrendExitPopup(activity);
        popup.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // btn_confirm only closes the popup; btn_cancel is the button that finishes the activity.
        popup.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());
        popup.showPopupWindow();
        popup.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
