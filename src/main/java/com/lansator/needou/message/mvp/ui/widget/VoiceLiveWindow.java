/*
 * Inflates the lottery broadcast layout into this ConstraintLayout and keeps references to its
 * background image, gift icon and text, so callers can fill them. The two shorter constructors
 * chain to the three-argument one, which does all the setup and installs an empty click listener.
 */
package com.lansator.needou.message.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansator.needou.message.R;

/**
 * 语音房-中奖播报
 */
public class VoiceLiveWindow extends ConstraintLayout {
    /**
     * All three are looked up once in the constructor from view_voice_lottery, so that layout must
     * contain these ids.
     */
    public ImageView backgroundImage;
    public ImageView giftIcon;
    public TextView contentText;

    public VoiceLiveWindow(@NonNull Context context) {
        this(context, null);
    }

    public VoiceLiveWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLiveWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_voice_lottery, this);
        contentText = findViewById(R.id.tv_content);
        giftIcon = findViewById(R.id.iv_gift);
        backgroundImage = findViewById(R.id.iv_bg);

        // consume clicks so they do not reach views underneath
        setOnClickListener(view -> {

        });

    }
}
