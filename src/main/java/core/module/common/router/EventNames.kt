package core.module.common.router

/**
 * Names under which the app keeps and posts its events' data.
 */
object EventNames {
    const val KEY_LAST_SHOW_TIME = "KEY_LAST_SHOW_TIME"
}
