/*
 * Opens MainActivity with page 3 in its intent and checks the call-records lists loaded from the
 * ApiServerRule backend. openMessageTab is also used by ChatActivityTest to reach the conversation
 * list.
 */
package com.lansator.needou.message.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansator.needou.message.R;
import com.lansator.needou.mvp.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class TableMessageFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    public static MainActivity openMessageTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the main-thread work posted during setup, so the selected page's views exist when
        // the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static RecyclerView waitForRows(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        // Polls up to 500 times, 10 ms each, until the adapter has rows. Unlike waitFor it does
        // not assert, so on a timeout it returns an empty list and the caller's count check fails.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void callsTabListsTheServersRecordsOfEachKind() throws Exception {
        MainActivity main = openMessageTab();
        TabLayout tabs = main.findViewById(R.id.tab_message);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the second tab makes the call-records container visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_call_records).getVisibility());
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The first pager child holds the first records page; its list fills from the server
        // asynchronously.
        RecyclerView videoCalls = waitForRows(pager.getChildAt(0), R.id.recyclerView);
        assertEquals(2, videoCalls.getAdapter().getItemCount());
        videoCalls.measure(0, 0);
        // The list must be laid out before getChildAt returns a row whose nickname can be read.
        videoCalls.layout(0, 0, 1000, 1000);
        assertEquals("小雨", ((TextView) videoCalls.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout recordTabs = main.findViewById(R.id.tablayout);
        // The second records tab carries the voice-call label.
        assertEquals("语音通话", recordTabs.getTabAt(1).getText().toString());
    }
}
