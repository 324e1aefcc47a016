// Stand-in for the ZEGO Express SDK (calls and streams): a stream published in a room and the user who publishes it.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
}
