/*
 * A LinearLayout that inflates view_custom_reward_layout into itself when it is built, so its
 * inner views can be found by id right after construction.
 */
package com.elsania.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsania.gift.R;

public class CustomLocationRewardLayoutView extends LinearLayout {

    public CustomLocationRewardLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public CustomLocationRewardLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLocationRewardLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        // Passing this view as the root attaches the inflated children directly to it.
        LayoutInflater.from(context).inflate(R.layout.view_custom_reward_layout, this);
    }

}
