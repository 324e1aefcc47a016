package com.lansator.needou.message.mvp.model.entity;

import java.util.List;

/**
 * Intimacy level reached between two users: both avatars, the level text and its rewards.
 */
public class DialogIntimacyLevelMsgBean {
    public String fromUserId;
    public String fromAvatar;
    public String fromNickName;
    public String toUserId;
    public String toAvatar;
    public String toNickName;
    public String subTitle;
    public List<AwardItem> items;

    public static class AwardItem {
        public String giftUrl;
        public String giftName;
        public Long giftGold;
    }
}
