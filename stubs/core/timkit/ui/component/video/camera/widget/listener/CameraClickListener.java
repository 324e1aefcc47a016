// Stand-in for TUIKit's camera button listener.
package core.timkit.ui.component.video.camera.widget.listener;

public interface CameraClickListener {
    void onClick();
}
