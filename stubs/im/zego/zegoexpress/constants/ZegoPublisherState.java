// Stand-in for the ZEGO Express SDK (calls and streams): the state of publishing the local stream.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
