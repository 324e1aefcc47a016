package com.app.common.mvp.navigation

import android.app.Activity

/**
 * Back from a step of registration closes that step.
 */
class BackHandler {
    companion object {
        fun handleBack(activity: Activity) {
            activity.finish()
        }
    }
}
