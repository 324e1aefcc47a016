/*
 * Binds airdrops with different grab times and rules to an AirdropStatePopup and checks the button
 * label, the sender title, and when a grab click reaches the listener or is refused with a toast.
 */
package com.lansator.needou.message.mvp.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AirdropStatePopupTest {

    private static CustomMsgAirdropData airdrop(long grabIn, String realVerify, String sex) {
        CustomMsgAirdropData data = new CustomMsgAirdropData();
        data.type = "1";
        data.senderName = "小雨";
        // grabAt is relative to the current wall-clock time: negative grabIn means already open,
        // positive means still in the future.
        data.grabAt = System.currentTimeMillis() + grabIn;
        data.realVerify = realVerify;
        data.sex = sex;
        return data;
    }

    @Test
    public void grabIsLabelledByItsRulesAndAllowedFromTenSecondsBefore() {
        AirdropStatePopup popup = new AirdropStatePopup(Robolectric.buildActivity(Activity.class).setup().get());
        List<CustomMsgAirdropData> grabbed = new ArrayList<>();
        popup.setOnCallAirdropListener(new AirdropStatePopup.CallListener() {
            @Override
            public void onGrab(CustomMsgAirdropData data) {
                grabbed.add(data);
            }

            @Override
            public void onClose() {
            }
        });
        // An airdrop whose time has passed, with realVerify "1" and sex "2", gets a label limiting
        // the grab to verified women. The title is the sender name plus a suffix.
        popup.bindAirdrop(airdrop(-1000, "1", "2"));
        assertEquals("仅限真人女生抢", popup.grabButton.getText().toString());
        assertEquals("小雨的空投", popup.senderNameText.getText().toString());

        popup.bindAirdrop(airdrop(60000, "0", "0"));
        // More than one second of SystemClock time passes before each click.
        SystemClock.sleep(1001);
        popup.grabButton.performClick();
        // 60 s before grabAt, the click is refused with a toast and the listener is not called.
        assertEquals("空投还在天上，稍后再抢", ShadowToast.getTextOfLatestToast());
        assertTrue(grabbed.isEmpty());

        CustomMsgAirdropData soon = airdrop(8000, "0", "0");
        popup.bindAirdrop(soon);
        SystemClock.sleep(1001);
        popup.grabButton.performClick();
        // 8 s before grabAt, the grab is let through, and the listener gets the same data object
        // that was bound.
        assertEquals(soon, grabbed.get(0));
    }
}
