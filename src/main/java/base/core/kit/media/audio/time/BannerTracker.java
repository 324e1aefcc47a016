package base.core.kit.media.audio.time;

/**
 * A clip's length in milliseconds as whole seconds, rounded.
 */
public class BannerTracker {

    public static int toRoundedSeconds(int durationMillis) {
        return Math.round(durationMillis / 1000f);
    }
}
