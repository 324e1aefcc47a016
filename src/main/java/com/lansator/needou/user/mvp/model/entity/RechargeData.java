/*
 * Holds the gold top-up offer parsed from the server, with nested types for a top-up item, its
 * cash coupon, the gold VIP banner and add-on purchases. CommonTopUp implements MultiItemEntity,
 * so a multi-type list picks its layout from itemType, one of NORMAL, BANNER, GOLD or COUNT_DOWN.
 * The client sets itemType because it is transient. Transient fields are skipped by Gson's default
 * parsing, so they hold only client-side UI state. The two item-list getters never return null,
 * while the banner, gold VIP banner and add-on getters can.
 */
package com.lansator.needou.user.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The gold top-up offer: the items for everyone and for a first top-up, the add-ons, a banner,
 * a gold VIP card and whether the cash coupon is used by default.
 */
public class RechargeData {
    /**
     * Kept as an int flag rather than a boolean; this class does not interpret its value.
     */
    private int cashCouponSwitch;
    private List<CommonTopUp> firstTopUp;
    private List<CommonTopUp> newAllTopUp;
    private ArrayList<String> chatExaltedBanner;
    private SkipGoldVipBanner skipGoldVipBanner;
    private List<AddBuyTopUp> addBuyTopUp;

    public int getCashCouponSwitch() {
        return cashCouponSwitch;
    }

    public List<CommonTopUp> getFirstTopUp() {
        // When the field is null this returns a fresh empty list, so callers can iterate without a
        // null check. Items added to that fallback list are not stored here.
        return firstTopUp == null ? new ArrayList<>() : firstTopUp;
    }

    public List<CommonTopUp> getNewAllTopUp() {
        // Same null rule as getFirstTopUp: a missing list becomes a new empty one on each call.
        return newAllTopUp == null ? new ArrayList<>() : newAllTopUp;
    }

    public ArrayList<String> getChatExaltedBanner() {
        // May return null. Unlike the item lists, there is no empty fallback.
        return chatExaltedBanner;
    }

    public SkipGoldVipBanner getSkipGoldVipBanner() {
        return skipGoldVipBanner;
    }

    public List<AddBuyTopUp> getAddBuyTopUp() {
        // May return null when the response has no add-ons, so callers must check before
        // iterating.
        return addBuyTopUp;
    }

    public static class CommonTopUp implements MultiItemEntity {
        /**
         * Item-type codes returned by getItemType. Since itemType is transient, setItemType must
         * assign one; otherwise every item reads as NORMAL (0).
         */
        public static final int NORMAL = 0;
        public static final int BANNER = 1;
        public static final int GOLD = 2;
        public static final int COUNT_DOWN = 3;

        private int id;
        private String price;
        private String golds;
        private String give_golds;
        private String o_price;
        private String content;
        private String content_2;
        private int type;
        private String action;
        private int badgeStyle;
        /**
         * A boxed Long, so a missing value stays null, and unboxing it into a long throws
         * NullPointerException.
         */
        private Long timestamp;
        private boolean isAlipay;
        private boolean isAutoRenew;
        private CashCouponInfo cashCouponInfo;
        /**
         * Public and not transient, so parsing fills it and code can write it directly. It has no
         * getter.
         */
        public int giveVipId;
        /**
         * A client-side list of banner images, filled only through setBanner and never parsed.
         */
        private transient ArrayList<String> banner;
        /**
         * Defaults to 0, which is NORMAL, until setItemType is called.
         */
        private transient int itemType;
        /**
         * setSelect changes only this item, so any other item stays selected unless the caller
         * clears it.
         */
        private transient boolean select;
        /**
         * A client-side mark, false until setFirstRecharge is called.
         */
        private transient boolean firstRecharge;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGolds() {
            return golds;
        }

        public void setGolds(String golds) {
            this.golds = golds;
        }

        public String getGive_golds() {
            return give_golds;
        }

        public String getO_price() {
            return o_price;
        }

        public void setO_price(String o_price) {
            this.o_price = o_price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_2() {
            return content_2;
        }

        public void setContent_2(String content_2) {
            this.content_2 = content_2;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setBadgeStyle(int badgeStyle) {
            this.badgeStyle = badgeStyle;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public boolean isAlipay() {
            return isAlipay;
        }

        public boolean isAutoRenew() {
            return isAutoRenew;
        }

        public CashCouponInfo getCashCouponInfo() {
            return cashCouponInfo;
        }

        public ArrayList<String> getBanner() {
            return banner;
        }

        public void setBanner(ArrayList<String> banner) {
            this.banner = banner;
        }

        @Override
        public int getItemType() {
            // The multi-item list reads this to choose the row layout.
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isFirstRecharge() {
            return firstRecharge;
        }

        public void setFirstRecharge(boolean firstRecharge) {
            this.firstRecharge = firstRecharge;
        }
    }

    /**
     * The cash coupon attached to one top-up item. Its money fields are strings, so callers must
     * parse them before doing arithmetic.
     */
    public static class CashCouponInfo {
        private String title;
        private String price;
        private String at_least_money;
        private String less_money;
        private int couponPayID;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getAt_least_money() {
            return at_least_money;
        }

        public String getLess_money() {
            return less_money;
        }

        public int getCouponPayID() {
            return couponPayID;
        }
    }

    /**
     * The gold VIP offer shown as a banner. There are only getters, so every field comes from the
     * parsed response and is null or 0 when missing.
     */
    public static class SkipGoldVipBanner {
        private String title;
        private String content;
        private String content_2;
        private String price;
        private String priceDays;
        private String priceDetail;
        private String o_price;
        private int type;
        private String action;
        private int badgeStyle;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContent_2() {
            return content_2;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceDays() {
            return priceDays;
        }

        public String getPriceDetail() {
            return priceDetail;
        }

        public String getO_price() {
            return o_price;
        }

        public int getType() {
            return type;
        }

        public String getAction() {
            return action;
        }

        public int getBadgeStyle() {
            return badgeStyle;
        }
    }

    /**
     * An add-on item that can be bought with a top-up. Its price is a float, unlike the string
     * prices of CommonTopUp.
     */
    public static class AddBuyTopUp {
        private int id;
        private String title;
        private float price;
        private boolean isAlipay;
        /**
         * Transient, so parsing leaves it false. Only setSelect changes it.
         */
        private transient boolean select;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public float getPrice() {
            return price;
        }

        public boolean isAlipay() {
            return isAlipay;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
