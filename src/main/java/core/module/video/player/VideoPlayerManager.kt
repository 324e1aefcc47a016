/*
 * Holds one lazily built ExoPlayer shared by every caller. `play` attaches it to the given
 * PlayerView, swaps in the caller's callback and url, and starts loading, so the previous caller
 * stops receiving events. Volume and repeat mode live in fields and are reapplied on each `play`,
 * so they outlast `release`. A single listener turns buffering, ready and error into callback
 * calls. `release` stops and frees the player and clears the callback, and the next `play` builds
 * a fresh player.
 */
package core.module.video.player

import android.content.Context

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The one video player of the video-show pages (ExoPlayer): the shown page hands it its view and
 * address; the sound setting and repeat mode hold for every page.
 */
object VideoPlayerManager {
    private var player: SimpleExoPlayer? = null
    private var callback: VideoPlayerCallback? = null
    private var url: String? = null
    private var volume = 1f
    private var repeatMode = Player.REPEAT_MODE_OFF

    /**
     * Added once, when the player is built. Other states, such as ended or idle, are ignored.
     */
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> callback?.onBuffering()
                Player.STATE_READY -> callback?.onPlay()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            callback?.onError()
        }
    }

    private fun player(context: Context): SimpleExoPlayer =
        player ?: SimpleExoPlayer.Builder(context.applicationContext).build().also {
            it.addListener(listener)
            player = it
        }

    fun play(view: PlayerView, url: String?, callback: VideoPlayerCallback) {
        val player = player(view.context)
        // The callback is replaced before prepare, so the new caller receives the buffering and
        // ready events of this load.
        this.callback = callback
        this.url = url
        view.player = player
        player.volume = volume
        player.repeatMode = repeatMode
        player.setMediaItem(MediaItem.fromUri(url ?: ""))
        player.prepare()
        player.playWhenReady = true
    }

    fun resume() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun stop() {
        player?.stop()
        // onStop fires even when no player has been built yet, as long as a callback is set.
        callback?.onStop()
    }

    fun release() {
        stop()
        player?.release()
        player = null
        callback = null
    }

    /**
     * Drops the loaded source when it is this address, so the next play loads it afresh.
     */
    fun resetSource(url: String?) {
        // Acts only when the url matches the one last passed to play; a null url does nothing.
        if (url != null && url == this.url) {
            player?.stop()
            player?.clearMediaItems()
        }
    }

    fun setVolume(volume: Float) {
        this.volume = volume
        player?.volume = volume
    }

    fun setRepeatMode(repeatMode: Int) {
        this.repeatMode = repeatMode
        player?.repeatMode = repeatMode
    }
}
