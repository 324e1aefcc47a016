/*
 * A Serializable gift record. The first group of fields, from id to isLitGift, has getters and,
 * except for isLitGift, setters. The second group, from vap_md5 on, has getters only. Every field
 * holds whatever the filler gave it, with no checks. Strings stay null, numbers stay 0 and
 * sendSelf stays false when nothing is filled. Because price is a String, comparing it against a
 * gold balance needs parsing first.
 */
package com.lansator.needou.expose.model.gift;

import java.io.Serializable;

/**
 * A gift of the gift panel: its name, price in gold, pictures, animation and what it adds to intimacy and fire.
 */
public class GiftItem implements Serializable {
    private String id;
    private String classId;
    private String title;
    private String img;
    /**
     * Kept as text, not a number; parse it before doing any arithmetic or comparison.
     */
    private String price;
    private String svgaUrl;
    private int num;
    /**
     * Has a getter but no setter, unlike the fields above it.
     */
    private int isLitGift;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsLitGift() {
        return isLitGift;
    }

    /**
     * Fields from here on can only be read; there is no setter to change them after the object is
     * filled.
     */
    private String vap_md5;
    private int giftType;
    private int leve;
    private String giftDesc;
    /**
     * A float, while fireVal is an int, so the two values cannot be summed or compared without a
     * conversion.
     */
    private float intimacyVal;
    private int fireVal;
    private String intimacyReta;
    private String url;
    private boolean sendSelf;

    public String getVap_md5() {
        return vap_md5;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getLeve() {
        return leve;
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

    public String getUrl() {
        return url;
    }

    public boolean isSendSelf() {
        return sendSelf;
    }
}
