// Stand-in for the ZEGO Express SDK (calls and streams): the answer to loading a media player's resource.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
