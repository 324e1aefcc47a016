/*
 * Builder gathers a shared page's title, content, image, address and optional extra text, and
 * build() hands that builder to a new ShareBoardPopup. Each show() call builds a fresh bottom
 * popup, fills in the title and address, and wires two buttons: copy puts the extra text followed
 * by the address on the clipboard, shows a toast and dismisses, while close only dismisses. show()
 * reads only the title, address and extra text.
 */
package com.lansator.needou.chat.umsharelib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lansator.needou.user.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The share panel of a web page: its title and address, and a button that copies the address
 * with the extra text.
 */
public class ShareBoardPopup {
    private final Builder builder;

    private ShareBoardPopup(Builder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        BasePopupWindow popup = new BasePopupWindow(activity) {
        };
        popup.setContentView(R.layout.popup_share_board);
        popup.setPopupGravity(Gravity.BOTTOM);
        ((TextView) popup.findViewById(R.id.tvShareTitle)).setText(builder.title);
        ((TextView) popup.findViewById(R.id.tvShareUrl)).setText(builder.url);
        popup.findViewById(R.id.btnCopyLink).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the title and the text is extraText then url, so extraText "Join
            // me " gives "Join me " followed by the address; a null extraText would put the word
            // null in front.
            clipboard.setPrimaryClip(ClipData.newPlainText(builder.title, builder.extraText + builder.url));
            Toaster.show(activity.getString(R.string.copy_success));
            popup.dismiss();
        });
        popup.findViewById(R.id.btnClose).setOnClickListener(v -> popup.dismiss());
        popup.showPopupWindow();
    }

    public static class Builder {
        private String title;
        private String content;
        private String image;
        private String url;
        /**
         * Empty by default, so the copied text is the address alone unless setExtraText is called.
         */
        private String extraText = "";

        public static Builder create() {
            return new Builder();
        }

        public Builder shareWeb(String title, String content, String image, String url) {
            this.title = title;
            this.content = content;
            this.image = image;
            this.url = url;
            return this;
        }

        public Builder setExtraText(String extraText) {
            this.extraText = extraText;
            return this;
        }

        public ShareBoardPopup build() {
            return new ShareBoardPopup(this);
        }
    }
}
