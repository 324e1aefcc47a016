/*
 * Carries one user's profile card as plain mutable fields, each with a getter and setter that read
 * or write it directly, and nothing is validated, converted or derived. The two transient fields,
 * requestId and position, sit beside the profile data but are left out of default Java
 * serialization and out of any mapper that honours the modifier. List fields are handed out and
 * stored by reference, and toString renders the state for logging.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.lansator.needou.expose.model.UserPhotoBean;

import java.util.List;

public class UserDetailCardData {
    /**
     * Both transient fields come back as null and 0 after Java deserialization, and a mapper that
     * skips transient fields never fills them, so they hold only values set on this instance.
     */
    private transient String requestId;
    private transient int position;
    private String userId;
    private String realVerifyStatus;
    private String cityName;
    /**
     * The int fields default to 0 when never set, so through the getters a real 0 cannot be told
     * apart from a missing value.
     */
    private int old;
    private int profession;
    private int height;
    private int weight;
    private int education;
    private int emotion;
    private int tongju;
    private int yuehui;
    private int juzhu;
    private String hometown;
    private int professionV2;
    private String compatibility;
    private int income;
    private String infoVersion;
    /**
     * Nullable: null when never set, and no getter replaces it with an empty list.
     */
    private List<UserPhotoBean> album;
    private List<String> topic;
    private int sex;
    private String language;
    private double distance;
    private int goldStar;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealVerifyStatus() {
        return realVerifyStatus;
    }

    public void setRealVerifyStatus(String realVerifyStatus) {
        this.realVerifyStatus = realVerifyStatus;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getTongju() {
        return tongju;
    }

    public void setTongju(int tongju) {
        this.tongju = tongju;
    }

    public int getYuehui() {
        return yuehui;
    }

    public void setYuehui(int yuehui) {
        this.yuehui = yuehui;
    }

    public int getJuzhu() {
        return juzhu;
    }

    public void setJuzhu(int juzhu) {
        this.juzhu = juzhu;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public int getProfessionV2() {
        return professionV2;
    }

    public void setProfessionV2(int professionV2) {
        this.professionV2 = professionV2;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public String getInfoVersion() {
        return infoVersion;
    }

    public void setInfoVersion(String infoVersion) {
        this.infoVersion = infoVersion;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen by this card and by
     * anyone else holding the same list.
     */
    public List<UserPhotoBean> getAlbum() {
        return album;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this card.
     */
    public void setAlbum(List<UserPhotoBean> album) {
        this.album = album;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getGoldStar() {
        return goldStar;
    }

    public void setGoldStar(int goldStar) {
        this.goldStar = goldStar;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // String fields are single-quoted and numbers are not, so a null String prints as 'null'
        // inside quotes. Lists print through their own toString, so how album looks depends on
        // UserPhotoBean's toString.
        return "UserDetailCardData{" +
                "requestId='" + requestId + '\'' +
                ", position=" + position +
                ", userId='" + userId + '\'' +
                ", realVerifyStatus='" + realVerifyStatus + '\'' +
                ", cityName='" + cityName + '\'' +
                ", old=" + old +
                ", profession=" + profession +
                ", height=" + height +
                ", weight=" + weight +
                ", education=" + education +
                ", emotion=" + emotion +
                ", tongju=" + tongju +
                ", yuehui=" + yuehui +
                ", juzhu=" + juzhu +
                ", hometown='" + hometown + '\'' +
                ", professionV2=" + professionV2 +
                ", compatibility='" + compatibility + '\'' +
                ", income=" + income +
                ", infoVersion='" + infoVersion + '\'' +
                ", album=" + album +
                ", topic=" + topic +
                ", sex=" + sex +
                ", distance=" + distance +
                ", goldStar=" + goldStar +
                '}';
    }
}
