/*
 * Lets the user edit a group's name, introduction, head image and a pair of "vest" texts, then
 * submits them through the presenter. The group comes from a JSON "object" extra. Failing that, it
 * is fetched by "group_id" and bound when onCallback receives it under loadCallbackCode. Two radio
 * groups are kept in step, so a man choice on one side means a woman choice on the other. On save,
 * the chosen pairing and a mark type string are read back into groupInfo. Tapping the head image
 * calls AppRouter.openGroupIconRule, and a request-100 result of type "group_icon" replaces the
 * face URL. A successful save returns the updated group as JSON with RESULT_OK.
 */
package com.lansator.needou.group.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import lib.base.core.utils.DpConverter;
import com.hjq.toast.Toaster;
import app.group.di.DaggerGroupComponent;
import lib.common.app.module.mvp.contract.SharedComponent;
import framework.common.route.helper.jump.AppRouter;
import common.core.ui.base.listener.SingleClickListener;
import lib.app.module.common.helper.RoomExitHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.GroupInfoBean;
import com.lansator.needou.group.mvp.presenter.GroupPresenter;

/**
 * <p>描述：群组编辑</p>
 */
@Route(path = "/group/edit_info")
public class GroupEditInfoActivity extends YiQiBaseActivity<GroupPresenter> implements SharedComponent {

    /**
     * Codes passed to the presenter and matched in onCallback to tell a save completion from a
     * group-info load.
     */
    public final int saveCallbackCode = 0;
    public final int loadCallbackCode = 1;


    public ImageView headImage;
    public TextInputEditText nameInput,introInput,vestOneInput,vestTwoInput;
    public RadioButton nullRadioOne,manRadioOne,womanRadioOne,manRadioTwo,womanRadioTwo;
    public RadioGroup radioGroupOne,radioGroupTwo;
    public FrameLayout vestTwoLayout;
    public Button saveButton;

