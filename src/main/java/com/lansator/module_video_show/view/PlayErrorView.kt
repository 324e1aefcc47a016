/*
 * Inflates the play-error layout into this frame and keeps its binding, so setOnRetry can hook the
 * retry text; each call replaces the previous callback.
 */
package com.lansator.module_video_show.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lansator.module_video_show.databinding.LayoutPlayErrorViewBinding

class PlayErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutPlayErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnRetry(onRetry: () -> Unit) {
        binding.tvRetry.setOnClickListener { onRetry() }
    }
}
