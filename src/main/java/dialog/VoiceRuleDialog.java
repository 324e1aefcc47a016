/*
 * Shows four voice rules in a full-width sheet anchored to the bottom, each rule a title and
 * description pair taken from one string resource. onCreate inflates the layout, finds the four
 * included rule views and fills each one through bindRule. show applies the window layout again on
 * every call.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lansator.needou.message.R;

public class VoiceRuleDialog extends Dialog {
    /**
     * Entry i feeds rule view i+1 in onCreate, so the array needs at least four entries, and only
     * the first four are used.
     */
    public int[] ruleStringIds = {R.string.voice_rule1,
        R.string.voice_rule2,
        R.string.voice_rule3,
        R.string.voice_rule4};
    public View rule1;
    public View rule2;
    public View rule3;
    public View rule4;
    public ImageView backButton;


    public VoiceRuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_rule);
        rule1 = findViewById(R.id.include_rule1);
        rule2 = findViewById(R.id.include_rule2);
        rule3 = findViewById(R.id.include_rule3);
        rule4 = findViewById(R.id.include_rule4);
        backButton = findViewById(R.id.iv_back);
        bindRule(rule1, getContext().getString(ruleStringIds[0]));
        bindRule(rule2, getContext().getString(ruleStringIds[1]));
        bindRule(rule3, getContext().getString(ruleStringIds[2]));
        bindRule(rule4, getContext().getString(ruleStringIds[3]));
        backButton.setOnClickListener(this::onBackClick);
    }

    // Each rule string holds the title and the description, separated by ';'.
    public final void bindRule(View view, String rule) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView desc = view.findViewById(R.id.tv_desc);
        // split drops trailing empty parts, so "Title;" yields one element and, like a string with
        // no ';', throws at split[1]; any text after a second ';' is ignored.
        String[] split = rule.split(";");
        title.setText(split[0]);
        desc.setText(split[1]);
    }

    @Override
    public void show() {
        super.show();
        // These attributes are set after super.show() on each call, so the full-width bottom
        // layout and the background hold every time the dialog is shown.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bottom_bg);
        window.setAttributes(wl);
    }

    private void onBackClick(View view) {
        dismiss();
    }
}
