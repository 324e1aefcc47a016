// Stand-in for the ZEGO Express SDK (calls and streams): the engine, which hands out the media players it has created.
package im.zego.zegoexpress;

import java.util.ArrayList;
import java.util.List;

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
}
