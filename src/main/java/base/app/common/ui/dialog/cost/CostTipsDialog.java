package base.app.common.ui.dialog.cost;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.lansator.live.R;

/**
 * Warns a user who is giving many gifts to beware of fraud; its button closes it.
 */
public class CostTipsDialog extends Dialog {
    public CostTipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cost_tips);
        findViewById(R.id.btnCostTipsOk).setOnClickListener(v -> dismiss());
    }
}
