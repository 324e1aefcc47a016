// Stand-in for the ZEGO Express SDK (calls and streams): the sound level of a stream.
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelInfo {
    public float soundLevel;
}
