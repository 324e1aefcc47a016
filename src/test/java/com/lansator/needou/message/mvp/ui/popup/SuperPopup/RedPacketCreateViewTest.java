/*
 * Drives RedPacketCreateView through its inputs and checks which forms it refuses with a toast and
 * which it sends. Sent packets are recorded as pipe-joined strings of condition, sex, send time,
 * name, amount, count and greeting. The last test checks that SuperPopup hosts the same form and
 * passes its packets to its own listener.
 */
package com.lansator.needou.message.mvp.ui.popup.SuperPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedPacketCreateViewTest {
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> sent = new ArrayList<>();

    private RedPacketCreateView form(boolean followMode) {
        RedPacketCreateView view = new RedPacketCreateView(Robolectric.buildActivity(Activity.class).setup().get());
        // The minimum passed is 0, and the follow flag decides whether the follow condition is
        // offered.
        view.setMinAmountAndMode(followMode, 0);
        view.setOnCreateRedPacketListener((condition, sex, sendTime, name, amount, number, greeting) ->
                sent.add(condition + "|" + sex + "|" + sendTime + "|" + name + "|" + amount + "|" + number + "|" + greeting));
        return view;
    }

    private void create(RedPacketCreateView view, String gold, String num) {
        view.goldInput.setText(gold);
        view.goldNumInput.setText(num);
        // More than one second of SystemClock time passes after typing and before the create
        // click.
        SystemClock.sleep(1001);
        view.createButton.performClick();
    }

    @Test
    public void refusesWhatItsRulesRefuse() {
        RedPacketCreateView view = form(false);
        create(view, "", "");
        // An empty amount gets the 50-gold minimum message.
        assertEquals("红包金额不能少于50金币", ShadowToast.getTextOfLatestToast());
        create(view, "60", "0");
        assertEquals("红包个数至少为1", ShadowToast.getTextOfLatestToast());
        // 51 packets from 50 gold is refused, because the count may not exceed the gold.
        create(view, "50", "51");
        assertEquals("红包个数不能多于金币数", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void averageAbove4000DisablesCreateOnceATypeIsSet() {
        RedPacketCreateView view = form(false);
        view.setType(1);
        // setType(1) comes before the input. 8001 gold over 2 packets averages 4000.5, which is
        // above 4000, so create is disabled and the tip shows.
        view.goldInput.setText("8001");
        view.goldNumInput.setText("2");
        assertFalse(view.createButton.isEnabled());
        assertEquals(View.VISIBLE, view.tipsText.getVisibility());
        // 8001 over 3 averages about 2667, so create is enabled again and the tip hides.
        view.goldNumInput.setText("3");
        assertTrue(view.createButton.isEnabled());
        assertEquals(View.GONE, view.tipsText.getVisibility());
    }

    @Test
    public void sendsAValidPacketWithItsConditionSexAndTime() {
        RedPacketCreateView view = form(true);
        view.followConditionLayout.performClick();
        view.ladySexView.performClick();
        view.timeRadioGroup.check(com.lansator.needou.message.R.id.rb_time_end);
        view.customNameInput.setText("hi");
        create(view, "100", "5");
        // The end-time option gives sendTime 5. The name is built from the follow condition and
        // the female sex, and the custom-name input's "hi" lands in the greeting field.
        assertEquals("follow|female|5|关注红包（女）|100|5|hi", sent.get(0));
    }

    @Test
    public void groupConditionNeedsAGroupWhenGroupOnly() {
        RedPacketCreateView view = form(false);
        view.setGroupConfig(true, 200, "My group");
        view.groupConditionLayout.performClick();
        // With group-only set but no group joined, choosing the group condition only toasts, so
        // the condition stays unlimited.
        assertEquals("你还没有加入群组", ShadowToast.getTextOfLatestToast());
        create(view, "200", "2");
        // Nothing was chosen, so the packet sends with unlimited condition and sex, sendTime 0,
        // the default name, and an empty greeting.
        assertEquals("unlimited|unlimited|0|红包|200|2|", sent.get(0));
    }

    @Test
    public void superPopupForwardsTheRedPacketItsFormCreates() {
        SuperPopup popup = new SuperPopup(Robolectric.buildActivity(Activity.class).setup().get(), false);
        popup.setRedPacketMode(false, 100);
        popup.setOnPopupClickListener(new SuperPopup.OnPopupClickListener() {
            @Override
            public void onAirdropCall(int airdropType, int integral, int airdropSex, int maxCharge, int callData) {
            }

            @Override
            public void onRedPacketCreate(String condition, String sex, int sendTime, String name, int amount, int number, String greeting) {
                sent.add(condition + "|" + sex + "|" + sendTime + "|" + name + "|" + amount + "|" + number);
            }
        });
        // In non-follow mode with a minimum of 100, the popup's pager has two pages.
        assertEquals(2, popup.viewPager.getAdapter().getCount());
        popup.redPacketCreateView.realConditionLayout.performClick();
        create(popup.redPacketCreateView, "100", "4");
        // The real-person condition sets both the condition and the generated name. This listener
        // leaves the greeting out of its joined string.
        assertEquals("reality|unlimited|0|真人红包|100|4", sent.get(0));
    }
}
