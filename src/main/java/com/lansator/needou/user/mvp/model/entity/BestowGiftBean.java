package com.lansator.needou.user.mvp.model.entity;

import com.lansator.needou.expose.model.gift.GiftItem;

/**
 * A gift about to be given: the item, how many, and their total price.
 */
public class BestowGiftBean {
    private GiftItem giftItem;
    private int number;
    private String price;

    public GiftItem getGiftItem() {
        return giftItem;
    }

    public int getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public BestowGiftBean(GiftItem giftItem, int number, String price) {
        this.giftItem = giftItem;
        this.number = number;
        this.price = price;
    }
}
