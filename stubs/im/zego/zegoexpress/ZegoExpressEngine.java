// Stand-in for the ZEGO Express SDK (calls and streams): the engine, which hands out the media players it has created
// and reports every room login as done.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZegoExpressEngine {
    public final List<ZegoMediaPlayer> mediaPlayers = new ArrayList<>();

    public ZegoMediaPlayer createMediaPlayer() {
        ZegoMediaPlayer player = new ZegoMediaPlayer();
        mediaPlayers.add(player);
        return player;
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        mediaPlayers.remove(mediaPlayer);
    }

    public void loginRoom(String roomID, ZegoUser user, IZegoRoomLoginCallback callback) {
        callback.onRoomLoginResult(0, new JSONObject());
    }
}
