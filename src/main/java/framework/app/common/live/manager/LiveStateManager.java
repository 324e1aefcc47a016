package framework.app.common.live.manager;

/**
 * The signed-in user's live state: -1 outside any live room.
 */
public class LiveStateManager {
    private static final LiveStateManager INSTANCE = new LiveStateManager();
    private int state = -1;

    public static LiveStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
