package com.lansator.needou.commonsdk.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builders of styled text.
 */
public class SDKTextUtils {

    /**
     * Colours the first key inside text and makes it clickable.
     */
    public static void setClickableSpan(SpannableStringBuilder builder, String text, String key, String color, ClickableSpan span) {
        int start = text.indexOf(key);
        if (start < 0) {
            return;
        }
        int end = start + key.length();
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The first text in its size (sp) and colour followed by the second in its own.
     */
    public static SpannableStringBuilder setTextStyle(String first, int firstSize, int firstColor, String second, int secondSize, int secondColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first);
        builder.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(firstColor), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append(second);
        builder.setSpan(new AbsoluteSizeSpan(secondSize, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(secondColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The first text in its colour followed by the second in its own.
     */
    public static SpannableStringBuilder setTextColor(String first, String firstColor, String second, String secondColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(firstColor)), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append(second);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(secondColor)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Shows the texts one after another in the view, each in its colour and size (sp).
     */
    public static void setTextStyle(TextView view, String[] texts, int[] colors, int[] sizes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = builder.length();
            builder.append(texts[i]);
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(sizes[i], true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(builder);
    }
}
