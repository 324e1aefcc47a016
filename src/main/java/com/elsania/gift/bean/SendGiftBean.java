/*
 * Holds one sent gift for the reward rows. The identity and stay fields are final and set once by
 * the constructor, while the batch size and the running count can change. The batch size starts at
 * 1 and the count at 0.
 */
package com.elsania.gift.bean;

/**
 * A gift given, as the reward layout shows it: sender, gift, picture, how many were sent at once
 * and how many the row counts so far.
 */
public class SendGiftBean implements GiftIdentify, Cloneable {
    private final String userId;
    private final String giftId;
    private final String userName;
    private final String giftName;
    private final String giftImg;
    private final long stay;
    private int theSendGiftSize = 1;
    /**
     * Stays at 0 until set; RewardLayout copies it from the row that a repeat gift merges into.
     */
    private int theGiftCount;

    public SendGiftBean(String userId, String giftId, String userName, String giftName, String giftImg, long stay) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.stay = stay;
    }

    @Override
    public String getTheGiftId() {
        return giftId;
    }

    @Override
    public String getTheUserId() {
        return userId;
    }

    @Override
    public long getTheGiftStay() {
        return stay;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public void setTheSendGiftSize(int theSendGiftSize) {
        this.theSendGiftSize = theSendGiftSize;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    /**
     * Object.clone makes a field-by-field copy, which works because the class declares Cloneable;
     * the copy shares the same String references.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
