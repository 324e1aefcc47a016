/*
 * Robolectric test of the sex-change success dialog. It shows the dialog over a bare activity,
 * checks the description built from the new value and that the dialog cannot be cancelled. It then
 * taps modify and expects the dialog closed and the photo upload screen started.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.lansator.needou.expose.utils.RegisterAuthTimesUtil;
import com.lansator.needou.login.mvp.ui.activity.GirlUploadPhotoActivity;
import com.lansator.needou.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifySexSuccessDialogTest {

    @Test
    public void tellsTheNewSexAndClosesOnlyThroughModify() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModifySexSuccessDialog dialog = new ModifySexSuccessDialog("男", "女", activity);
        dialog.show();
        assertEquals("已成功修改性别为“女”（同时已回收赠送给男用户的权益）", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // The auth-times counter is raised twice before the click; the expected next screen is the
        // upload activity under that count.
        RegisterAuthTimesUtil.INSTANCE.addTime();
        RegisterAuthTimesUtil.INSTANCE.addTime();
        // Modify is the one control that closes the dialog, since it is not cancelable.
        dialog.findViewById(R.id.tv_modify).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GirlUploadPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
