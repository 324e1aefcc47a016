/*
 * Checks how `VipView` fills its membership cards from the logged-in user stored in shared
 * preferences. The test writes the user JSON, builds the view and calls `updateVipInfo`, then
 * reads the bound text views. This covers the per-card price, title and styled note text.
 */
package com.lansator.needou.expose.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipViewTest {

    @Test
    public void vipCardShowsTheDailyLabelAndOtherCardsTheNewPrice() {
        Context app = RuntimeEnvironment.getApplication();
        // `commit` writes synchronously, so the user is stored before the view is built and reads
        // it.
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"7\",\"sex\":1,\"isVideoVip\":1,\"isGoldVip\":2,"
                        + "\"priceDaysNew\":\"30元/月\",\"videoNote3\":\"已开通\",\"goldNote3New\":\"立即开通\"}")
                .commit();
        VipView view = new VipView(app);

        view.updateVipInfo();

        // The video card shows the fixed daily-login label rather than a price, while the gold and
        // message cards show `priceDaysNew`.
        assertEquals("每天登录领", view.getMBinding().videoVipPrice.getText().toString());
        assertEquals("30元/月", view.getMBinding().goldVipPrice.getText().toString());
        assertEquals("30元/月", view.getMBinding().messageVipPrice.getText().toString());
        assertEquals("", view.getMBinding().messageVipTitle.getText().toString());
        // The note is a styled span, not plain text: one color span for `#C0652D` and exactly one
        // style span over the text.
        Spanned note = (Spanned) view.getMBinding().videoVipNote.getText();
        assertEquals("已开通", note.toString());
        assertEquals(Color.parseColor("#C0652D"), note.getSpans(0, note.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(1, note.getSpans(0, note.length(), StyleSpan.class).length);
        assertEquals("立即开通", view.getMBinding().goldVipNote.getText().toString());
    }
}
