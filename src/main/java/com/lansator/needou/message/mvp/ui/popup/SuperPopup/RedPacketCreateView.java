/*
 * Builds the red-packet creation form. It inflates its layout, keeps the chosen claim condition
 * and gender as strings, and mirrors the typed gold amount and packet count into summary labels. A
 * host configures it before use through setType, setMinAmountAndMode or setGroupConfig, and
 * setLimit; gold checks while typing run only once setType has stored a type other than -1.
 * Tapping create parses both numbers, checks them with validateAmount, builds a title from
 * condition and gender, and hands everything to the registered OnCreateRedPacketListener.
 * resetForm returns selections and inputs to their starting state.
 */
package com.lansator.needou.message.mvp.ui.popup.SuperPopup;

import framework.mvp.core.util.ToastHelper;
import common.core.ui.base.listener.SingleClickListener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.message.R;

import java.text.MessageFormat;

public class RedPacketCreateView extends LinearLayout {

    public LinearLayout unlimitedConditionLayout;
    public LinearLayout realConditionLayout;
    public LinearLayout groupConditionLayout;
    public LinearLayout followConditionLayout;
    public TextView unlimitedSexView;
    public TextView ladySexView;
    public TextView manSexView;
    public TextView tipsText;
    public EditText goldInput;
    public TextView goldTotalText;
    public EditText goldNumInput;
    public TextView goldNumText;
    public EditText customNameInput;
    public Button createButton;

    /**
     * Lowest accepted total gold. It is set by setMinAmountAndMode or setGroupConfig, which both
     * replace 0 with 50, and is checked in validateAmount.
     */
    public int minAmount;
    /**
     * Stays -1 until setType is called, and while it is -1 both text watchers skip
     * validateGoldInput.
     */
    public int redPacketType = -1;
    public String groupName;
    /**
     * When true, picking the group condition is refused unless the logged-in user has a group.
     */
    public boolean groupConditionOnly;
    /**
     * Holds one of "unlimited", "reality", "group" or "follow". The condition click handlers write
     * it, and getRedPacketName and the create callback read it.
     */
    public String condition = "unlimited";
    /**
     * Holds "unlimited", "female" or "male", set by the gender views' click handlers.
     */
    public String sex = "unlimited";
    public OnCreateRedPacketListener createListener;
    public TextView conditionLabel;
    public LinearLayout conditionLayout;
    public TextView genderLabel;
    public LinearLayout genderLayout;
    public RadioGroup timeRadioGroup;

    public RedPacketCreateView(Context context) {
        super(context);

        // Views must be looked up before bindListeners attaches handlers to them, so all three
        // constructors keep this order.
        initViews(context);

        bindListeners();
    }

