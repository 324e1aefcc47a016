/*
 * Builds each ViewPager page in code as a horizontal LinearLayout, with one cell per gift in that
 * page's inner list. Each cell stacks a 48dp image, loaded through GlideUtil, above the gift
 * title. The page view itself is the key object: instantiateItem adds it to the container and
 * returns it, isViewFromObject compares against it, and destroyItem removes it. The click listener
 * is read only when a cell is tapped, so it can be set before or after pages are built.
 */
package com.lansator.needou.user.mvp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.expose.model.gift.GiftItem;

import java.util.ArrayList;

/**
 * The gift wall's pages, a row of gifts each; gifts not yet lit show faded. A tap on a gift goes
 * to the listener.
 */
public class GiftViewPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Holds one inner list per page. The list is kept by reference, not copied, so a change to it
     * shows only after notifyDataSetChanged.
     */
    private final ArrayList<ArrayList<GiftItem>> pages;
    private GiftClickListener listener;

    public interface GiftClickListener {
        void onItemClick(GiftItem giftBean);
    }

    public GiftViewPagerAdapter(Context context, ArrayList<ArrayList<GiftItem>> pages) {
        this.context = context;
        this.pages = pages;
    }

    public void setOnGiftClickListener(GiftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One page per inner list, so an empty outer list shows no pages.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        for (GiftItem gift : pages.get(position)) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // Only a lit flag of exactly 1 gives full opacity. Any other value, such as 0 or 2,
            // draws the cell at alpha 0.4.
            cell.setAlpha(gift.getIsLitGift() == 1 ? 1f : 0.4f);
            ImageView image = new ImageView(context);
            // Converts 48dp to pixels. At density 2.0 this is 96 px; at 1.5 it is 72 px, and the
            // int cast truncates any fraction.
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            cell.addView(image, new LinearLayout.LayoutParams(size, size));
            GlideUtil.load(image, gift.getImg());
            TextView title = new TextView(context);
            title.setText(gift.getTitle());
            title.setGravity(Gravity.CENTER);
            cell.addView(title);
            cell.setOnClickListener(v -> {
                // The field is read on each tap. A null listener makes taps do nothing, and a
                // listener set later takes effect on pages that already exist.
                if (listener != null) {
                    listener.onItemClick(gift);
                }
            });
            // Width 0 with weight 1 splits the page width equally, so with 4 gifts each cell gets
            // a quarter.
            page.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}
