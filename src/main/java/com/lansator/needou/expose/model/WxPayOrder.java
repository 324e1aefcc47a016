package com.lansator.needou.expose.model;

/**
 * A WeChat Pay order the server prepared: the app's order id, the WeChat app to pay with (empty
 * for the default one) and the signed fields the WeChat SDK takes.
 */
public class WxPayOrder {
    private String orderId;
    private String wID;
    private String timestamp;
    private String noncestr;
    private String prepayid;
    private String partnerid;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getwID() {
        return wID;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getSign() {
        return sign;
    }
}
