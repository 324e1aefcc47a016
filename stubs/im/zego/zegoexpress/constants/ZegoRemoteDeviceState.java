// Stand-in for the ZEGO Express SDK (calls and streams): the state of a remote user's microphone, camera or speaker.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0),
    NOT_SUPPORT(8);

    private final int value;

    ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
