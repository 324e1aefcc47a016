/*
 * Shows a read-only seal card from a SealRealTimeInfoBean: rounded background, logo, bold coloured
 * name, duration and price. The close icon dismisses the dialog and the confirm button runs the
 * caller's listener. The constructor stores the bean, and onCreate binds it once after inflating
 * the layout and looking up the views, so the views are null until the first show.
 */
package dialog;

import lib.base.core.utils.DpConverter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;

import java.text.MessageFormat;

public class SealDialog extends Dialog {
    public ImageView close;
    public ImageView background;
    public ImageView logo;
    public TextView time;
    public TextView title;
    public TextView price;
    public Button confirmButton;
    public SealRealTimeInfoBean info;
    public View.OnClickListener clickListener;

    public SealDialog(Context context, SealRealTimeInfoBean info) {
        super(context);
        this.info = info;
    }

    public final void initViews() {
        close = findViewById(R.id.ivCancel);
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
        setContentView(R.layout.popup_seal);
        initViews();
        bindData(info);
    }

    /**
     * Takes effect only if called before the first show, because bindData copies the listener onto
     * the button during onCreate.
     */
    public void setOnSealClick(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void bindData(SealRealTimeInfoBean info) {
        // The corner radius is 10dp converted to pixels with the background view's context, so the
        // rounding keeps the same physical size on screens of different density.
        Glide.with(background).load(info.getBgImg())
            .apply(new RequestOptions().fitCenter().transform(new RoundedCorners(DpConverter.dp2px(background.getContext(), 10f))))
            .into(background);
        GlideUtil.loadCenterImage(logo, info.getLogo());
        title.setText(info.getSealName());
        title.getPaint().setFakeBoldText(true);
        // An empty or null colour falls back to white; an unreadable non-empty value throws from
        // Color.parseColor.
        title.setTextColor(Color.parseColor(TextUtils.isEmpty(info.getTextColor()) ? "#FFFFFF" : info.getTextColor()));
        time.setText(info.getDisplayDuration());
        // The price and the gold label are joined with nothing between them.
        price.setText(MessageFormat.format("{0}{1}", info.getRealtimePrice(), getContext().getString(R.string.gold)));
        close.setOnClickListener(this::onCloseClick);
        // Without a listener the confirm button gets no click handler at all.
        if (clickListener != null) confirmButton.setOnClickListener(clickListener);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
