/*
 * Builds the chat's input bar and routes its buttons to one InputHandler set from outside. The
 * send button trims the box's text, wraps it in a text message and passes it to the handler,
 * clearing the box only after that; the gift button calls the handler's gift callback. Without a
 * handler both buttons do nothing.
 */
package com.lansator.uikit.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lansator.live.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;

/**
 * The live chat's input bar: a text box whose send button hands the text to the input handler as
 * a text message, a gift button, and the count of unread messages.
 */
public class LiveInputLayout extends LinearLayout {
    private final MentionEditText inputText;
    private final TextView unreadText;
    private InputHandler messageHandler;

    public LiveInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.live_chat_input_layout, this);
        inputText = findViewById(R.id.et_message);
        unreadText = findViewById(R.id.tv_unread);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        findViewById(R.id.btn_gift).setOnClickListener(v -> {
            if (messageHandler != null) {
                messageHandler.onGiftClick();
            }
        });
    }

    private void send() {
        String text = inputText.getText().toString().trim();
        // Blank text or no handler returns early and leaves what was typed in the box.
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        inputText.setText("");
    }

    public void setMessageHandler(InputHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * Zero or a negative count hides the badge; the text is set either way, so it is current when
     * the badge shows again.
     */
    public void setUnreadCount(long unreadCount) {
        unreadText.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        unreadText.setText(String.valueOf(unreadCount));
    }

    public void hidePanel() {
        KeyboardUtils.hideSoftInput(inputText);
        inputText.clearFocus();
    }

    /**
     * Callbacks of the bar; this class calls only sendMessage and onGiftClick.
     */
    public interface InputHandler {
        void onSpecialChar(char specialChar, String content, ArrayList<MentionEditText.MentionUser> selectedUser);

        void sendMessage(MessageInfo messageInfo);

        void onGiftClick();
    }
}
