package app.session.call;

/**
 * State of the user's current call: the voice match under way and whether a room is shown.
 */
public class CallManager {
    private static final CallManager INSTANCE = new CallManager();

    public VoiceMatch voiceMatch;
    public boolean roomShown;
    public int roomType;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public void resetState() {
        voiceMatch = null;
    }

    public void setRoomStatus(boolean shown, int type) {
        roomShown = shown;
        roomType = type;
    }

    /**
     * A voice match room: the caller's (accord) and the answerer's (passive) streams.
     */
    public static class VoiceMatch {
        public String roomID;
        public String accordStreamID;
        public String passiveStreamID;
    }
}
