/*
 * Holds the signed-in account in plain fields. Most fields have getters only; just token,
 * videoCard, isPayUser, gold, sendGiftSum and imSign have setters, so those are the values code
 * can change after loading. Several yes-or-no facts are stored as int codes, and beVideoVip is the
 * only helper that turns one into a boolean.
 */
package com.lansator.needou.commonsdk.model;

/**
 * The signed-in user's account as the server returns it.
 */
public class LoginUserInfo {
    private String id;
    /**
     * Has a setter, so the token can be replaced without rebuilding the object.
     */
    private String token;
    private String nickname;
    private int sex;
    private String avatar;
    private String mobile;
    private String city;
    private int verifyMobileStatus;
    /**
     * Boxed Boolean, so getFeedTagShow returns null when no value was set; unboxing that straight
     * into a boolean throws a NullPointerException.
     */
    private Boolean feedTagShow;
    /**
     * Int code that beVideoVip reads; only the exact value 1 counts as true.
     */
    private int isVideoVip;
    /**
     * Int codes like isVideoVip but without a helper, so callers compare the raw value themselves.
     */
    private int isGoldVip;
    /**
     * Kept as text, unlike createdAt, which is a long.
     */
    private String goldVipEndAt;
    private int isMessageVip;
    private boolean isPayUser;
    private String priceDaysNew;
    /**
     * Each of the three kinds (video, gold, message) has tips and note3 text in a plain and a New
     * form, so there are twelve such strings.
     */
    private String videoTips;
    private String videoTipsNew;
    private String videoNote3;
    private String videoNote3New;
    private String goldTips;
    private String goldTipsNew;
    private String goldNote3;
    private String goldNote3New;
    private String messageTips;
    private String messageTipsNew;
    private String messageNote3;
    private String messageNote3New;
    private boolean followOfficialStatus;
    private long createdAt;
    private boolean payNewUserBackage;
    private boolean lookAdStatus;
    private int goddessLevel;
    private int videoCard;
    /**
     * A long, and setGold replaces the value outright rather than adding to it.
     */
    private long gold;
    private int completeProgress;
    private String groupId;
    private long fzpLimit;
    private long fzpGold;
    private long sendGiftSum;
    /**
     * Can be replaced through setImSign while the rest of the account stays as loaded.
     */
    private String imSign;
    private int realVerifyStatus;
    private boolean avatarsIsUnqualified;
    private int isAnchorAuthentication;
    private String addFeedTaskDesc;
    private int old;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getVerifyMobileStatus() {
        return verifyMobileStatus;
    }

    public Boolean getFeedTagShow() {
        return feedTagShow;
    }

    public int getIsVideoVip() {
        return isVideoVip;
    }

    public int getIsGoldVip() {
        return isGoldVip;
    }

    public String getGoldVipEndAt() {
        return goldVipEndAt;
    }

    public int getIsMessageVip() {
        return isMessageVip;
    }

    public String getPriceDaysNew() {
        return priceDaysNew;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public String getVideoTipsNew() {
        return videoTipsNew;
    }

    public String getVideoNote3() {
        return videoNote3;
    }

    public String getVideoNote3New() {
        return videoNote3New;
    }

    public String getGoldTips() {
        return goldTips;
    }

    public String getGoldTipsNew() {
        return goldTipsNew;
    }

    public String getGoldNote3() {
        return goldNote3;
    }

    public String getGoldNote3New() {
        return goldNote3New;
    }

    public String getMessageTips() {
        return messageTips;
    }

    public String getMessageTipsNew() {
        return messageTipsNew;
    }

    public String getMessageNote3() {
        return messageNote3;
    }

    public String getMessageNote3New() {
        return messageNote3New;
    }

    public boolean isFollowOfficialStatus() {
        return followOfficialStatus;
    }

    public boolean isPayUser() {
        return isPayUser;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean isPayNewUserBackage() {
        return payNewUserBackage;
    }

    public boolean isLookAdStatus() {
        return lookAdStatus;
    }

    public int getGoddessLevel() {
        return goddessLevel;
    }

    public int getVideoCard() {
        return videoCard;
    }

    public void setVideoCard(int videoCard) {
        this.videoCard = videoCard;
    }

    public void setPayUser(boolean payUser) {
        isPayUser = payUser;
    }

    /**
     * Compares with 1 exactly; for example, an isVideoVip of 0 or 2 returns false.
     */
    public boolean beVideoVip() {
        return isVideoVip == 1;
    }

    public long getGold() {
        return gold;
    }

    public int getCompleteProgress() {
        return completeProgress;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getFzpLimit() {
        return fzpLimit;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public long getFzpGold() {
        return fzpGold;
    }

    public long getSendGiftSum() {
        return sendGiftSum;
    }

    public void setSendGiftSum(long sendGiftSum) {
        this.sendGiftSum = sendGiftSum;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public int getRealVerifyStatus() {
        return realVerifyStatus;
    }

    public boolean isAvatarsIsUnqualified() {
        return avatarsIsUnqualified;
    }

    public int getIsAnchorAuthentication() {
        return isAnchorAuthentication;
    }

    public String getAddFeedTaskDesc() {
        return addFeedTaskDesc;
    }

    public String getCity() {
        return city;
    }

    public int getOld() {
        return old;
    }
}