    public RedPacketCreateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);

        bindListeners();
    }

    public RedPacketCreateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

        bindListeners();
    }

    /**
     * Inflates the layout into this LinearLayout itself and caches each child view; every other
     * method uses these fields without null checks.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.popup_red_packet_create, this);

        unlimitedConditionLayout = findViewById(R.id.linear_condition_unlimited);
        realConditionLayout = findViewById(R.id.linear_condition_real);
        groupConditionLayout = findViewById(R.id.linear_condition_group);
        followConditionLayout = findViewById(R.id.linear_condition_follow);

        unlimitedSexView = findViewById(R.id.tv_sex_unlimited);
        ladySexView = findViewById(R.id.tv_sex_lady);
        manSexView = findViewById(R.id.tv_sex_man);

        tipsText = findViewById(R.id.tv_tips);

        goldInput = findViewById(R.id.et_gold);
        goldTotalText = findViewById(R.id.tv_gold_total);
        goldNumInput = findViewById(R.id.et_gold_num);
        goldNumText = findViewById(R.id.tv_gold_num);
        customNameInput = findViewById(R.id.et_custom_name);

        createButton = findViewById(R.id.btn_create_red_packet);

        conditionLabel = findViewById(R.id.tvCondition);
        conditionLayout = findViewById(R.id.layoutCondition);
        genderLabel = findViewById(R.id.tvGender);
        genderLayout = findViewById(R.id.layoutGender);
        timeRadioGroup = findViewById(R.id.rgTime);
    }

    public final void bindListeners() {
        unlimitedConditionLayout.setOnClickListener(unlimitedView -> selectUnlimitedCondition(unlimitedView));
        realConditionLayout.setOnClickListener(realView -> selectRealCondition(realView));
        groupConditionLayout.setOnClickListener(groupView -> selectGroupCondition(groupView));
        followConditionLayout.setOnClickListener(followView -> selectFollowCondition(followView));

        // The three gender views act as one exclusive choice: each handler stores its value and
        // marks only itself selected.
        unlimitedSexView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = "unlimited";

                unlimitedSexView.setSelected(true);
                ladySexView.setSelected(false);
                manSexView.setSelected(false);
            }
        });

        ladySexView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = "female";

                unlimitedSexView.setSelected(false);
                ladySexView.setSelected(true);
                manSexView.setSelected(false);
            }
        });

        manSexView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = "male";

                unlimitedSexView.setSelected(false);
                ladySexView.setSelected(false);
                manSexView.setSelected(true);
            }
        });

        goldInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the typed amount into the total label and shows the gold icon only when
                // there is text, so an empty field leaves the label blank with no icon.
                if (TextUtils.isEmpty(s)) {
                    goldTotalText.setText("");
                    goldTotalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    goldTotalText.setText(s);
                    goldTotalText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gold, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied, so validateGoldInput reads the current value of
                // both fields.
                if (redPacketType != -1) {
                    validateGoldInput();
                }
            }
        });

        goldNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    goldNumText.setText("");
                } else {
                    goldNumText.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (redPacketType != -1) {
                    validateGoldInput();
                }
            }
        });

        createButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // An empty field counts as 0, which validateAmount then rejects through its
                // minimum or count check.
                int amount;
                String goldString = goldInput.getText().toString();
                if (TextUtils.isEmpty(goldString)) {
                    amount = 0;
                } else {
                    amount = Integer.parseInt(goldString);
                }

                int number;
                String numberString = goldNumInput.getText().toString();
                if (TextUtils.isEmpty(numberString)) {
                    number = 0;
                } else {
                    number = Integer.parseInt(numberString);
                }

                if (validateAmount(amount, number)) {
                    String customName = customNameInput.getText().toString();

                    // Without a listener, a tap that passes validation does nothing else.
                    if (createListener != null) {
                        String name = getRedPacketName();
                        // sendTime stays 0 unless the time choice is visible, which only follow
                        // mode makes it, and its end option is checked; in that case 5 is passed.
                        int oldType = 0;
                        if (timeRadioGroup.getVisibility() == View.VISIBLE && timeRadioGroup.getCheckedRadioButtonId() == R.id.rb_time_end)
                            oldType = 5;

                        createListener.onCreateRedPacket(condition, sex, oldType, name, amount, number, customName);
                    }
                }
            }
        });
    }

    private void selectUnlimitedCondition(View unlimitedView) {
        condition = "unlimited";

        unlimitedConditionLayout.setSelected(true);
        realConditionLayout.setSelected(false);
        groupConditionLayout.setSelected(false);
        followConditionLayout.setSelected(false);
    }

    private void selectGroupCondition(View groupView) {
        // When only group packets are allowed and the user has no group, this shows an error toast
        // and returns, leaving the current condition unchanged.
        if (groupConditionOnly && !LoginUserService.getInstance().isHasGroup()) {
            ToastHelper.show(getContext().getString(R.string.error_red_packet_group));
            return;
        }

        condition = "group";

        unlimitedConditionLayout.setSelected(false);
        realConditionLayout.setSelected(false);
        groupConditionLayout.setSelected(true);
    }

    private void selectRealCondition(View realView) {
        condition = "reality";

        unlimitedConditionLayout.setSelected(false);
        realConditionLayout.setSelected(true);
        groupConditionLayout.setSelected(false);
        followConditionLayout.setSelected(false);
    }

    private void selectFollowCondition(View followView) {
        condition = "follow";

        unlimitedConditionLayout.setSelected(false);
        realConditionLayout.setSelected(false);
        groupConditionLayout.setSelected(false);
        followConditionLayout.setSelected(true);
    }

    // Disables creation while the average gold per packet is above 4000
    public final void validateGoldInput() {
        // Hides the tip on every call; it is shown again only if the limit below is exceeded. If
        // either field is empty the method returns early and the button keeps its previous enabled
        // state.
        tipsText.setVisibility(View.GONE);

        if (TextUtils.isEmpty(goldInput.getText())) {
            return;
        }

        if (TextUtils.isEmpty(goldNumInput.getText())) {
            return;
        }

        createButton.setEnabled(true);

        int goldNum = Integer.parseInt(goldInput.getText().toString().trim());
        int num = Integer.parseInt(goldNumInput.getText().toString().trim());
        if (num > 0) {
            // Uses integer division, so 8001 gold over 2 packets gives 4000. Because 8001 % 4000
            // is 1, the second test still disables creation, while 8000 over 2 gives 4000 with
            // remainder 0 and stays allowed. A count of 0 skips the check and leaves the button
            // enabled.
            int averageGold = goldNum / num;
            if (averageGold > 4000 || (averageGold == 4000 && goldNum % 4000 != 0)) {
                tipsText.setVisibility(View.VISIBLE);
                createButton.setEnabled(false);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: total below
     * minAmount, fewer than one packet, then more packets than gold. With minAmount 50, amount 100
     * and number 120 pass the first two checks and fail the third.
     */
    public final boolean validateAmount(int amount, int number) {
        if (amount < minAmount) {
            ToastHelper.show(MessageFormat.format(getContext().getString(R.string.error_red_packet_amount_min), minAmount));
            return false;
        }

        if (number < 1) {
            ToastHelper.show(getContext().getString(R.string.error_red_packet_number_min));
            return false;
        }

        if (number > amount) {
            ToastHelper.show(getContext().getString(R.string.error_red_packet_number_max));
            return false;
        }

        return true;
    }

    /**
     * A minAmount of 0 falls back to 50. Follow mode swaps the group condition for the follow
     * condition and shows the send-time choice that sets sendTime on create; both modes start with
     * unlimited condition and gender selected.
     */
    public void setMinAmountAndMode(boolean followMode, int minAmount) {
        this.minAmount = minAmount == 0 ? 50 : minAmount;

        unlimitedSexView.setSelected(true);

        unlimitedConditionLayout.setSelected(true);

        groupConditionLayout.setVisibility(followMode ? GONE : VISIBLE);
        followConditionLayout.setVisibility(followMode ? VISIBLE : GONE);

        timeRadioGroup.setVisibility(followMode ? VISIBLE : GONE);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the condition and gender rows keep their space in
     * the layout.
     */
    public void setLimit(boolean isUse) {
        if (isUse) {
            conditionLabel.setVisibility(View.VISIBLE);
            conditionLayout.setVisibility(View.VISIBLE);
            genderLabel.setVisibility(View.VISIBLE);
            genderLayout.setVisibility(View.VISIBLE);
        } else {
            conditionLabel.setVisibility(View.INVISIBLE);
            conditionLayout.setVisibility(View.INVISIBLE);
            genderLabel.setVisibility(View.INVISIBLE);
            genderLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setGroupConfig(boolean isOnlyGroup, int minAmount, String name) {
        this.minAmount = minAmount == 0 ? 50 : minAmount;

        selectGroupCondition(isOnlyGroup, name);
    }

    /**
     * Stores the group name used in the group packet title and the group-only flag read by the
     * group click handler. It marks unlimited selected but does not change the condition or sex
     * fields.
     */
    public final void selectGroupCondition(boolean isOnlyGroup, String name) {
        groupName = name;
        groupConditionOnly = isOnlyGroup;

        unlimitedConditionLayout.setSelected(true);

        unlimitedSexView.setSelected(true);
    }

    /**
     * Builds the title from the condition, then appends the gender in full-width parentheses
     * unless it is unlimited. For example, "reality" with "female" gives the red_packet_real
     * string followed by （, the sex_lady string and ）. An unknown condition uses the plain
     * red_packet string.
     */
    private String getRedPacketName() {
        StringBuilder stringBuilder = new StringBuilder();
        switch (condition) {
            case "unlimited":
                stringBuilder.append(getContext().getString(R.string.red_packet));
                break;
            case "reality":
                stringBuilder.append(getContext().getString(R.string.red_packet_real));
                break;
            case "group":
                // Group packets are titled with the stored group name when one was set, and
                // otherwise with the generic group string.
                stringBuilder.append(groupName == null ? getContext().getString(R.string.red_packet_group) : groupName);
                break;
            case "follow":
                stringBuilder.append(getContext().getString(R.string.red_packet_follow));
                // falls through: the default name is appended as well
            default:
                stringBuilder.append(getContext().getString(R.string.red_packet));
                break;
        }

        switch (sex) {
            case "unlimited":
                break;
            case "female":
                stringBuilder.append("（").append(getContext().getString(R.string.sex_lady)).append("）");
                break;
            case "male":
                stringBuilder.append("（").append(getContext().getString(R.string.sex_man)).append("）");
                break;
        }

        return stringBuilder.toString();
    }

    public void setOnCreateRedPacketListener(OnCreateRedPacketListener createRedPacketListener) {
        this.createListener = createRedPacketListener;
    }

    public void setType(int type) {
        this.redPacketType = type;
    }

    public void resetForm() {
        unlimitedConditionLayout.setSelected(true);
        realConditionLayout.setSelected(false);
        groupConditionLayout.setSelected(false);
        followConditionLayout.setSelected(false);

        unlimitedSexView.setSelected(true);
        ladySexView.setSelected(false);
        manSexView.setSelected(false);

        // Clearing the inputs fires their text watchers, which also blank the mirrored total and
        // count labels.
        goldInput.setText("");
        goldNumInput.setText("");
        customNameInput.setText("");

        condition = "unlimited";
        sex = "unlimited";
    }

    /**
     * Receives the validated form: condition and gender strings, sendTime 0 or 5, the built title,
     * total gold, packet count, and the custom name text as greeting.
     */
    public interface OnCreateRedPacketListener {
        void onCreateRedPacket(String registerCondition, String sex, int sendTime, String name, int amount, int number, String greeting);
    }
}
