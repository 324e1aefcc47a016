// Stand-in for the ZEGO Express SDK (calls and streams): the state of playing a remote stream.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    PLAYING(2);

    private final int value;

    ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
