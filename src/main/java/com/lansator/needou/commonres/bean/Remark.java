package com.lansator.needou.commonres.bean;

/**
 * A remark the signed-in user set for another user: that user and the name to show for them.
 */
public class Remark {
    public String userId;
    public String nickName;
}
