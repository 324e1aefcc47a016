package core.app.feature.common;

/**
 * Keys of values kept in the local config cache.
 */
public class CacheKeys {
    public static final String EXIT_POP_SHOW_TIME = "exit_pop_show_time";
    public static final String KEY_VIDEO_RECHARGE_TIP_TIME = "key_video_recharge_tip_time";
}
