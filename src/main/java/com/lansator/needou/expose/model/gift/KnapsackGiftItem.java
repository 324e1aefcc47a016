/*
 * An entry in the user's backpack, carried as a Serializable record. Every field is read-only
 * except count, which setCount changes in place. Code that holds the same instance therefore sees
 * the new count. The nested DialogJsonDate carries one tips string and may be null if it was not
 * filled.
 */
package com.lansator.needou.expose.model.gift;

import java.io.Serializable;

/**
 * An item of the user's knapsack: what it is, its type and how many are left.
 */
public class KnapsackGiftItem implements Serializable {
    private String backpackId;
    private String prizeId;
    private String prizeName;
    private String img;
    private String svgaUrl;
    private int backpackType;
    private int count;
    private String url;
    private String giftDesc;
    private float intimacyVal;
    private int fireVal;
    private String intimacyReta;
    private boolean freeGift;
    /**
     * Null unless it is filled; check it before calling getTips.
     */
    private DialogJsonDate dialogJsonDate;

    public String getBackpackId() {
        return backpackId;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getImg() {
        return img;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public int getBackpackType() {
        return backpackType;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public float getIntimacyVal() {
        return intimacyVal;
    }

    public int getFireVal() {
        return fireVal;
    }

    public String getIntimacyReta() {
        return intimacyReta;
    }

    public boolean isFreeGift() {
        return freeGift;
    }

    public DialogJsonDate getDialogJsonDate() {
        return dialogJsonDate;
    }

    /**
     * The only setter in the class. It takes any int without checks, including zero or negative
     * values.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Must be Serializable so that serializing the outer item does not fail on this field.
     */
    public static class DialogJsonDate implements Serializable {
        private String tips;

        public String getTips() {
            return tips;
        }
    }
}
