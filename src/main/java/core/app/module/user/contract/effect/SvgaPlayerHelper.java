package core.app.module.user.contract.effect;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.svga.gift.SvgaLoader;

/**
 * Plays a gift's SVGA animation on its view as many times as the gift asks.
 */
public class SvgaPlayerHelper {
    private final SVGAImageView view;

    public SvgaPlayerHelper(SVGAImageView view) {
        this.view = view;
    }

    public void playSvga(String giftImage, String svgaUrl, int playNum, String nums) {
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }
        SvgaLoader.getInstance().decodeFromUrl(svgaUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                view.setImageDrawable(new SVGADrawable(entity));
                view.setLoops(Math.max(playNum, 1));
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    public void release() {
        view.stopAnimation(true);
    }
}
