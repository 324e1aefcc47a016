/*
 * Plays SVGA files on one SVGA view. init must run first: until it does, show returns at once
 * because no view is held. show decodes the address with the parser and, once decoding completes,
 * sets the loop count and drawable and starts playback. release stops and clears the view and
 * drops both references, so later shows do nothing until init runs again.
 */
package com.videoshow.feature.media

import android.app.Activity

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL

/**
 * Plays a gift's SVGA animation in the screen's SVGA view, as many times as the gift was sent.
 */
class GiftSvgaPlayer {
    private var parser: SVGAParser? = null
    private var imageView: SVGAImageView? = null

    fun init(activity: Activity, imageView: SVGAImageView) {
        this.imageView = imageView
        parser = SVGAParser().apply { init(activity) }
    }

    fun show(url: String?, svgaUrl: String, playNum: Int, nums: String?) {
        val view = imageView ?: return
        parser?.decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // A playNum of 0 or below still plays once, while 3 plays three loops.
                view.setLoops(if (playNum > 0) playNum else 1)
                view.setImageDrawable(SVGADrawable(videoItem))
                view.startAnimation()
            }

            override fun onError() {
            }
        }, null)
    }

    fun release() {
        // Passing true also clears the frame left on the view.
        imageView?.stopAnimation(true)
        imageView = null
        parser = null
    }
}
