package com.lansator.needou.commonsdk.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread, later if asked; a task posted here can be taken back.
 */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnUiThread(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun removeCallbacks(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }
}
