/*
 * Inflates the no-video layout straight into this frame once, at construction; the JvmOverloads
 * constructors let it be used from XML or code.
 */
package com.lansator.module_video_show.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lansator.module_video_show.databinding.LayoutPlayNoViewBinding

class NoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutPlayNoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
