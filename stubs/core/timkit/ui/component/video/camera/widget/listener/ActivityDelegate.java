// Stand-in for TUIKit's camera error listener.
package core.timkit.ui.component.video.camera.widget.listener;

public interface ActivityDelegate {
    void onError();

    void onAudioPermissionError();
}
