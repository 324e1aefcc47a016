/*
 * Holds the profile as private fields with getters, plus nested classes for grouped parts: noble
 * level, feeds, a flag, level details, car info, a home dress-up animation, group info and a voice
 * room. Only is_follows, isBlack, hidingStatus, likeScore and is_like_voice have setters, so those
 * are the values code can change in place after loading; everything else keeps the value it was
 * built with. toString prints just id, nickname and sex, leaving the rest out of logs.
 */
package com.lansator.needou.expose.model;

import com.lansator.needou.commonres.bean.VideoConverUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the server sends it.
 */
public class UserDetailsInfoBean {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * sex and old are plain ints, so an unset value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int sex;
    private int old;
    private String birthday;
    private String city;
    private int hide_city;
    private String displayID;
    private String unique;
    /**
     * Online state is spread over three fields of different types: a boolean online, a string
     * lastActiveAt and an int hideOnlineStatus. Nothing here ties them together.
     */
    private boolean online;
    private String lastActiveAt;
    private int hideOnlineStatus;
    private boolean newUser;
    private int is_vip;
    /**
     * A boxed Integer, unlike the other numbers, so it can be null when absent. Unboxing
     * getWealthLevel's result into an int then throws NullPointerException.
     */
    private Integer wealthLevel;
    private String medalIcon;
    private String campLink;
    private String campLinkType;
    private NobleParams nobleParams;
    private int goldStar;
    private int goddessLevel;
    private int real_verify_status;
    private int isAnchorAuthentication;
    private String timeExaltedTagUrl;
    private int album;
    /**
     * Unlike TrendsBean.getImgs, the getter returns the stored list as-is, which may be null.
     */
    private ArrayList<VideoConverUrl> videoShowList;
    private Feeds feeds;
    private Flag flag;
    private int is_follows;
    private int isBlack;
    private int hidingStatus;
    private int likeScore;
    private String intro;
    private int height;
    private int weight;
    private int education;
    private int income;
    private int profession;
    /**
     * Profession comes three ways: an int profession plus two strings, professionV2 and
     * professionV2Str. Each is read independently.
     */
    private String professionV2;
    private String professionV2Str;
    private int juzhu;
    private int goufang;
    private int gouche;
    /**
     * Both label lists and the medal list stay null unless filled, and their getters pass that
     * null on.
     */
    private List<LabelBean> other_labels;
    private List<LabelBean> self_labels_i;
    private List<MedalBean> medals;
    /**
     * tuHaoDetail and charmDetail share the LevelDetail type, each carrying its own level and
     * desc.
     */
    private LevelDetail tuHaoDetail;
    private LevelDetail charmDetail;
    private int hide_tuhao_follows;
    private int hide_meili_follows;
    private int hide_your_gifts;
    /**
     * Two separate fields of the same type, each with its own getter. Neither falls back on the
     * other, so a caller must read whichever one was filled.
     */
    private CarInfo carInfo;
    private CarInfo car_info;
    private HomeDressUp homeDressUp;
    private String guardAvatar;
    /**
     * group_info is a nested object, while my_group_id and my_group_avatar are plain strings kept
     * beside it. The two are not derived from each other.
     */
    private GroupInfo group_info;
    private String my_group_id;
    private String my_group_avatar;
    private VoiceRoom profileVPRoom;
    private int wechatStatus;
    private int intimacyWeixinAuthStatus;
    private String intimacyWeixinUrl;
    private int intimacyUnlockNumber;
    private float forIntimacy;
    /**
     * voice and verify_voice each carry a string with its own int time; verify_voice also has a
     * status int.
     */
    private String voice;
    private int voice_time;
    private String verify_voice;
    private int verify_voice_time;
    private int verify_voice_status;
    private int is_like_voice;
    private int flashChatStatus;
    private int informationTask;
    private int informationMoreTask;
    private int completeTagsAndHobbiesTask;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getOld() {
        return old;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getHide_city() {
        return hide_city;
    }

    public String getDisplayID() {
        return displayID;
    }

    public String getUnique() {
        return unique;
    }

    public boolean isOnline() {
        return online;
    }

    public String getLastActiveAt() {
        return lastActiveAt;
    }

    public int getHideOnlineStatus() {
        return hideOnlineStatus;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public Integer getWealthLevel() {
        return wealthLevel;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getCampLink() {
        return campLink;
    }

    public String getCampLinkType() {
        return campLinkType;
    }

    public NobleParams getNobleParams() {
        return nobleParams;
    }

    public int getGoldStar() {
        return goldStar;
    }

    public int getGoddessLevel() {
        return goddessLevel;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public int getIsAnchorAuthentication() {
        return isAnchorAuthentication;
    }

    public String getTimeExaltedTagUrl() {
        return timeExaltedTagUrl;
    }

    public int getAlbum() {
        return album;
    }

    public ArrayList<VideoConverUrl> getVideoShowList() {
        return videoShowList;
    }

    public Feeds getFeeds() {
        return feeds;
    }

    public Flag getFlag() {
        return flag;
    }

    public int getIs_follows() {
        return is_follows;
    }

    /**
     * Each setter only changes this object's field; nothing else is notified.
     */
    public void setIs_follows(int is_follows) {
        this.is_follows = is_follows;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getHidingStatus() {
        return hidingStatus;
    }

    public void setHidingStatus(int hidingStatus) {
        this.hidingStatus = hidingStatus;
    }

    public int getLikeScore() {
        return likeScore;
    }

    public void setLikeScore(int likeScore) {
        this.likeScore = likeScore;
    }

    public String getIntro() {
        return intro;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getEducation() {
        return education;
    }

    public int getIncome() {
        return income;
    }

    public int getProfession() {
        return profession;
    }

    public String getProfessionV2() {
        return professionV2;
    }

    public String getProfessionV2Str() {
        return professionV2Str;
    }

    public int getJuzhu() {
        return juzhu;
    }

    public int getGoufang() {
        return goufang;
    }

    public int getGouche() {
        return gouche;
    }

    public List<LabelBean> getOther_labels() {
        return other_labels;
    }

    public List<LabelBean> getSelf_labels_i() {
        return self_labels_i;
    }

    public List<MedalBean> getMedals() {
        return medals;
    }

    public LevelDetail getTuHaoDetail() {
        return tuHaoDetail;
    }

    public LevelDetail getCharmDetail() {
        return charmDetail;
    }

    public int getHide_tuhao_follows() {
        return hide_tuhao_follows;
    }

    public int getHide_meili_follows() {
        return hide_meili_follows;
    }

    public int getHide_your_gifts() {
        return hide_your_gifts;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public CarInfo getCar_info() {
        return car_info;
    }

    public HomeDressUp getHomeDressUp() {
        return homeDressUp;
    }

    public String getGuardAvatar() {
        return guardAvatar;
    }

    public GroupInfo getGroup_info() {
        return group_info;
    }

    public String getMy_group_id() {
        return my_group_id;
    }

    public String getMy_group_avatar() {
        return my_group_avatar;
    }

    public VoiceRoom getProfileVPRoom() {
        return profileVPRoom;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public int getIntimacyWeixinAuthStatus() {
        return intimacyWeixinAuthStatus;
    }

    public String getIntimacyWeixinUrl() {
        return intimacyWeixinUrl;
    }

    public int getIntimacyUnlockNumber() {
        return intimacyUnlockNumber;
    }

    public float getForIntimacy() {
        return forIntimacy;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public String getVerify_voice() {
        return verify_voice;
    }

    public int getVerify_voice_time() {
        return verify_voice_time;
    }

    public int getVerify_voice_status() {
        return verify_voice_status;
    }

    public int getIs_like_voice() {
        return is_like_voice;
    }

    public void setIs_like_voice(int is_like_voice) {
        this.is_like_voice = is_like_voice;
    }

    public int getFlashChatStatus() {
        return flashChatStatus;
    }

    public int getInformationTask() {
        return informationTask;
    }

    public int getInformationMoreTask() {
        return informationMoreTask;
    }

    public int getCompleteTagsAndHobbiesTask() {
        return completeTagsAndHobbiesTask;
    }

    public static class NobleParams {
        private int nobleLevel;

        public int getNobleLevel() {
            return nobleLevel;
        }
    }

    /**
     * nums is stored on its own and not computed from list, so the two can disagree, and list may
     * be null.
     */
    public static class Feeds {
        private int nums;
        private List<String> list;

        public int getNums() {
            return nums;
        }

        public List<String> getList() {
            return list;
        }
    }

    /**
     * Holds a url string and a string list, both null unless filled.
     */
    public static class Flag {
        private String url;
        private List<String> list;

        public String getUrl() {
            return url;
        }

        public List<String> getList() {
            return list;
        }
    }

    /**
     * Shared by tuHaoDetail and charmDetail: an int level, 0 when unset, and a desc string.
     */
    public static class LevelDetail {
        private int level;
        private String desc;

        public int getLevel() {
            return level;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Used by both carInfo and car_info. It groups the car's ID, name, image, svgaUrl and svgaKey,
     * and fontColor, all kept as strings.
     */
    public static class CarInfo {
        private String cars_id;
        private String name;
        private String img;
        private String svgaUrl;
        private String svgaKey;
        private String fontColor;

        public String getCars_id() {
            return cars_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public String getSvgaKey() {
            return svgaKey;
        }

        public String getFontColor() {
            return fontColor;
        }
    }

    public static class HomeDressUp {
        private String svgaUrl;

        public String getSvgaUrl() {
            return svgaUrl;
        }

        /**
         * String concatenation prints an unset URL as the text null, giving
         * HomeDressUp{svgaUrl='null'}.
         */
        @Override
        public String toString() {
            return "HomeDressUp{svgaUrl='" + svgaUrl + "'}";
        }
    }

    /**
     * Group ID, name, face URL and owner nickname, all strings and null unless filled.
     */
    public static class GroupInfo {
        private String groupId;
        private String name;
        private String faceUrl;
        private String ownerNickname;

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getOwnerNickname() {
            return ownerNickname;
        }
    }

    /**
     * Room ID, topic and owner ID, all strings; returned by getProfileVPRoom.
     */
    public static class VoiceRoom {
        private String roomId;
        private String topic;
        private String ownerId;

        public String getRoomId() {
            return roomId;
        }

        public String getTopic() {
            return topic;
        }

        public String getOwnerId() {
            return ownerId;
        }
    }

    /**
     * For example, id "7", a null nickname and sex 1 print as UserDetailsInfoBean{id='7',
     * nickname='null', sex=1}.
     */
    @Override
    public String toString() {
        return "UserDetailsInfoBean{id='" + id + "', nickname='" + nickname + "', sex=" + sex + "}";
    }
}
