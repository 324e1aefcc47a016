// Stand-in for the ZEGO Express SDK (calls and streams): the first frame a media player renders.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerFirstFrameEvent {
    VIDEO_RENDERED(1);

    private final int value;

    ZegoMediaPlayerFirstFrameEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
