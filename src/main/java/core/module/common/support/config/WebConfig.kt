package core.module.common.support.config

import app.session.config.GlobalConfig

/**
 * Addresses of the app's web pages, on the app's server.
 */
object WebConfig {
    object WebUrls {
        val WEB_DIALOG_URL: String
            get() = GlobalConfig.baseUrl + "/h5/video-card-pay"
    }
}
