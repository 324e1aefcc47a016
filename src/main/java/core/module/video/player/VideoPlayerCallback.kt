package core.module.video.player

/**
 * What the shared video player reports about the video it plays.
 */
interface VideoPlayerCallback {
    fun onPlay() {}

    fun onBuffering() {}

    fun onError() {}

    fun onStop() {}
}
