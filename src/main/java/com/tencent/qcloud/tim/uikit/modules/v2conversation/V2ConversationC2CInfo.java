/*
 * Holds the details of the other side of a one-to-one conversation: profile and location texts,
 * online and relation flags, intimacy values, decoration fields, draft and unread state. Every
 * field is public, so it can be set directly or through the setters. Most setters return this so
 * calls can be chained, for example new
 * V2ConversationC2CInfo().setUserId(id).setNickName(name).setOnLine(true). equals and hashCode
 * cover only part of the fields, and toString prints a different subset. Keep this in mind before
 * using instances as map keys or reading logs.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import android.text.TextUtils;

import com.lansator.needou.commonres.bean.DressUp;

import java.io.Serializable;
import java.util.Objects;

/**
 * Default Java serialization writes every non-transient field. That includes dressUp, which is
 * neither a String nor a primitive, so its class must also be serializable for writing to succeed.
 */
public class V2ConversationC2CInfo implements Serializable {

    public boolean intimacyRelation = false;
    public boolean isShowIntimacy = false;
    // 亲密度值
    public double intimacyNumber = 0;
    public String relationSource;
    public boolean isNewUser;//是否新用户
    public boolean onLine;//在线状态
    public int foldType;
    public String city;
    public String ageCity;
    public String vpRoomId;
    public String videoUrl;
    public String note;
    public String note2;
    public String messageActiveChatUpText;
    // 回复奖励相关文案
    public String replyRewardNote;
    public long replyRewardEndTime;

    public String nobleIcon;//贵族头像框
    public String avatarFrame;
    public String nameColor;//名称颜色

    public int goldStar;//金星
    public String dayRecommend;
    public String remarkName;

    public String draftText;//草稿信息

    public String conversationId;
    public String userId;

    public String remark;

    public String provinceName;
    public long createdAt;
    public String sex;
    public int userLevel;

    public String nickName;
    public String signature;//个性签名
    public String faceUrl;//头像
    public boolean payUser;//是否为付费用户
    public String channel;//单聊渠道来源
    public int sortOrder; // 排序下标
    public boolean isFollowed;//是否关注用户
    public boolean blocked;//是否拉黑好友
    /**
     * Boxed so that it can be null when no distance is set. toString then prints "null", and
     * equals treats two nulls as equal.
     */
    public Double distance;
    public DressUp dressUp;//个人装扮信息
    /**
     * Boxed and null until set, so unboxing getUnreadNumber() into an int on a fresh instance
     * throws NullPointerException. It takes no part in equals, hashCode or toString, so a changed
     * count alone does not make two instances unequal.
     */
    public Integer unreadNumber;//未读条数
    public String timeExaltedTagUrl;//限时晋升标签url
    public String userType;

    public int getUserLevel() {
        return userLevel;
    }

