package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * The sender's details a message carries: here the income its gift earned the receiver.
 */
public class CustomMsgUserInfo {
    private String giftIncome;

    public String getGiftIncome() {
        return giftIncome;
    }
}
