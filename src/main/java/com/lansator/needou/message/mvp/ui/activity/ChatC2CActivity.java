package com.lansator.needou.message.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one-to-one chat screen; while a popup over its input is open, isPopupShowing is set.
 */
public class ChatC2CActivity extends AppCompatActivity {
    public boolean isPopupShowing;
}