    public V2ConversationC2CInfo setUserLevel(int userLevel) {
        this.userLevel = userLevel;
        return this;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public V2ConversationC2CInfo setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public String getConversationId() {
        return conversationId;
    }

    public V2ConversationC2CInfo setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public V2ConversationC2CInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public V2ConversationC2CInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public V2ConversationC2CInfo setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Declared among the accessors rather than with the other fields. Like conversationId and
     * userId, it is left out of equals, hashCode and toString.
     */
    public String avatarUrl;

    public String getRemark() {
        return remark;
    }

    public V2ConversationC2CInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getNote() {
        return note;
    }

    public V2ConversationC2CInfo setNote(String clientNote) {
        this.note = clientNote;
        return this;
    }

    public V2ConversationC2CInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public V2ConversationC2CInfo setPayUser(boolean payUser) {
        this.payUser = payUser;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public V2ConversationC2CInfo setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public V2ConversationC2CInfo setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public V2ConversationC2CInfo setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCity() {
        return city;
    }

    public V2ConversationC2CInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getAgeCity() {
        return ageCity;
    }

    public V2ConversationC2CInfo setAgeCity(String ageCity) {
        this.ageCity = ageCity;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public V2ConversationC2CInfo setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public int getFoldType() {
        return foldType;
    }

    public V2ConversationC2CInfo setFoldType(int foldType) {
        this.foldType = foldType;
        return this;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public V2ConversationC2CInfo setOnLine(boolean onLine) {
        this.onLine = onLine;
        return this;
    }

    public String getDayRecommend() {
        return dayRecommend;
    }

    public V2ConversationC2CInfo setDayRecommend(String dayRecommend) {
        this.dayRecommend = dayRecommend;
        return this;
    }

    public int getGoldStar() {
        return goldStar;
    }

    public V2ConversationC2CInfo setGoldStar(int goldStar) {
        this.goldStar = goldStar;
        return this;
    }

    public String getNameColor() {
        return nameColor;
    }

    public V2ConversationC2CInfo setNameColor(String nameColor) {
        this.nameColor = nameColor;
        return this;
    }

    public V2ConversationC2CInfo setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
        return this;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public V2ConversationC2CInfo setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
        return this;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public V2ConversationC2CInfo setNewUser(boolean newUser) {
        isNewUser = newUser;
        return this;
    }

    public String getVpRoomId() {
        return vpRoomId;
    }

    public V2ConversationC2CInfo setVpRoomId(String vpRoomId) {
        this.vpRoomId = vpRoomId;
        return this;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public V2ConversationC2CInfo setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        return this;
    }

    public String getDraftText() {
        return draftText;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit inside a setter chain. draftText is
     * compared in equals and included in hashCode, so editing the draft changes the object's hash.
     */
    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public V2ConversationC2CInfo setFollowed(boolean followed) {
        isFollowed = followed;
        return this;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public V2ConversationC2CInfo setBlocked(boolean blocked) {
        this.blocked = blocked;
        return this;
    }

    public double getIntimacyNumber() {
        return intimacyNumber;
    }


    public boolean isShowIntimacy() {
        return isShowIntimacy;
    }

    public V2ConversationC2CInfo setIntimacyNumber(double intimacyNumber) {
        this.intimacyNumber = intimacyNumber;
        return this;
    }

    public V2ConversationC2CInfo setShowIntimacy(boolean showIntimacy) {
        this.isShowIntimacy = showIntimacy;
        return this;
    }

    public V2ConversationC2CInfo setDressUp(DressUp dressUp) {
        this.dressUp = dressUp;
        return this;
    }

    public DressUp getDressUp() {
        return dressUp;
    }

    /**
     * Also void. signature is read back only through getMessageNote2 and is not compared in
     * equals.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Also void. faceUrl is compared in equals but not hashed; hashing a subset of the compared
     * fields still gives equal objects equal hashes.
     */
    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public V2ConversationC2CInfo setIntimacyRelation(boolean intimacyRelation) {
        this.intimacyRelation = intimacyRelation;
        return this;
    }

    public V2ConversationC2CInfo setDistance(Double distance) {
        this.distance = distance;
        return this;
    }

    public V2ConversationC2CInfo setUnreadNumber(Integer unreadNumber) {
        this.unreadNumber = unreadNumber;
        return this;
    }

    public Integer getUnreadNumber() {
        return unreadNumber;
    }

    public V2ConversationC2CInfo setRelationSource(String relationSource) {
        this.relationSource = relationSource;
        return this;
    }

    public String getRelationSource() {
        return relationSource;
    }

    public String getTimeExaltedTagUrl() {
        return timeExaltedTagUrl;
    }

    public V2ConversationC2CInfo setTimeExaltedTagUrl(String timeExaltedTagUrl) {
        this.timeExaltedTagUrl = timeExaltedTagUrl;
        return this;
    }

    /**
     * Returns the signature field, not note2. note2 is read through getNote2.
     */
    public String getMessageNote2() {
        return signature;
    }

    public String getNote2() {
        return note2;
    }

    public V2ConversationC2CInfo setNote2(String note2) {
        this.note2 = note2;
        return this;
    }

    public String getMessageActiveChatUpText() {
        return messageActiveChatUpText;
    }

    public V2ConversationC2CInfo setMessageActiveChatUpText(String messageActiveChatUpText) {
        this.messageActiveChatUpText = messageActiveChatUpText;
        return this;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    public V2ConversationC2CInfo setReplyRewardNote(String replyRewardNote) {
        this.replyRewardNote = replyRewardNote;
        return this;
    }

    public long getReplyRewardEndTime() {
        return replyRewardEndTime;
    }

    public V2ConversationC2CInfo setReplyRewardEndTime(long replyRewardEndTime) {
        this.replyRewardEndTime = replyRewardEndTime;
        return this;
    }

    /**
     * Set through the void setOpenMic or by direct assignment. It is excluded from equals,
     * hashCode and toString.
     */
    public boolean isOpenMic;

    public void setOpenMic(boolean openMic) {
        this.isOpenMic = openMic;
    }

    @Override
    public String toString() {
        // Prints a subset of the fields. It leaves out userId, conversationId, draftText, remark,
        // faceUrl, signature, userLevel, the follow and block flags and dressUp, so two log lines
        // for different users can look identical.
        return "V2ConversationC2CInfo{" +
                "intimacyRelation=" + intimacyRelation +
                ", isShowIntimacy=" + isShowIntimacy +
                ", intimacyNumber=" + intimacyNumber +
                ", relationSource='" + relationSource + '\'' +
                ", isNewUser=" + isNewUser +
                ", onLine=" + onLine +
                ", foldType=" + foldType +
                ", city='" + city + '\'' +
                ", ageCity='" + ageCity + '\'' +
                ", vpRoomId='" + vpRoomId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", goldStar=" + goldStar +
                ", dayRecommend='" + dayRecommend + '\'' +
                ", note='" + note + '\'' +
                ", messageActiveChatUpText='" + messageActiveChatUpText + '\'' +
                ", replyRewardNote='" + replyRewardNote + '\'' +
                ", replyRewardEndTime=" + replyRewardEndTime +
                ", nobleIcon='" + nobleIcon + '\'' +
                ", avatarFrame='" + avatarFrame + '\'' +
                ", nameColor='" + nameColor + '\'' +
                ", timeExaltedTagUrl='" + timeExaltedTagUrl + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", createdAt=" + createdAt +
                ", sex='" + sex + '\'' +
                ", payUser=" + payUser +
                ", channel='" + channel + '\'' +
                ", distance=" + distance +
                ", userType='" + userType + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

    public String getUserType() {
        return userType;
    }

    public V2ConversationC2CInfo setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(o instanceof V2ConversationC2CInfo)) {
            return false;
        }
        V2ConversationC2CInfo that = (V2ConversationC2CInfo) o;
        // Compares a fixed subset of the fields. conversationId, userId, sortOrder, foldType,
        // unreadNumber, avatarUrl, signature, note2, remarkName, messageActiveChatUpText,
        // replyRewardNote, timeExaltedTagUrl, dressUp and isOpenMic are ignored. For example, two
        // instances with different userId values but the same compared fields are equal.
        // intimacyNumber must pass both Double.compare and ==.
        return intimacyRelation == that.intimacyRelation &&
                isShowIntimacy == that.isShowIntimacy &&
                Double.compare(that.intimacyNumber, intimacyNumber) == 0 &&
                isNewUser == that.isNewUser &&
                onLine == that.onLine &&
                replyRewardEndTime == that.replyRewardEndTime &&
                Objects.equals(relationSource, that.relationSource) &&
                Objects.equals(city, that.city) &&
                Objects.equals(ageCity, that.ageCity) &&
                Objects.equals(vpRoomId, that.vpRoomId) &&
                Objects.equals(videoUrl, that.videoUrl) &&
                Objects.equals(note, that.note) &&
                Objects.equals(nobleIcon, that.nobleIcon) &&
                Objects.equals(avatarFrame, that.avatarFrame) &&
                Objects.equals(nameColor, that.nameColor) &&
                Objects.equals(dayRecommend, that.dayRecommend) &&
                goldStar == that.goldStar &&
                Objects.equals(provinceName, that.provinceName) &&
                createdAt == that.createdAt &&
                Objects.equals(sex, that.sex) &&
                payUser == that.payUser &&
                Objects.equals(channel, that.channel) &&
                Objects.equals(distance, that.distance) &&
                Objects.equals(userType, that.userType) &&
                Objects.equals(nickName, that.nickName) &&
                isFollowed == that.isFollowed &&
                Objects.equals(faceUrl, that.faceUrl) &&
                userLevel == that.userLevel &&
                blocked == that.blocked &&
                TextUtils.equals(draftText, that.draftText) &&
                (intimacyNumber == that.intimacyNumber) &&
                TextUtils.equals(remark, that.remark);
    }

    @Override
    public int hashCode() {
        // Hashes every field compared in equals except faceUrl, so equal objects get equal hashes;
        // intimacyNumber appears twice, which only changes the hash value. The hashed fields are
        // public and mutable. Changing one after the object is stored in a HashSet, or used as a
        // HashMap key, leaves it under its old hash.
        return Objects.hash(intimacyRelation, isShowIntimacy, intimacyNumber, relationSource, isNewUser, onLine, city, ageCity, vpRoomId, videoUrl, note, replyRewardEndTime,
                nobleIcon, avatarFrame, nameColor, goldStar, dayRecommend, provinceName, createdAt, sex, payUser, channel, distance, userType, nickName,
                isFollowed, userLevel, draftText, intimacyNumber, remark, blocked);
    }

}
