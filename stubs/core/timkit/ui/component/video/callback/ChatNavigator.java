// Stand-in for TUIKit's camera result callback.
package core.timkit.ui.component.video.callback;

import android.content.Intent;

public interface ChatNavigator {
    void onSuccess(Intent intent);
}
