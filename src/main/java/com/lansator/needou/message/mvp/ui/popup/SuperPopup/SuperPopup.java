/*
 * Shows a popup with two swipeable pages under sliding tabs. Page 0 is an AirdropCallView and page
 * 1 is a RedPacketCreateView; both are built in the constructor and given the same followMode
 * through setLimit. Each page's callback is forwarded unchanged to the single
 * OnPopupClickListener, if one is set. The host configures the red-packet page through
 * setRedPacketType, setRedPacketMode and configureRedPacket, and dismissing the popup resets that
 * page's form.
 */
package com.lansator.needou.message.mvp.ui.popup.SuperPopup;

import common.core.ui.base.listener.SingleClickListener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lansator.needou.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.lansator.needou.message.mvp.ui.popup.CallAirdropRulePopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SuperPopup extends BasePopupWindow {

    public SDKSlidingTabLayout tabLayout;
    public TextView ruleText;
    public ViewPager viewPager;
    public OnPopupClickListener popupClickListener;
    public AirdropCallView airdropCallView;
    public RedPacketCreateView redPacketCreateView;

    public SuperPopup(Context context) {
        // Defaults to follow mode, which makes the red-packet page's condition and gender rows
        // visible.
        this(context, true);
    }

    public SuperPopup(Context context, boolean followMode) {
        super(context);
        setContentView(createPopupById(R.layout.popup_super));

        initViews(context, followMode);
        bindListeners();
    }

    public void showPopup() {
        showPopupWindow();
    }

    public final void initViews(Context context, boolean followMode) {
        tabLayout = findViewById(R.id.tabLayout);
        ruleText = findViewById(R.id.tv_rule);
        viewPager = findViewById(R.id.viewPager);

        // Page order here must match the titles array below and the positions passed to
        // selectTabAndShow: 0 for the airdrop call and 1 for red-packet creation.
        List<View> views = new ArrayList<>();
        airdropCallView = new AirdropCallView(context);
        airdropCallView.setLimit(followMode);
        views.add(airdropCallView);

        redPacketCreateView = new RedPacketCreateView(context);
        redPacketCreateView.setLimit(followMode);
        views.add(redPacketCreateView);

        MyPagerAdapter adapter = new MyPagerAdapter(views);
        viewPager.setAdapter(adapter);
        String[] titles = {
                context.getResources().getString(R.string.airdrop_call),
                context.getResources().getString(R.string.red_packet_create)
        };
        tabLayout.setViewPager(viewPager, titles);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void bindListeners() {
        ruleText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Opens the rule popup with the index of the tab currently shown.
                new CallAirdropRulePopup(SuperPopup.this.getContext(), tabLayout.getCurrentTab()).showPopupWindow();
            }
        });

        airdropCallView.setOnCallAirdropListener((airdropType, integral, airdropSex, maxCharge, callData) -> {
            dispatchAirdropCall(airdropType, integral, airdropSex, maxCharge, callData);
        });
        redPacketCreateView.setOnCreateRedPacketListener((registerCondition, sex, sendTime, name, amount, number, greeting) -> {
            dispatchCreateRedPacket(registerCondition, sex, sendTime, name, amount, number, greeting);
        });
    }

    @Override
    public void dismiss() {
        // Clears the red-packet form before closing so it opens blank next time; the airdrop page
        // is not reset here.
        redPacketCreateView.resetForm();

        super.dismiss();
    }

    public void setAirdropCallData(AirdropCallBean data) {
        airdropCallView.setAirdropCallData(data);
    }

    public void configureRedPacket(boolean isOnlyGroup, int minAmount, String name) {
        redPacketCreateView.setGroupConfig(isOnlyGroup, minAmount, name);
    }

    /**
     * Calls are dropped silently when no OnPopupClickListener is set.
     */
    private void dispatchAirdropCall(int airdropType, int integral, int airdropSex, int maxCharge, int callData) {
        if (popupClickListener != null) {
            popupClickListener.onAirdropCall(airdropType, integral, airdropSex, maxCharge, callData);
        }
    }

    private void dispatchCreateRedPacket(String registerCondition, String sex, int sendTime, String name, int amount, int number, String greeting) {
        if (popupClickListener != null) {
            popupClickListener.onRedPacketCreate(registerCondition, sex, sendTime, name, amount, number, greeting);
        }
    }

    public void setRedPacketType(int type) {
        if (redPacketCreateView != null) {
            redPacketCreateView.setType(type);
        }
    }

    /**
     * Sets the minimum gold (0 means 50) and follow mode on the red-packet page. This mode is
     * separate from the constructor's followMode, which only drove setLimit.
     */
    public void setRedPacketMode(boolean followMode, int minAmount) {
        redPacketCreateView.setMinAmountAndMode(followMode, minAmount);
    }

    public void setOnPopupClickListener(OnPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    /**
     * Takes page positions as ordered in initViews, 0 for airdrop and 1 for red packet, then shows
     * the popup.
     */
    public void selectTabAndShow(int position) {
        tabLayout.setCurrentTab(position, false);
        showPopup();
    }

    public interface OnPopupClickListener {
        void onAirdropCall(int airdropType, int integral, int airdropSex, int maxCharge, int callData);

        void onRedPacketCreate(String registerCondition, String sex, int sendTime, String name, int amount, int number, String greeting);
    }
}
