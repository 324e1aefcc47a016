/*
 * Listener for a video's start, pause, finish and progress.
 */
package base.player.callback;

public interface VideoCallback {
    void onStart();

    void onPause();

    void onFinished();

    void onProgress(int progress, double percent);
}
