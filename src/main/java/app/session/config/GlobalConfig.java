package app.session.config;

/**
 * App-wide state: the API server's address and what the user is doing now.
 */
public class GlobalConfig {
    public static String baseUrl = "";
    public static boolean isMatchingVoice;
    public static boolean isCalling;
    public static boolean isInVoiceRoom;
}
