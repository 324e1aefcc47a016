/*
 * Shows a seal card built from a SealRealTimeInfoBean (background, logo, name, duration and
 * price), with a text box whose content replaces the title as the user types. The constructor only
 * stores the bean. onCreate inflates the layout, looks up the views and binds the data, so the
 * views exist only after the first show. The text watcher records the typed text, which callers
 * read back through getCustomText, and the confirm button runs the listener given to
 * setOnSealClick.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;

import java.text.MessageFormat;

public class CustomSealDialog extends Dialog {
    public ImageView closeView;
    public ImageView background;
    public ImageView logo;
    public TextView time;
    public TextView title;
    public TextView price;
    public Button confirmButton;
    /**
     * Read only in onCreate; a null bean makes bindData throw on its first getter call.
     */
    public SealRealTimeInfoBean info;
    public View.OnClickListener clickListener;
    /**
     * Null until the first text change; getCustomText turns both null and empty into "".
     */
    public String customTextValue;
    public EditText customText;

    public CustomSealDialog(Context context, SealRealTimeInfoBean info) {
        super(context);
        this.info = info;
    }

    /**
     * Must run after setContentView; before that every lookup returns null and bindData fails.
     */
    public final void initViews() {
        customText = findViewById(R.id.et_custom_text);
        closeView = findViewById(R.id.ivCancel);
        title = findViewById(R.id.tvSealTitle);
        logo = findViewById(R.id.ivSealLogo);
        background = findViewById(R.id.ivSealBg);
        time = findViewById(R.id.tvSealTime);
        price = findViewById(R.id.tvSealPrice);
        confirmButton = findViewById(R.id.btnSeal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_seal_custom);
        initViews();
        bindData(info);
    }

    /**
     * The listener is attached to the button only inside bindData, which runs from onCreate, so it
     * must be set before the first show; a later call does not reach the button.
     */
    public void setOnSealClick(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void bindData(SealRealTimeInfoBean info) {
        GlideUtil.loadCenterImage(background, info.getBgImg());
        GlideUtil.loadCenterImage(logo, info.getLogo());
        title.setText(info.getSealName());
        title.getPaint().setFakeBoldText(true);
        // An empty or null colour string falls back to white, while a non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException and aborts onCreate.
        title.setTextColor(Color.parseColor(TextUtils.isEmpty(info.getTextColor()) ? "#FFFFFF" : info.getTextColor()));
        time.setText(info.getDisplayDuration());
        // The price and the gold label are joined with no separator between them.
        price.setText(MessageFormat.format("{0}{1}", info.getRealtimePrice(), getContext().getString(R.string.gold)));
        closeView.setOnClickListener(this::onCloseClick);
        if (clickListener != null) confirmButton.setOnClickListener(clickListener);
    }

    /**
     * The watcher is added on every show and removed on every dismiss, so a dialog shown again
     * still previews the text, and the caller's own dismiss listener is left in place.
     */
    @Override
    protected void onStart() {
        super.onStart();
        customText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (customText != null) customText.removeTextChangedListener(textWatcher);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Created with the dialog but attached only in onStart, after onCreate has filled customText
     * and title, which onTextChanged dereferences.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the whole field rather than the changed range, so the title always mirrors the
            // full current text.
            customTextValue = customText.getText().toString();
            if (!TextUtils.isEmpty(customTextValue)) {
                title.setText(customTextValue);
            } else {
                String tips = getContext().getString(R.string.custom_tips);
                // When the box is cleared, the title shows the custom tips string with every
                // full-width colon removed, so "Name：" becomes "Name".
                title.setText(tips.replace("：", ""));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public String getCustomText() {
        return !TextUtils.isEmpty(customTextValue) ? customTextValue : "";
    }
}
