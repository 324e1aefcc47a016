/*
 * Creates one ZegoExpressEngine lazily on init and keeps it in the shared instance. getEngine
 * returns null until init has run.
 */
package app.live.seconds;

import im.zego.zegoexpress.ZegoExpressEngine;

/**
 * Holds the Zego engine once it has been created.
 */
public class BannerTracker {
    public static final BannerTracker instance = new BannerTracker();

    public ZegoExpressEngine engine;

    public static BannerTracker getInstance() {
        return instance;
    }

    public void init() {
        // A second init call keeps the existing engine instead of building another one.
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
    }

    public boolean isInitialized() {
        return engine != null;
    }

    public ZegoExpressEngine getEngine() {
        return engine;
    }
}
