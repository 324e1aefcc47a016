/*
 * Shows three grids of group icons fetched by the presenter and returns one chosen icon to the
 * caller. When onCallback receives examplesCallbackCode, the pass, nopass and default lists each
 * fill one adapter. The user can select a default icon and tap upload, which returns it at once.
 * Alternatively, with no default selected, the user opens the album from the default grid, and the
 * picked image (request code 188) is uploaded. The string that comes back under resultCallbackCode
 * is returned. Either way the result carries type "group_icon" and the icon in "text" with
 * RESULT_OK.
 */
package com.lansator.needou.group.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.hjq.toast.Toaster;
import app.group.di.DaggerGroupComponent;
import lib.common.app.module.mvp.contract.SharedComponent;
import lib.common.app.module.mvp.ui.adapter.ChatSession;
import lib.app.module.common.helper.RoomExitHelper;
import com.luck.picture.lib.basic.PictureSelector;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.widget.GridViewInScrollView;
import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.GroupExampleIconBean;
import com.lansator.needou.group.mvp.presenter.GroupPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * <p>描述：群头像规则</p>
 */
@Route(path = "/group/icon_rule")
public class GroupIconRuleActivity extends YiQiBaseActivity<GroupPresenter> implements SharedComponent{

    public TextView exampleText,errorText,defaultTextView;
    public GridViewInScrollView exampleGrid,errorGrid,defaultGrid;
    public Button uploadButton;

    public ChatSession exampleIconAdapter,errorIconAdapter,defaultIconAdapter;

    /**
     * Tell the example-list load apart from the upload result in onCallback.
     */
    public final int examplesCallbackCode = 0;
    public final int resultCallbackCode = 1;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_icon_rule;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .groupActivityModule(this)
                .build().injectGroupIconRule(this);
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
        Toaster.show(message);
        super.showToast(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are found before adapters are attached to them, and the adapters exist before the
        // fetch so its callback can fill them.
        initToolbar(true,getStringRes(R.string.group_icon_rule));
        initView();
        initListener();
        if (presenter != null) {
            presenter.getExampleIcons(examplesCallbackCode);
        }
    }

    /**
     * A null examples bean leaves the grids unchanged. The upload result is cast to String and
     * returned in the same extras that the upload button uses.
     */
    @Override
    public void onCallback(int callbackCode, Object result) {
        if (callbackCode == examplesCallbackCode) {
            GroupExampleIconBean bean = (GroupExampleIconBean) result;
            if (bean != null) {
                exampleIconAdapter.setData(bean.getPass());
                errorIconAdapter.setData(bean.getNopass());
                defaultIconAdapter.setData(bean.getDefaultX());
            }
        } else if (callbackCode == resultCallbackCode) {
            Intent intent = new Intent();
            intent.putExtra("type", "group_icon");
            //单图
            intent.putExtra("text", (String) result);
            setResult(RESULT_OK, intent);
            closeActivity();
        }
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    public final void initView() {
        exampleText = findViewById(R.id.tvExample);
        exampleGrid = findViewById(R.id.gvExample);
        errorText = findViewById(R.id.tvError);
        errorGrid = findViewById(R.id.gvError);
        defaultTextView = findViewById(R.id.tvDefault);
        defaultGrid = findViewById(R.id.gvDefault);
        uploadButton = findViewById(R.id.btnUpload);
    }

    public final void initListener() {
        exampleIconAdapter=new ChatSession();
        exampleGrid.setAdapter(exampleIconAdapter);

        errorIconAdapter=new ChatSession();
        errorGrid.setAdapter(errorIconAdapter);

        // Only the default grid's adapter is built with true and given the album listener. The
        // album opens only when no default icon is selected; otherwise the
        // error_group_icon_default toast is shown.
        defaultIconAdapter=new ChatSession(true);
        defaultIconAdapter.setOnClickAlbumListener(new ChatSession.BannerTracker() {
            @Override
            public void onAlbumClick() {
                if (TextUtils.isEmpty(defaultIconAdapter.getSelectedIcon())){
                    if (presenter != null) {
                        presenter.openAlbum();
                    }
                }else {
                    showToast(getStringRes(R.string.error_group_icon_default));
                }
            }
        });
        defaultGrid.setAdapter(defaultIconAdapter);

        // Returns the selected default icon; with none selected it shows error_group_icon_null and
        // the screen stays open.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(defaultIconAdapter.getSelectedIcon())){
                    showToast(getStringRes(R.string.error_group_icon_null));
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("type", "group_icon");
                    //单图
                    intent.putExtra("text", defaultIconAdapter.getSelectedIcon());
                    setResult(RESULT_OK, intent);
                    closeActivity();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 is handled whenever data is present, for any result code. The first
        // selected item's compressed path is uploaded unless that path is empty.
        if (requestCode==188&&data!=null) {
            // 图片选择
            List<LocalMedia> selectList=PictureSelector.obtainSelectorList(data);
            String path =selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(path)){
                return;
            }
            if (presenter != null) {
                presenter.uploadGroupIcon(resultCallbackCode,path);
            }
        }
    }

    /**
     * Both room callbacks call RoomExitHelper.exitRoom.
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
