/*
 * Checks two pieces of build setup under Robolectric: that the `R` classes of different packages
 * resolve to the same resource ids from one table, and that `DivItemDecoration` adds the expected
 * spacing around laid-out list rows. The second test builds a three-row `RecyclerView` with
 * fixed-size rows in a real activity and measures and lays it out by hand, so child positions can
 * be read back synchronously.
 */
package com.lansator.needou;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.commonsdk.widget.recylerview.DivItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void oneResourceTableServesTheRClassesOfEveryPackage() {
        Context context = RuntimeEnvironment.getApplication();
        // Equal ids from two packages' `R` classes show that both were generated against the same
        // merged resource table.
        assertEquals(com.lansator.needou.user.R.string.app_name, com.lansator.needou.message.R.string.app_name);
        assertEquals("Needou", context.getString(com.lansator.needou.user.R.string.app_name));
    }

    @Test
    public void divItemDecorationSpacesTheLaidOutItems() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A spacing of 10 drives every expected offset below.
        list.addItemDecoration(new DivItemDecoration(10));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each row is 100 wide and 20 tall, so the positions asserted below follow from 20
                // plus the decoration.
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Attaching to the activity window gives the list a parent; the explicit measure and
        // layout that follow then place the rows without waiting for a traversal pass.
        activity.setContentView(list, new FrameLayout.LayoutParams(100, 500));
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);

        // The first row starts 10 down, pushed by the decoration above it.
        assertEquals(10, list.getChildAt(0).getTop());
        // The second row starts at 40: the first row's 10 offset and 20 height, plus another 10 of
        // spacing before the second row.
        assertEquals(20 + 10 + 10, list.getChildAt(1).getTop());
        Rect offsets = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(2), offsets);
        // The third row's decorated bounds are 30 tall, its 20 height plus 10 of decoration.
        assertEquals(20 + 10, offsets.height());
    }
}
