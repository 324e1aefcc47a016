/*
 * Shows the call's income and tip rows in a list that starts empty; convert sets each row's title
 * and hides the second line when its content is null or empty.
 */
package com.lansator.uikit.call;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.live.R;
import com.module.live.income.bean.SelectItem;

import java.util.ArrayList;

/**
 * The call's list of incomes and tips, newest last.
 */
public class CallIncomeAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {
    public CallIncomeAdapter() {
        super(R.layout.live_item_call_income, new ArrayList<>());
    }

    public void addMessage(SelectItem item) {
        getData().add(item);
        // The appended item is last, so its position is the new count minus one, and only that row
        // is refreshed.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItem item) {
        ((TextView) helper.getView(R.id.tv_income_title)).setText(item.title);
        TextView content = helper.getView(R.id.tv_income_content);
        content.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        content.setText(item.content);
    }
}
