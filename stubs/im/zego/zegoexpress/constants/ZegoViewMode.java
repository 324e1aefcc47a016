// Stand-in for the ZEGO Express SDK (calls and streams): how a view fits the video.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FILL(1);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
