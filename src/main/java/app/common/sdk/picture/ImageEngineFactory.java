/*
 * Every create call returns the same anonymous ImageEngine, which is built when the class loads.
 */
package app.common.sdk.picture;

import com.luck.picture.lib.engine.ImageEngine;

public final class ImageEngineFactory {
    private static final ImageEngine INSTANCE = new ImageEngine() {
    };

    public static ImageEngine create() {
        return INSTANCE;
    }
}
