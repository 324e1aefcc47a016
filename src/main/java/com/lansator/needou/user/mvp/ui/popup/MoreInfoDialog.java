package com.lansator.needou.user.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.user.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The "more" menu of another user's profile: follow, remark, recommend, report, block, and, as
 * the user's standing allows, mute in the group and the free video call switch. Each item is
 * handed to the listener and closes the menu.
 */
public class MoreInfoDialog extends BasePopupWindow {

    public MoreInfoDialog(Context context, boolean canManageGroup, boolean canFreeVideoCall, UserDetailsInfoBean info,
                          View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.popup_more_info);
        ((TextView) findViewById(R.id.tv_follow)).setText(info.getIs_follows() == 2 ? R.string.more_unfollow : R.string.more_follow);
        ((TextView) findViewById(R.id.tv_pull_black)).setText(info.getIsBlack() == 1 ? R.string.more_cancel_black : R.string.more_pull_black);
        ((TextView) findViewById(R.id.tv_hiding)).setText(info.getHidingStatus() == 0 ? R.string.more_hiding : R.string.more_cancel_hiding);
        ((TextView) findViewById(R.id.tv_video_call_free)).setText(canFreeVideoCall ? R.string.more_video_call_free_off : R.string.more_video_call_free);
        findViewById(R.id.tv_mute).setVisibility(canManageGroup ? View.VISIBLE : View.GONE);
        int[] items = {R.id.tv_follow, R.id.tv_remark, R.id.tv_recommend, R.id.tv_report, R.id.tv_pull_black, R.id.tv_mute,
                R.id.tv_video_call_free, R.id.tv_hiding, R.id.tv_no_recommend};
        for (int item : items) {
            findViewById(item).setOnClickListener(v -> {
                dismiss();
                listener.onClick(v);
            });
        }
    }

    /**
     * Recommend status 1 or 2 means the user is kept out of recommendations.
     */
    public void setInfoType(Integer recommendStatus) {
        boolean hidden = recommendStatus != null && (recommendStatus == 1 || recommendStatus == 2);
        ((TextView) findViewById(R.id.tv_no_recommend)).setText(hidden ? R.string.more_cancel_no_recommend : R.string.more_no_recommend);
    }
}
