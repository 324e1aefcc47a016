package com.lansator.needou.commonres.bean;

/**
 * Both sides of a one-to-one chat, handed to the chat web page as JSON.
 */
public class C2cChatInfo {
    private final String fromAvatar;
    private final String toAvatar;
    private final String toUserId;
    private final String fromUserId;
    private final String fromNickname;
    private final String toNickname;

    public C2cChatInfo(String fromAvatar, String toAvatar, String toUserId, String fromUserId, String fromNickname, String toNickname) {
        this.fromAvatar = fromAvatar;
        this.toAvatar = toAvatar;
        this.toUserId = toUserId;
        this.fromUserId = fromUserId;
        this.fromNickname = fromNickname;
        this.toNickname = toNickname;
    }
}
