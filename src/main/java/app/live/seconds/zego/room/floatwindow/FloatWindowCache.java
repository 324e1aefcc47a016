package app.live.seconds.zego.room.floatwindow;

/**
 * Where the user last left the float window, so that it comes back there in the next activity.
 */
public class FloatWindowCache {
    public static final FloatWindowCache instance = new FloatWindowCache();

    public boolean saved = false;
    public float x;
    public float y;

    public void save(float x, float y) {
        this.x = x;
        this.y = y;
        saved = true;
    }

    public void clear() {
        saved = false;
        x = 0;
        y = 0;
    }
}
