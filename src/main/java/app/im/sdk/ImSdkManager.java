package app.im.sdk;

/**
 * Whether the IM SDK is ready for a signed-in user.
 */
public class ImSdkManager {
    private static boolean ready = true;

    public static void release() {
        ready = false;
    }

    public static void reset() {
        ready = true;
    }
}
