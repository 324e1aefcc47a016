/*
 * Read-only record of one airdrop as returned by the airdrop detail request: sender fields, type,
 * text, and the users who grabbed it, each with their own text.
 */
package com.lansator.needou.message.mvp.model.entity.airdrop;

import java.util.List;

/**
 * An airdrop sent in a group: its sender, its type (1 luxury, otherwise super), the gift text and
 * the users who grabbed it.
 */
public class AirdropDetailBean {
    private String senderId;

    private String senderNickName;

    private String senderAvatarUrl;

    private int type;

    private String describe;

    /**
     * May be null when nothing fills it; getGrabbedUsers returns this same list, so a change made
     * by one caller shows in every later read.
     */
    private List<GrabbedUsers> grabbedUsers;

    public String getSenderId() {
        return senderId;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public int getType() {
        return type;
    }

    public String getDescribe() {
        return describe;
    }

    public List<GrabbedUsers> getGrabbedUsers() {
        return grabbedUsers;
    }

    public static class GrabbedUsers {
        private String nickName;

        private String avatarUrl;

        private String describe;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
