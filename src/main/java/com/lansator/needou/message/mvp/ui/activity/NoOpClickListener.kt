/*
 * A click listener that does nothing, set on views to consume taps.
 */
package com.lansator.needou.message.mvp.ui.activity

import common.core.ui.base.listener.SingleClickListener

/**
 * 用于拦截点击事件
 */
class NoOpClickListener : SingleClickListener() {
    override fun onSingleClick() {
        // Do nothing
    }
}
