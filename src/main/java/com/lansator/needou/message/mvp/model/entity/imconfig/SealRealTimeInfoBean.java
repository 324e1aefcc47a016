/*
 * Read-only record of one seal with its current price and the knapsack item it comes from; only
 * getters exist, so values come from whatever fills the fields directly.
 */
package com.lansator.needou.message.mvp.model.entity.imconfig;

import java.io.Serializable;

/**
 * A seal as it is priced now, with the knapsack item it would come from.
 */
public class SealRealTimeInfoBean implements Serializable {
    /**
     * Serializable without an explicit serialVersionUID, so adding or changing fields changes the
     * computed id and older serialized copies no longer read back.
     */
    private String sealId;
    private int type;
    private String sealName;
    private String logo;
    private String bgImg;
    private String textColor;
    private String displayDuration;
    private String realtimePrice;
    private String backpackId;

    public String getSealId() {
        return sealId;
    }

    public int getType() {
        return type;
    }

    public String getSealName() {
        return sealName;
    }

    public String getLogo() {
        return logo;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getRealtimePrice() {
        return realtimePrice;
    }

    public String getBackpackId() {
        return backpackId;
    }
}