    /**
     * Group being edited, null until the intent extra is parsed or a load callback arrives;
     * bindGroupInfo, saveGroupInfo and onActivityResult each do nothing while it is null.
     */
    public GroupInfoBean groupInfo;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_edit_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent
                .builder()
                .appComponent(appComponent)
                .groupActivityModule(this)
                .build()
                .injectGroupEditInfo(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showToast(@NonNull String message) {
        // Shows the message through Toaster and also hands it to the base class implementation.
        Toaster.show(message);
        super.showToast(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A non-empty "object" extra takes priority over "group_id"; with neither present,
        // groupInfo stays null and the screen binds nothing.
        String object=getIntent().getStringExtra("object");
        String groupId=getIntent().getStringExtra("group_id");
        if (!TextUtils.isEmpty(object)){
            groupInfo=new Gson().fromJson(object,GroupInfoBean.class);
        }else if (!TextUtils.isEmpty(groupId)){
            if (presenter != null) {
                // The fetched group comes back through onCallback under loadCallbackCode and is
                // bound there.
                presenter.getGroupInfo(loadCallbackCode,groupId);
            }
        }
        // Views must be looked up before the listeners and the binder touch them.
        findViews();
        initToolbar(true,getStringRes(R.string.group_edit_info));
        bindListeners();
        // Fills the fields only when groupInfo came from the extra. It runs after bindListeners,
        // so its radio changes fire the sync listeners and set the second vest row's visibility.
        bindGroupInfo();
    }

    public final void bindListeners(){
        setRadioIcon(nullRadioOne);
        setRadioIcon(manRadioOne);
        setRadioIcon(womanRadioOne);
        setRadioIcon(manRadioTwo);
        setRadioIcon(womanRadioTwo);
        // The default is checked before the listener below is attached, so this selection does not
        // run it.
        radioGroupOne.check(R.id.radioBtnNullOne);
        // Picking man or woman in the first group checks the opposite choice in the second group
        // and shows the second vest row, while the null choice hides that row. For example,
        // choosing woman first checks man second.
        radioGroupOne.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.radioBtnManOne){
                womanRadioTwo.setChecked(true);
                vestTwoLayout.setVisibility(View.VISIBLE);
            }else if (checkedId==R.id.radioBtnWomanOne){
                manRadioTwo.setChecked(true);
                vestTwoLayout.setVisibility(View.VISIBLE);
            }else {
                vestTwoLayout.setVisibility(View.GONE);
            }
        });
        // Mirror rule: man in the second group checks woman in the first, and anything else checks
        // man in the first. The first group's listener then re-checks a button that is already
        // checked, so the two listeners settle instead of looping.
        radioGroupTwo.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.radioBtnManTwo){
                womanRadioOne.setChecked(true);
            }else {
                manRadioOne.setChecked(true);
            }
        });

        // The chosen icon is applied later in onActivityResult when a "group_icon" result arrives.
        headImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openGroupIconRule(GroupEditInfoActivity.this);
            }
        });

        saveButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                saveGroupInfo();
            }
        });
    }

    /**
     * Puts the selector_checkbox drawable on the button's left side as a 16dp square.
     */
    public final void setRadioIcon(RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(R.drawable.selector_checkbox);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, DpConverter.dp2px(getApplicationContext(),16),DpConverter.dp2px(getApplicationContext(),16));
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    public final void findViews(){
        headImage=findViewById(R.id.ivGroupHead);
        nameInput=findViewById(R.id.etGroupName);
        introInput=findViewById(R.id.etGroupIntro);
        vestOneInput=findViewById(R.id.etGroupVestOne);
        radioGroupOne=findViewById(R.id.radioGroupOne);
        nullRadioOne=findViewById(R.id.radioBtnNullOne);
        manRadioOne=findViewById(R.id.radioBtnManOne);
        womanRadioOne=findViewById(R.id.radioBtnWomanOne);
        vestTwoLayout=findViewById(R.id.layoutGroupVestTwo);
        vestTwoInput=findViewById(R.id.etGroupVestTwo);
        radioGroupTwo=findViewById(R.id.radioGroupTwo);
        manRadioTwo=findViewById(R.id.radioBtnManTwo);
        womanRadioTwo=findViewById(R.id.radioBtnWomanTwo);
        saveButton=findViewById(R.id.btnSave);
    }

    /**
     * A save completion returns the locally updated groupInfo as JSON in the "object" extra with
     * RESULT_OK, then finishes. A load completion casts the result to GroupInfoBean, stores it and
     * rebinds the views. Other codes are ignored.
     */
    @Override
    public void onCallback(int callbackCode, Object result) {
        if (callbackCode==saveCallbackCode){
            showToast(getStringRes(R.string.success_save));
            Intent intent=new Intent();
            intent.putExtra("object",new Gson().toJson(groupInfo));
            setResult(RESULT_OK,intent);
            closeActivity();
        }else if (callbackCode==loadCallbackCode){
            groupInfo=(GroupInfoBean) result;
            bindGroupInfo();
        }
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    /**
     * Only request code 100 with RESULT_OK and non-null data is handled. Within that, only type
     * "group_icon" stores the returned text as the face URL and redraws the head image with 4dp
     * rounded corners.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100&&resultCode==RESULT_OK&&data!=null){
            String type=data.getStringExtra("type");
            String text=data.getStringExtra("text");
            if (groupInfo==null){
                return;
            }
            if (TextUtils.equals(type, "group_icon")) {
                groupInfo.setFaceUrl(text);
                GlideUtil.loadRoundImage(text,headImage, DpConverter.dp2px(GroupEditInfoActivity.this, 4));
            }
        }
    }

    /**
     * Chooses the radio layout from the mark type. "3" checks the null button and puts the man
     * text in the first vest box. "2" puts the woman text first and the man text second. Any other
     * value, including null, puts man first and woman second.
     */
    public final void bindGroupInfo(){
        if (groupInfo==null){
            return;
        }
        GlideUtil.loadRoundImage(groupInfo.getFaceUrl(),headImage, DpConverter.dp2px(GroupEditInfoActivity.this, 4));

        nameInput.setText(groupInfo.getName());
        introInput.setText(groupInfo.getIntroduction());
        if (TextUtils.equals(groupInfo.getMarkType(), "3")) {
            nullRadioOne.setChecked(true);
            manRadioOne.setChecked(false);
            womanRadioOne.setChecked(false);
            vestOneInput.setText(groupInfo.getMarkTextMan());
        } else if (TextUtils.equals(groupInfo.getMarkType(), "2")) {
            vestOneInput.setText(groupInfo.getMarkTextWoman());
            nullRadioOne.setChecked(false);
            manRadioOne.setChecked(false);
            womanRadioOne.setChecked(true);
            vestTwoInput.setText(groupInfo.getMarkTextMan());
            manRadioTwo.setChecked(true);
            womanRadioTwo.setChecked(false);
        } else {
            vestOneInput.setText(groupInfo.getMarkTextMan());
            nullRadioOne.setChecked(false);
            manRadioOne.setChecked(true);
            womanRadioOne.setChecked(false);
            vestTwoInput.setText(groupInfo.getMarkTextWoman());
            manRadioTwo.setChecked(false);
            womanRadioTwo.setChecked(true);
        }
    }

    /**
     * Reverses bindGroupInfo: the first group's choice sets the mark type ("3", "1" or "2") and
     * decides which vest box feeds which text. For example, woman checked with boxes "A" and "B"
     * stores type "2", man text "B" and woman text "A". In the "3" case the woman text keeps its
     * earlier value.
     */
    public void saveGroupInfo() {
        if (groupInfo==null){
            return;
        }
        if (nullRadioOne.isChecked()) {
            groupInfo.setMarkType("3");
            groupInfo.setMarkTextMan(vestOneInput.getText().toString());
        } else if (manRadioOne.isChecked()) {
            groupInfo.setMarkType("1");
            groupInfo.setMarkTextMan(vestOneInput.getText().toString());
            groupInfo.setMarkTextWoman(vestTwoInput.getText().toString());
        } else {
            groupInfo.setMarkType("2");
            groupInfo.setMarkTextMan(vestTwoInput.getText().toString());
            groupInfo.setMarkTextWoman(vestOneInput.getText().toString());
        }
        // Unless the type is "3", both vest texts must be non-empty; otherwise a hint toast is
        // shown and nothing is sent.
        if (!TextUtils.equals(groupInfo.getMarkType(),"3")&&(TextUtils.isEmpty(groupInfo.getMarkTextMan())||TextUtils.isEmpty(groupInfo.getMarkTextWoman()))){
            showToast(getStringRes(R.string.hint_group_vest));
            return;
        }
        // Name and introduction must be non-empty and a presenter must exist, and any failure
        // shows the same toast.
        if (TextUtils.isEmpty(nameInput.getText().toString())||TextUtils.isEmpty(introInput.getText().toString())||presenter == null){
            showToast(getStringRes(R.string.group_edit_info_null));
            return;
        }
        groupInfo.setName(nameInput.getText().toString());
        groupInfo.setIntroduction(introInput.getText().toString());
        // Sends the group id, the getRealFraceUrl value, name, introduction, an empty string and
        // the three mark fields; completion arrives in onCallback under saveCallbackCode.
        presenter.editGroupInfo(saveCallbackCode,groupInfo.getGroupId(),groupInfo.getRealFraceUrl(),nameInput.getText().toString(),introInput.getText().toString(),"",groupInfo.getMarkType(),groupInfo.getMarkTextMan(),groupInfo.getMarkTextWoman());
    }

    /**
     * Both room callbacks route to the same RoomExitHelper.exitRoom call.
     */
    @Override
    public void exitRoom() {
        RoomExitHelper.exitRoom(this);
    }

    @Override
    public void closeRoom() {
        RoomExitHelper.exitRoom(this);
    }
}
