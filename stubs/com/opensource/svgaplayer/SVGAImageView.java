// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), a renderer not served: it
// shows its drawable as an ImageView and keeps the play state; a play of a counted number of loops
// ends on the next frame of the main looper, an endless one (loops 0) runs until stopped.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private boolean animating;
    private SVGACallback callback;
    private SVGAClickAreaListener clickAreaListener;
    private final Runnable finish = this::onPlayFinished;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setOnAnimKeyClickListener(SVGAClickAreaListener listener) {
        clickAreaListener = listener;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        stopAnimation(false);
        animating = true;
        if (loops > 0) {
            // A counted play ends one main-looper turn after it starts, not after its frames play
            // out, and it starts without a drawable, where the real view needs a drawable to play
            // at all.
            post(finish);
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        if (callback != null) {
            // Reports frame 0 whatever the percentage, where the real view works out the frame
            // from the animation's frame count.
            callback.onStep(0, percentage);
        }
        if (andPlay) {
            startAnimation();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(finish);
        animating = false;
        if (clear) {
            clear();
        }
    }

    public void clear() {
        setImageDrawable(null);
    }

    private void onPlayFinished() {
        stopAnimation();
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
