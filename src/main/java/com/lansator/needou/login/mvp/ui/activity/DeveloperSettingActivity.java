/*
 * Shows GlobalConfig.baseUrl, the API server address, in one TextView that is built in code
 * without a layout file.
 */
package com.lansator.needou.login.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.session.config.GlobalConfig;

/**
 * Developer settings: shows the API server the app talks to.
 */
public class DeveloperSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView host = new TextView(this);
        // Read once at creation, so a later change to baseUrl appears only after the activity is
        // recreated.
        host.setText(GlobalConfig.baseUrl);
        setContentView(host);
    }
}
