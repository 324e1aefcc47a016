package com.lansator.needou.message.mvp.model.entity.call;

/**
 * One call of the signed-in user: the other user, the call's kind, its length in seconds and when
 * it was made.
 */
public class CallRecordBean {
    public String userId;
    public String nickname;
    public String faceUrl;
    public String callType;
    public int duration;
    public String createdAt;
}
