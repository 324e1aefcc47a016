// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the dialog before an app download: the app's name with a
// download button and a cancel button; the download itself is reported as failed, nothing is fetched.
package adxinner.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tp.adx.sdk.bean.TPPayloadInfo;

import adxinner.core.widget.event.ui.AdActionHandler;

public class ActionDialog extends Dialog {

    public ActionDialog(Activity activity, TPPayloadInfo.SeatBid.BidCn bid, AdActionHandler.Listener listener, DownloadHelper.DownloadListener downloadListener) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(activity);
        name.setText(bid.getDownloadapp() != null ? bid.getDownloadapp().getApp_name() : bid.getAd().getTitle());
        layout.addView(name);
        Button download = new Button(activity);
        download.setText("\u4e0b\u8f7d");
        download.setOnClickListener(v -> {
            downloadListener.onDownloadStart();
            downloadListener.onDownloadFailed();
            listener.onClose();
        });
        layout.addView(download);
        Button cancel = new Button(activity);
        cancel.setText("\u53d6\u6d88");
        cancel.setOnClickListener(v -> listener.onClose());
        layout.addView(cancel);
        setContentView(layout);
    }
}
