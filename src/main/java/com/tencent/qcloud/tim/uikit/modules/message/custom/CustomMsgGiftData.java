/*
 * Holds a gift message's fields as public values, filled either directly or through Builder. Each
 * Builder owns one instance and writes each setter's value straight into it. getTheSendGiftSize
 * reads the count from the nums text. BlackboxInfo is read only through its getters, since no
 * setter or constructor here writes its fields.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * A gift carried in a custom IM message: what was given, how many, to whom and by whom.
 */
public class CustomMsgGiftData {
    public String url;
    public String gold;
    public String gift_id;
    /**
     * Numeric and boolean fields that are never set stay 0 or false, and string fields stay null.
     */
    public int level;
    public String giftName;
    public String nums;
    public String giveUserId;
    public String giveName;
    public String giveUserImg;
    public String groupId;
    public boolean combo;
    public int comboCount;
    public String from_account;
    public String fromName;
    public String giftSvgaUrl;
    public int giftPlayNum;
    public int giftType;
    public String interfaceUrl;
    public String vap_md5;
    public String from;
    public int privilege;
    /**
     * Builder has no setter for this field, so an object made only through Builder has a null
     * blackboxInfo.
     */
    public BlackboxInfo blackboxInfo;

    public String getFrom_account() {
        return from_account;
    }

    /**
     * Returns fromName, the name set by Builder.fromName, not giveName.
     */
    public String getSenderName() {
        return fromName;
    }

    public String getVap_md5() {
        return vap_md5;
    }

    public BlackboxInfo getBlackboxInfo() {
        return blackboxInfo;
    }

    public int getComboCount() {
        return comboCount;
    }

    /**
     * The number of gifts sent at once; nums that isn't a number counts as one.
     */
    public int getTheSendGiftSize() {
        // The text "5" gives 5 and "0" gives 0. Negatives such as "-2" come back as they are. A
        // null nums, " 5" with a space, or "abc" each throw NumberFormatException, so each gives
        // 1.
        try {
            return Integer.parseInt(nums);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * The blind box a gift came out of.
     */
    public static final class BlackboxInfo {
        private String blackboxId;
        private String blackboxTitle;
        private String blackboxImg;

        public String getBlackboxId() {
            return blackboxId;
        }

        public String getBlackboxTitle() {
            return blackboxTitle;
        }

        public String getBlackboxImg() {
            return blackboxImg;
        }
    }

    /**
     * Collects values for one gift object; the object exists from the moment the Builder is made.
     */
    public static final class Builder {
        /**
         * Every setter writes into this single instance, and nothing copies it.
         */
        private final CustomMsgGiftData data = new CustomMsgGiftData();

        public static Builder builder() {
            return new Builder();
        }

        public Builder url(String url) {
            data.url = url;
            return this;
        }

        public Builder gold(String gold) {
            data.gold = gold;
            return this;
        }

        public Builder giftId(String giftId) {
            data.gift_id = giftId;
            return this;
        }

        public Builder level(int level) {
            data.level = level;
            return this;
        }

        public Builder giftName(String giftName) {
            data.giftName = giftName;
            return this;
        }

        public Builder nums(String nums) {
            data.nums = nums;
            return this;
        }

        public Builder giveUserId(String giveUserId) {
            data.giveUserId = giveUserId;
            return this;
        }

        public Builder giveName(String giveName) {
            data.giveName = giveName;
            return this;
        }

        public Builder giveUserImg(String giveUserImg) {
            data.giveUserImg = giveUserImg;
            return this;
        }

        public Builder GroupId(String groupId) {
            data.groupId = groupId;
            return this;
        }

        public Builder combo(boolean combo) {
            data.combo = combo;
            return this;
        }

        public Builder comboCount(int comboCount) {
            data.comboCount = comboCount;
            return this;
        }

        public Builder fromAccount(String fromAccount) {
            data.from_account = fromAccount;
            return this;
        }

        public Builder fromName(String fromName) {
            data.fromName = fromName;
            return this;
        }

        public Builder giftSvgaUrl(String giftSvgaUrl) {
            data.giftSvgaUrl = giftSvgaUrl;
            return this;
        }

        public Builder giftPlayNum(int giftPlayNum) {
            data.giftPlayNum = giftPlayNum;
            return this;
        }

        public Builder giftType(int giftType) {
            data.giftType = giftType;
            return this;
        }

        public Builder interfaceUrl(String interfaceUrl) {
            data.interfaceUrl = interfaceUrl;
            return this;
        }

        public Builder vapMd5(String vapMd5) {
            data.vap_md5 = vapMd5;
            return this;
        }

        public Builder from(String from) {
            data.from = from;
            return this;
        }

        public Builder privilege(int privilege) {
            data.privilege = privilege;
            return this;
        }

        /**
         * Returns the same instance each time, not a copy. Setter calls after build change an
         * object already handed out, so use a fresh Builder for each gift.
         */
        public CustomMsgGiftData build() {
            return data;
        }
    }
}
