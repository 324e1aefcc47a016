/*
 * A female account's last registration step. Tapping the photo opens CompleteInfoActivity's
 * picture selector, and the pick comes back to onActivityResult and is uploaded through the
 * presenter. The avatar_url in the answer is stored and drawn as a circle. Confirm then calls
 * completeInfo with sex 2 and the other profile fields from the launching intent's extras. A
 * missing extra arrives as null and is left out of the form.
 */
package com.lansator.needou.login.mvp.ui.activity;

import app.common.sdk.login.di.component.LoginComponentFactory;
import app.login.api.LoginCallback;
import common.core.ui.base.listener.SingleClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;

/**
 * A woman's registration: she picks a photo, it is uploaded, and confirming completes the account
 * with the profile CompleteInfoActivity handed over in the extras.
 */
@Route(path = "/login/girl_upload_photo")
public class GirlUploadPhotoActivity extends YiQiBaseActivity<LoginPresenter> implements LoginCallback {

    public ImageView photoView;
    /**
     * Null until an upload answers. Confirm refuses to continue while it is empty and shows a
     * toast instead.
     */
    public String avatarUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills presenter, but the click and result paths below still check it for null
        // before using it.
        LoginComponentFactory.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_girl_upload_photo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        photoView = findViewById(R.id.iv_photo);
        photoView.setOnClickListener(v -> CompleteInfoActivity.openPictureSelector(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (TextUtils.isEmpty(avatarUrl)) {
                    showToast(getStringRes(R.string.error_complete_info_avatar_null));
                } else if (presenter != null) {
                    Intent intent = getIntent();
                    // 2 is this screen's fixed sex value. The shareData extra is sent as
                    // avatar_check_tag.
                    presenter.completeInfo(avatarUrl, intent.getStringExtra("nickname"), 2, intent.getStringExtra("birthday"), intent.getStringExtra("code"),
                            intent.getStringExtra("shareData"), intent.getStringExtra("phone"), intent.getStringExtra("pwd"));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 and non-null data are uploaded, so a cancelled pick
        // does nothing.
        if (requestCode == 188 && data != null && presenter != null) {
            presenter.uploadAvatar(CompleteInfoActivity.pickedPath(data));
        }
    }

    @Override
    public void onResult(int code, Object data) {
        // On this screen only uploadAvatar answers with code 0, so data is the upload's
        // JsonObject. completeInfo's success opens the main screen itself and calls no onResult.
        if (code == 0) {
            avatarUrl = ((JsonObject) data).get("avatar_url").getAsString();
            GlideUtil.loadCircleImage(avatarUrl, photoView);
        }
    }
}
