package core.app.feature.common;

/**
 * Keys of values kept in the local config cache.
 */
public class CacheKeys {
    public static final String EXIT_POP_SHOW_TIME = "exit_pop_show_time";
}
