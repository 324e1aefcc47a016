/*
 * Immutable pairing of a user id with a position; both are set once by the constructor and there
 * are no setters.
 */
package com.lansator.needou.commonres.bean;

public class V2ConversationSelectLikeBean {
    private String userId;
    private int position;

    public String getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }

    public V2ConversationSelectLikeBean(String userId, int position) {
        this.userId = userId;
        this.position = position;
    }
}
