/*
 * Binds the quick top-up rows and keeps the selection of the add-ons. From that selection it works
 * out the add-on total, the add-on ids and whether payment is limited to Alipay. Only the selected
 * row draws the add-on rows. Tapping an add-on flips its flag, rebinds that row and tells the
 * listener the new Alipay-only state.
 */
package com.lansator.needou.user.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.user.R;
import com.lansator.needou.user.mvp.adapter.RechargeAdapter;
import com.lansator.needou.user.mvp.model.entity.RechargeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the quick top-up sheet: gold items (a countdown row shows the time left), a banner and a
 * gold VIP card. The selected item also lists the add-ons that can be bought with it.
 */
public class FastPayAdapter extends BaseQuickAdapter<RechargeData.CommonTopUp, BaseViewHolder> {
    /**
     * One list shared by whichever row is selected; the setter turns null into an empty list, so
     * the loops below need no null check.
     */
    private List<RechargeData.AddBuyTopUp> addBuyTopUps = new ArrayList<>();
    private RechargeAdapter.OnTopUpClickListener listener;

    public FastPayAdapter(List<RechargeData.CommonTopUp> data) {
        super(R.layout.item_fast_pay, data);
    }

    public void setAddBuyTopUps(List<RechargeData.AddBuyTopUp> addBuyTopUps) {
        this.addBuyTopUps = addBuyTopUps == null ? new ArrayList<>() : addBuyTopUps;
    }

    public void setOnItemClickListener(RechargeAdapter.OnTopUpClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeData.CommonTopUp item) {
        TextView title = helper.itemView.findViewById(R.id.tv_title);
        TextView price = helper.itemView.findViewById(R.id.tv_price);
        TextView content = helper.itemView.findViewById(R.id.tv_content);
        LinearLayout addBuyLayout = helper.itemView.findViewById(R.id.ll_add_buy);
        helper.itemView.setSelected(item.isSelect());
        // A banner row shows its lines joined with line breaks and shows no price.
        if (item.getItemType() == RechargeData.CommonTopUp.BANNER) {
            title.setText(TextUtils.join("\n", item.getBanner()));
            price.setText("");
        } else {
            title.setText(item.getGolds());
            price.setText("¥" + item.getPrice());
        }
        if (item.getItemType() == RechargeData.CommonTopUp.COUNT_DOWN) {
            // The timestamp is compared in seconds and clamped at zero; for example, 3725 seconds
            // left prints 01:02:05. The text is set only when the row is bound.
            long left = Math.max(0, item.getTimestamp() - System.currentTimeMillis() / 1000);
            content.setText(String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        } else {
            content.setText(item.getContent());
        }
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        });
        // Rows are recycled, so add-on views from the previous binding are removed first; an
        // unselected row ends up with none.
        addBuyLayout.removeAllViews();
        if (!item.isSelect()) {
            return;
        }
        for (RechargeData.AddBuyTopUp addBuy : addBuyTopUps) {
            TextView row = new TextView(helper.itemView.getContext());
            row.setText("加购" + addBuy.getTitle() + " ¥" + addBuy.getPrice());
            row.setSelected(addBuy.isSelect());
            row.setOnClickListener(v -> {
                // The flag lives on the shared add-on object, so the choice survives rebinding.
                // notifyItemChanged redraws this row in its new state before the listener is told.
                addBuy.setSelect(!addBuy.isSelect());
                notifyItemChanged(helper.getAbsoluteAdapterPosition());
                if (listener != null) {
                    listener.onSelectChanged(isAliPayOnly(), item);
                }
            });
            addBuyLayout.addView(row);
        }
    }

    /**
     * A selected add-on that is sold through Alipay only makes the whole order Alipay only.
     */
    public boolean isAliPayOnly() {
        for (RechargeData.AddBuyTopUp addBuy : addBuyTopUps) {
            if (addBuy.isSelect() && addBuy.isAlipay()) {
                return true;
            }
        }
        return false;
    }

    public float getAddBuyPrice() {
        // Float sum of the selected add-ons' prices; none selected gives 0, and prices of 6 and 12
        // give 18.
        float total = 0;
        for (RechargeData.AddBuyTopUp addBuy : addBuyTopUps) {
            if (addBuy.isSelect()) {
                total += addBuy.getPrice();
            }
        }
        return total;
    }

    /**
     * The selected add-ons' ids joined by commas, or null when none is selected.
     */
    public String getAddBuyIds() {
        List<String> ids = new ArrayList<>();
        for (RechargeData.AddBuyTopUp addBuy : addBuyTopUps) {
            if (addBuy.isSelect()) {
                ids.add(String.valueOf(addBuy.getId()));
            }
        }
        // With ids 3 and 7 selected, this gives "3,7".
        return ids.isEmpty() ? null : TextUtils.join(",", ids);
    }
}
