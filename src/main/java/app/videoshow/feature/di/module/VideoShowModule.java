package app.videoshow.feature.di.module;

import core.module.video.contract.view.ChatNavigator;

/**
 * Hands the screen being set up to its presenter as the view.
 */
public class VideoShowModule {
    public final ChatNavigator view;

    public VideoShowModule(ChatNavigator view) {
        this.view = view;
    }
}
