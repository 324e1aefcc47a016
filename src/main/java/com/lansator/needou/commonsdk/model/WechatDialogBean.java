package com.lansator.needou.commonsdk.model;

import java.io.Serializable;

/**
 * Texts of the dialog that asks to follow the official WeChat account.
 */
public class WechatDialogBean implements Serializable {
    private String title;
    private String subTitle;
    private String tips;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
