/*
 * Serializable snapshot of server-side settings: a version number, country list, greeting lines
 * split by gender, gift and seal lists, pinned-message prices and times, feature switches held as
 * ints or booleans, backup host groups and several nested groups. Every field is private with a
 * getter and no setter, so values arrive only as the object is built or deserialised. The nested
 * classes declared here, and CountryBean and ChatRoomBean, also implement Serializable so they can
 * be serialised along with it.
 */
package com.lansator.needou.expose.model;

import com.lansator.needou.commonsdk.core.BackupHostUtils;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.gift.SealItem;

import java.io.Serializable;
import java.util.List;

/**
 * The server's IM config, which ActivityDelegate.applyConfig caches locally.
 */
public class IMConfigBean implements Serializable {
    private int version;
    private List<CountryBean> countryCode;
    private Wenhouyu wenhouyu;
    private List<GiftItem> dashan_gifts;
    private List<SealItem> seal;
    private boolean showGoldFlow;
    /**
     * Pinned-message price and time come in two pairs, one general and one for chat rooms. The
     * chat-room time is a long while the general time is an int.
     */
    private int topMsgPrice;
    private int topMsgTime;
    private int topMsgPriceChatRoom;
    private long topMsgTimeChatRoom;
    /**
     * An int switch, not a boolean, even though its getter is named isEnableCertificationBtn.
     */
    private int enableCertificationBtn;
    private int isEnableCharm;
    private boolean msgIntimacyShowStatus;
    private int isCanAi;
    private String enableVoiceByTuhao;
    private String enableVoiceByMeili;
    private int waitingTimeService;
    private boolean advertisingEnable;
    private boolean advertisingNotAutoPlay;
    private List<ChatRoomBean> chatRoomBean;
    private int protectExpired;
    private int protectInitGold;
    private int homePageSelect;
    private String shareUrl;
    private int showTaskGoldIcon;
    private String taskGold;
    private int giftPreviewSwitch;
    private int achievementPage;
    private String wID;
    private TaskDescBean taskDesc;
    private int handTotal;
    private String intimacyLimitByList;
    private boolean onSH;
    private int incomeShowExpired;
    private String replyIncomeNote;
    /**
     * Backup host groups of a type defined by BackupHostUtils; null when the config has none.
     */
    private List<BackupHostUtils.HostGroup> host;
    private PointRule pointRule;
    private SplashBanner activityPage;
    private int ordHeadlines;
    private int senHeadlines;
    private int worHeadlines;
    private int headlineSet;
    private List<String> officialGroup;
    private String store;

    public int getVersion() {
        return version;
    }

    /**
     * List getters hand back the stored list itself, so a caller's changes to it show in this
     * object. Each returns null when the field was never filled.
     */
    public List<CountryBean> getCountryCode() {
        return countryCode;
    }

    public Wenhouyu getWenhouyu() {
        return wenhouyu;
    }

    /**
     * The accessor keeps the field's underscore spelling, as getDashan_gifts.
     */
    public List<GiftItem> getDashan_gifts() {
        return dashan_gifts;
    }

    public List<SealItem> getSeal() {
        return seal;
    }

    public boolean isShowGoldFlow() {
        return showGoldFlow;
    }

    public int getTopMsgPrice() {
        return topMsgPrice;
    }

    public int getTopMsgTime() {
        return topMsgTime;
    }

    public int getTopMsgPriceChatRoom() {
        return topMsgPriceChatRoom;
    }

    public long getTopMsgTimeChatRoom() {
        return topMsgTimeChatRoom;
    }

    /**
     * Named like a boolean getter, but it returns the raw int, so callers compare the value
     * themselves.
     */
    public int isEnableCertificationBtn() {
        return enableCertificationBtn;
    }

    public int getIsEnableCharm() {
        return isEnableCharm;
    }

    public boolean isMsgIntimacyShowStatus() {
        return msgIntimacyShowStatus;
    }

    public int getIsCanAi() {
        return isCanAi;
    }

    public String getEnableVoiceByTuhao() {
        return enableVoiceByTuhao;
    }

    public String getEnableVoiceByMeili() {
        return enableVoiceByMeili;
    }

    public int getWaitingTimeService() {
        return waitingTimeService;
    }

    public boolean isAdvertisingEnable() {
        return advertisingEnable;
    }

    public boolean isAdvertisingNotAutoPlay() {
        return advertisingNotAutoPlay;
    }

    public List<ChatRoomBean> getChatRoomBean() {
        return chatRoomBean;
    }

    public int getProtectExpired() {
        return protectExpired;
    }

    public int getProtectInitGold() {
        return protectInitGold;
    }

    public int getHomePageSelect() {
        return homePageSelect;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getShowTaskGoldIcon() {
        return showTaskGoldIcon;
    }

    public String getTaskGold() {
        return taskGold;
    }

    public int getGiftPreviewSwitch() {
        return giftPreviewSwitch;
    }

    public int getAchievementPage() {
        return achievementPage;
    }

    /**
     * Keeps the field's spelling, so the letter after get stays lower case.
     */
    public String getwID() {
        return wID;
    }

    public TaskDescBean getTaskDesc() {
        return taskDesc;
    }

    public int getHandTotal() {
        return handTotal;
    }

    public String getIntimacyLimitByList() {
        return intimacyLimitByList;
    }

    /**
     * Unlike the other accessors it has no get or is prefix, so tools that find properties by
     * getter name will not list it.
     */
    public boolean onSH() {
        return onSH;
    }

    public int getIncomeShowExpired() {
        return incomeShowExpired;
    }

    public String getReplyIncomeNote() {
        return replyIncomeNote;
    }

    public List<BackupHostUtils.HostGroup> getHost() {
        return host;
    }

    public PointRule getPointRule() {
        return pointRule;
    }

    public SplashBanner getActivityPage() {
        return activityPage;
    }

    public int getOrdHeadlines() {
        return ordHeadlines;
    }

    public int getSenHeadlines() {
        return senHeadlines;
    }

    public int getWorHeadlines() {
        return worHeadlines;
    }

    public int getHeadlineSet() {
        return headlineSet;
    }

    public List<String> getOfficialGroup() {
        return officialGroup;
    }

    public String getStore() {
        return store;
    }

    /**
     * Greeting lines held in two lists, woman and man. Either list stays null unless filled.
     */
    public static class Wenhouyu implements Serializable {
        private List<String> woman;
        private List<String> man;

        public List<String> getWoman() {
            return woman;
        }

        public List<String> getMan() {
            return man;
        }
    }

    /**
     * SplashBanner, PointRule and TaskDescBean declare no fields, so an instance carries no data
     * beyond being present or null.
     */
    public static class SplashBanner implements Serializable {
    }

    public static class PointRule implements Serializable {
    }

    public static class TaskDescBean implements Serializable {
    }
}
