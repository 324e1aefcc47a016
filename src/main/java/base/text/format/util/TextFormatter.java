package base.text.format.util;

import android.text.Html;
import android.text.TextUtils;

/**
 * Turns a server text with HTML marks into styled text.
 */
public class TextFormatter {
    public static CharSequence format(String text) {
        return TextUtils.isEmpty(text) ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
