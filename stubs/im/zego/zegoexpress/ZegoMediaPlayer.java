// Stand-in for the ZEGO Express SDK (calls and streams): a media player. It keeps the resource, canvas, volume,
// repeat flag and play state it is given and reports state changes to its event handler; it decodes nothing.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;

public class ZegoMediaPlayer {
    public String resource;
    public ZegoCanvas canvas;
    public int volume;
    public boolean repeat;
    public long progressInterval;
    public ZegoMediaPlayerState state;
    public IZegoMediaPlayerEventHandler handler;

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        this.handler = handler;
    }

    public void setProgressInterval(long millisecond) {
        progressInterval = millisecond;
    }

    /**
     * The callback runs at once on the calling thread here, while ZEGO's player answers after
     * loading in the background.
     */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        resource = path;
        callback.onLoadResourceCallback(path == null || path.isEmpty() ? 1008001 : 0);
    }

    public void start() {
        if (resource != null) {
            setState(ZegoMediaPlayerState.PLAYING);
        }
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            setState(ZegoMediaPlayerState.PAUSING);
        }
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) {
            setState(ZegoMediaPlayerState.PLAYING);
        }
    }

    public void stop() {
        setState(ZegoMediaPlayerState.NO_PLAY);
    }

    public void setPlayVolume(int volume) {
        this.volume = volume;
    }

    public void enableRepeat(boolean enable) {
        repeat = enable;
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Always 0 here, where ZEGO gives the loaded resource's length.
     */
    public long getTotalDuration() {
        return 0;
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        if (handler != null) {
            handler.onMediaPlayerStateUpdate(this, newState, 0);
        }
    }
}
