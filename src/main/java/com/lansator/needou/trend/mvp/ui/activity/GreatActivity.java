/*
 * Shows a single line of text with a post's like count, read from a TrendsBean passed as JSON in
 * the launching intent. A missing or null extra shows 0.
 */
package com.lansator.needou.trend.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.user.R;

import java.text.MessageFormat;

/**
 * Who liked a post: the post's likes, opened from its row.
 */
public class GreatActivity extends AppCompatActivity {

    /**
     * The trend travels as a JSON string, and onCreate parses it back with Gson.
     */
    public static void start(Context context, int position, int type, String trendJson) {
        context.startActivity(new Intent(context, GreatActivity.class)
                .putExtra("position", position)
                .putExtra("type", type)
                .putExtra("trend", trendJson));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrendsBean trend = new Gson().fromJson(getIntent().getStringExtra("trend"), TrendsBean.class);
        TextView likes = new TextView(this);
        likes.setTextSize(16);
        // MessageFormat groups digits by locale, so 1234 likes may show as "1,234".
        likes.setText(MessageFormat.format(getString(R.string.trend_like), trend == null ? 0 : trend.getLikes()));
        setContentView(likes);
    }
}
