package com.elsania.gift.bean;

/**
 * A gift the reward layout shows: who gave which gift, and how long its row stays.
 */
public interface GiftIdentify {
    String getTheGiftId();

    String getTheUserId();

    long getTheGiftStay();
}
