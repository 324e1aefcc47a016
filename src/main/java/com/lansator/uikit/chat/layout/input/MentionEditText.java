package com.lansator.uikit.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat's text box; the users a text mentions are {@link MentionUser}s.
 */
public class MentionEditText extends AppCompatEditText {

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class MentionUser {
        public String userId;
        public String name;
    }
}
