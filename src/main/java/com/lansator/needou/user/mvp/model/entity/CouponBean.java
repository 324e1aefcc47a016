package com.lansator.needou.user.mvp.model.entity;

/**
 * The best coupon the user holds for a top-up item.
 */
public class CouponBean {
    private float lessMoney;
    private String desc;
    private String cashCouponId;

    public float getLessMoney() {
        return lessMoney;
    }

    public String getDesc() {
        return desc;
    }

    public String getCashCouponId() {
        return cashCouponId;
    }
}
