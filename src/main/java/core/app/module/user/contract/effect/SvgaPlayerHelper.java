/*
 * Plays SVGA files on one fixed view. Both playSvga forms build a dynamic entity and hand it to
 * play. play decodes the address through the shared SvgaLoader and, once decoding completes, sets
 * the drawable, loop count and start. The first form plays with no replaced content; the second
 * draws each map entry's text into the slot named by its key and plays once.
 */
package core.app.module.user.contract.effect;

import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.svga.gift.SvgaLoader;

import java.util.Map;

/**
 * Plays a gift's SVGA animation on its view as many times as the gift asks.
 */
public class SvgaPlayerHelper {
    private final SVGAImageView view;

    public SvgaPlayerHelper(SVGAImageView view) {
        this.view = view;
    }

    public void playSvga(String giftImage, String svgaUrl, int playNum, String nums) {
        // Math.max turns a playNum of 0 or below into one loop, while 4 stays 4.
        play(svgaUrl, Math.max(playNum, 1), new SVGADynamicEntity());
    }

    public void release() {
        // The view stays held, so playSvga can run again after this.
        view.stopAnimation(true);
    }

    public void playSvga(String svgaUrl, Map<String, String> texts) {
        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
        if (texts != null) {
            TextPaint paint = new TextPaint();
            paint.setColor(Color.WHITE);
            // The size is in pixels. Each text below is laid out 320 pixels wide, centred, and
            // wraps past that.
            paint.setTextSize(24);
            // A null map plays the animation with no texts replaced.
            for (Map.Entry<String, String> text : texts.entrySet()) {
                dynamicItem.setDynamicText(new StaticLayout(text.getValue(), paint, 320,
                        Layout.Alignment.ALIGN_CENTER, 1f, 0f, false), text.getKey());
            }
        }
        play(svgaUrl, 1, dynamicItem);
    }

    private void play(String svgaUrl, int loops, SVGADynamicEntity dynamicItem) {
        // A null or empty address returns before decoding, leaving the view as it was.
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }
        SvgaLoader.getInstance().decodeFromUrl(svgaUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                view.setImageDrawable(new SVGADrawable(entity, dynamicItem));
                view.setLoops(loops);
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
