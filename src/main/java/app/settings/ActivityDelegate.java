/*
 * Stores client settings, most of them pushed in a server configuration bean, as key/value entries
 * through ChatSettings, and keeps two flags in static fields that live only in memory. applyConfig
 * is the main entry point: it takes each field of an IMConfigBean and hands it to the matching
 * setter, which writes it under a fixed string key. The getters read the same keys back, and
 * several of them substitute a fallback for missing or out-of-range values. A setter and its
 * getter are linked only by the key string, so both must spell it identically. Many accessors pass
 * the application context of the given Context to ChatSettings, while the intimacy and AI
 * accessors go through BaseApplication.application instead.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.needou.commonsdk.core.BackupHostUtils;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.ChatRoomBean;
import com.lansator.needou.expose.model.CountryBean;
import com.lansator.needou.expose.model.IMConfigBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.gift.SealItem;
import com.jess.arms.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.core.Logger;

/**
 * @desc 本地配置缓存
 */

public class ActivityDelegate {
    /**
     * Static, process-wide switch that starts as true. It is read and written only through
     * getEnableFlag and setEnableFlag, and is never written to ChatSettings, so each new process
     * starts again at true.
     */
    public static boolean enableFlag = true;
    /**
     * In-memory counterpart to the persisted IS_INTIMACY_SHOW key. It starts as false in every
     * process and is changed only by setMsgIntimacyShown; applyConfig does not touch it.
     */
    public static boolean msgIntimacyShown;

    /**
     * 缓存启动页横幅
     */
    public static void setActivityPage(Context context, IMConfigBean.SplashBanner data) {
        // The banner object is stored under "splash_banner", the same key getSplashBanner casts
        // back to IMConfigBean.SplashBanner.
        ChatSettings.remove(context.getApplicationContext(), "splash_banner");/*清除老数据*/
        ChatSettings.putObject(context.getApplicationContext(), "splash_banner", data);
    }

    /**
     * Passes the given context straight through rather than its application context. A null result
     * survives the cast as null, while an object of another type under this key would throw
     * ClassCastException.
     */
    public static IMConfigBean.SplashBanner getSplashBanner(Context context) {
        return
                (IMConfigBean.SplashBanner) ChatSettings.getObject(context, "splash_banner");
    }

    /**
     * 热文显示总数
     */
    public static void setOrdHeadlines(Context context, int value) {
        // The key is "sp_nomal_headlines", spelled that way, and getNormalHeadlines reads the same
        // key, so the setter and getter match despite their different names. applyConfig supplies
        // the value from getOrdHeadlines.
        ChatSettings.remove(context.getApplicationContext(), "sp_nomal_headlines");/*清除老数据*/
        ChatSettings.putInt(context.getApplicationContext(), "sp_nomal_headlines", value);
    }

    public static int getNormalHeadlines(Context context) {
        // Returns the stored int as is, with no fallback, unlike getTopMsgPrice.
        return
                ChatSettings.getInt(context.getApplicationContext(), "sp_nomal_headlines");
    }


    public static void setHeadlinesState(Context context, int value) {
        // applyConfig fills this from getHeadlineSet. getHeadlinesState returns it without
        // adjustment.
        ChatSettings.remove(context.getApplicationContext(), "sp_headlines_state");/*清除老数据*/
        ChatSettings.putInt(context.getApplicationContext(), "sp_headlines_state", value);
    }

    public static int getHeadlinesState(Context context) {
        return
                ChatSettings.getInt(context.getApplicationContext(), "sp_headlines_state");
    }

    /**
     * 热文活动MD5
     */
    public static void setActivityMd5(Context context, String value) {
        // Written without a preceding remove, and applyConfig never sets it, so its value comes
        // only from direct callers.
        ChatSettings.putString(context.getApplicationContext(), "sp_head_line_activity_md5", value);
    }

    public static String getActivityMd5(Context context) {
        String value = ChatSettings.getString(context.getApplicationContext(), "sp_head_line_activity_md5");
        // TextUtils.isEmpty is true for both null and "", so callers always get a non-null string:
        // a stored null comes back as "".
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 热文目前最新的ID
     */
    public static void setHeadLineNewestId(Context context, String value) {
        // Like the MD5 key, this one is written only by direct callers and never by applyConfig.
        ChatSettings.putString(context.getApplicationContext(), "sp_head_line_newest_id", value);
    }

    public static String getHeadLineNewestId(Context context) {
        String value = ChatSettings.getString(context.getApplicationContext(), "sp_head_line_newest_id");
        // Same null-to-empty rule as getActivityMd5, so a missing id reads as "".
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 热文弹框显示总数
     */
    public static void setWordHeadlines(Context context, int value) {
        // applyConfig supplies this from getWorHeadlines, a differently named bean getter.
        ChatSettings.remove(context.getApplicationContext(), "sp_word_headlines");/*清除老数据*/
        ChatSettings.putInt(context.getApplicationContext(), "sp_word_headlines", value);
    }

    public static int getWordHeadlines(Context context) {
        return
                ChatSettings.getInt(context.getApplicationContext(), "sp_word_headlines");

    }

    /**
     * 热文系统推荐显示总数
     */
    public static void setSenHeadlines(Context context, int value) {
        // Fed by getSenHeadlines in applyConfig and returned unchanged by getSenHeadlines here.
        ChatSettings.remove(context.getApplicationContext(), "sp_sen_headlines");/*清除老数据*/
        ChatSettings.putInt(context.getApplicationContext(), "sp_sen_headlines", value);
    }

    public static int getSenHeadlines(Context context) {
        return
                ChatSettings.getInt(context.getApplicationContext(), "sp_sen_headlines");
    }


    public static void setIncomeShowExpired(Context context, int incomeShowExpired) {
        // Only exactly 0 is replaced: a server value of 0 is stored as 43200, while any other
        // value, including a negative one, is stored unchanged. There is no matching getter here,
        // so readers use the key "incomeShowExpired" directly.
        if (incomeShowExpired == 0) {
            incomeShowExpired = 43200;
        }
        ChatSettings.putInt(context, "incomeShowExpired", incomeShowExpired);
    }

    public static int getUserDetailsAutoVideoTime(Context context) {
        // No fallback is applied, and applyConfig never writes this key, so it holds whatever
        // setUserDetailsAutoVideoTime last stored.
        return
                ChatSettings.getInt(context, "sp_user_details_auto_video_time");
    }

    public static void setUserDetailsAutoVideoTime(Context context, int value) {
        ChatSettings.remove(context, "sp_user_details_auto_video_time");/*清除老数据*/
        ChatSettings.putInt(context, "sp_user_details_auto_video_time", value);
    }


    /**
     * 保存version的值
     */
    public static void setVersion(Context context, int version) {
        // applyConfig calls this first, so the version is stored before any other field of the
        // same config.
        ChatSettings.remove(context.getApplicationContext(), "version");/*清除老数据*/
        ChatSettings.putInt(context.getApplicationContext(), "version", version);
    }

    public static int getVersion(Context context) {
        return
                ChatSettings.getInt(context.getApplicationContext(), "version");
    }

    /**
     * 缓存烟花ID
     */
    public static void setFireworkId(Context context, long id) {
        // Stores the id unchanged, including zero or negative values. The clamping happens on
        // read.
        ChatSettings.putLong(context.getApplicationContext(), "sp_firework_id", id);
    }

    public static long getFireworkId(Context context) {
        long id = ChatSettings.getLong(context.getApplicationContext(), "sp_firework_id");
        // Any non-positive stored value reads as 0. For example, -5 becomes 0, while 42 stays 42,
        // so callers can treat 0 as "no id".
        return id <= 0 ? 0 : id;
    }


    /**
     * 缓存黑匣子ID
     */
    public static void setBlackBoxId(Context context, long id) {
        // Written unchanged; getBlackBoxId applies the same non-positive-to-zero clamp as
        // getFireworkId.
        ChatSettings.putLong(context.getApplicationContext(), "sp_black_box_id", id);
    }

    public static long getBlackBoxId(Context context) {
        long id = ChatSettings.getLong(context.getApplicationContext(), "sp_black_box_id");
        return id <= 0 ? 0 : id;
    }

    /**
     * 是否显示任务金币图标
     */
    public static void setShowTaskGoldIcon(Context context, int version) {
        ChatSettings.remove(context.getApplicationContext(), "sp_config_show_task_gold_icon");/*清除老数据*/
        // The parameter named version carries the icon setting itself, which applyConfig takes
        // from getShowTaskGoldIcon.
        ChatSettings.putInt(context.getApplicationContext(), "sp_config_show_task_gold_icon", version);
    }

    public static int getShowTaskGoldIcon(Context context) {
        return ChatSettings.getInt(context.getApplicationContext(), "sp_config_show_task_gold_icon");
    }


    /**
     * 缓存表白ID
     */
    public static void setConfessionId(Context context, long id) {
        // Stored raw, with the clamp applied on read.
        ChatSettings.putLong(context.getApplicationContext(), "sp_confession_id", id);
    }

    public static long getConfessionId(Context context) {
        long id = ChatSettings.getLong(context.getApplicationContext(), "sp_confession_id");
        // Clamps the same way: a stored -1 returns 0, and 7 returns 7.
        return id <= 0 ? 0 : id;
    }

    /**
     * 上次通知浮标显示时间
     */
    public static void setNoticeFloatShowTime(Context context) {
        // Records the current wall-clock time in milliseconds, which isNoticeFloatExpired later
        // subtracts from the current time.
        ChatSettings.putLong(context.getApplicationContext(), "sp_notice_float_show_time", System.currentTimeMillis());
    }

    public static boolean isNoticeFloatExpired(Context context) {
        long lastTime = ChatSettings.getLong(context.getApplicationContext(), "sp_notice_float_show_time");
        // The window is 2*24*3600*1000 = 172,800,000 ms, two days, and the product still fits in
        // an int. The check is strict: a float shown one day ago gives 86,400,000, which is not
        // greater, so the method returns false.
        return System.currentTimeMillis() - lastTime > 2 * 24 * 3600 * 1000;
    }


    /**
     * 上次匹配浮标显示时间
     */
    public static void setMatchFloatShowTime(Context context) {
        // Timestamp in milliseconds, consumed by isMatchFloatExpired.
        ChatSettings.putLong(context.getApplicationContext(), "sp_match_float_show_time", System.currentTimeMillis());
    }

    public static boolean isMatchFloatExpired(Context context) {
        long lastTime = ChatSettings.getLong(context.getApplicationContext(), "sp_match_float_show_time");
        // The 24L literal makes the product a long: 86,400,000 ms, one day. As in the notice
        // check, exactly one day elapsed does not yet count as expired.
        return System.currentTimeMillis() - lastTime > 24L * 3600 * 1000;
    }

    /**
     * 缓存Store地址
     */
    public static void setStore(Context context, String storeAddress) {
        ChatSettings.remove(context.getApplicationContext(), "sp_store");/*清除老数据*/
        // applyConfig writes this key last, after all other fields. This class has no getter for
        // it.
        ChatSettings.putString(context.getApplicationContext(), "sp_store", storeAddress);
    }


    /**
     * 缓存守护时效
     */
    public static void setProtectExpired(Context context, int time) {
        ChatSettings.remove(context.getApplicationContext(), "sp_guard_time");/*清除老数据*/
        // Stores getProtectExpired from applyConfig. The value is written here and never read back
        // by this class.
        ChatSettings.putInt(context.getApplicationContext(), "sp_guard_time", time);
    }

    /**
     * 缓存守护初始金币
     */
    public static void setProtectInitGold(Context context, int price) {
        ChatSettings.remove(context.getApplicationContext(), "sp_guard_gold");/*清除老数据*/
        // Stores getProtectInitGold from applyConfig, also with no getter here.
        ChatSettings.putInt(context.getApplicationContext(), "sp_guard_gold", price);
    }

    /**
     * 缓存是否记录日志
     */
    public static void setRecordLog(Context context, boolean record) {
        ChatSettings.remove(context, "sp_config_record_log");/*清除老数据*/
        // Uses the given context directly. isRecordLogEnabled reads the same key and passes false
        // as the fallback.
        ChatSettings.putBoolean(context, "sp_config_record_log", record);
    }

    /**
     * 缓存默认首页
     */
    public static void setHomePageSelect(Context context, int index) {
        // Written through the given context, while getHomePageSelect reads through the application
        // context; both address the key "co_config_homePageSelect".
        ChatSettings.putInt(context, "co_config_homePageSelect", index);
    }

    public static int getHomePageSelect(Context context) {
        int index = ChatSettings.getInt(context.getApplicationContext(), "co_config_homePageSelect");
        // Only negative values are rewritten: -1 returns 1, while 0 and any positive index are
        // returned unchanged.
        return index < 0 ? 1 : index;
    }

    public static boolean isRecordLogEnabled(Context context) {
        return ChatSettings.getBoolean(context, "sp_config_record_log", false);
    }

    /**
     * 缓存礼物预览开关
     */
    public static void setGiftPreviewSwitch(Context context, int index) {
        // Stores the raw int from getGiftPreviewSwitch, which getGiftPreviewSwitch returns without
        // a default.
        ChatSettings.putInt(context, "sp_giftPreviewSwitch", index);
    }

    public static int getGiftPreviewSwitch(Context context) {
        return ChatSettings.getInt(context, "sp_giftPreviewSwitch");
    }


    /**
     * 缓存分享链接
     */
    public static void setShareUrl(Context context, String url) {
        // No remove precedes the write, and applyConfig passes whatever getShareUrl returns
        // without a null check.
        ChatSettings.putString(context, "sp_config_share_url", url);
    }

    public static String getShareUrl(Context context) {
        // Unlike getActivityMd5, there is no null-to-empty conversion here, so callers get the
        // stored value as ChatSettings returns it.
        return ChatSettings.getString(context.getApplicationContext(), "sp_config_share_url");
    }

    /**
     * 缓存是否显示流水记录
     */
    public static boolean isShowGoldFlow(Context context) {
        // Passes false as the fallback when reading the key.
        return ChatSettings.getBoolean(context.getApplicationContext(), "sp_show_goldflow", false);
    }

    public static void setShowGoldFlow(Context context, boolean newTime) {
        // Despite its name, the newTime parameter is the show/hide flag, which applyConfig takes
        // from isShowGoldFlow.
        ChatSettings.remove(context.getApplicationContext(), "sp_show_goldflow");/*清除老数据*/
        ChatSettings.putBoolean(context.getApplicationContext(), "sp_show_goldflow", newTime);
    }

    /**
     * 成就中心页面独立
     */
    public static void setAchievementPage(Context context, int index) {
        // Stores the raw int from getAchievementPage, read back unchanged by the getter below.
        ChatSettings.putInt(context, "sp_achievementPage", index);

    }

    public static int getAchievementPage(Context context) {
        return
                ChatSettings.getInt(context, "sp_achievementPage");
    }

    /**
     * 缓存广告信息
     */
    public static void setAdverts(Context context, List<AdvertBean> adverts) {
        ChatSettings.remove(context, "sp_advert");/*清除老数据*/
        // The whole list is stored as a single object under "sp_advert".
        ChatSettings.putObject(context, "sp_advert", adverts);
    }

    public static List<AdvertBean> getAdverts(Context context) {
        return
                (List<AdvertBean>) ChatSettings.getObject(context, "sp_advert");
    }

    public static void setAdvertCloseTime(Context context, long value) {
        ChatSettings.remove(context, "sp_advert_close_time");/*清除老数据*/
        // The caller supplies the close time, expected in the same millisecond clock that
        // isAdvertExpired compares against System.currentTimeMillis().
        ChatSettings.putLong(context, "sp_advert_close_time", value);
    }

    public static boolean isAdvertExpired(Context context) {
        long lastTime = ChatSettings.getLong(context, "sp_advert_close_time");
        // The comparison uses >=, unlike the float checks, so an advert closed exactly 86,400,000
        // ms (one day) ago already counts as expired. The int product fits in an int.
        return System.currentTimeMillis() - lastTime >= 24 * 3600 * 1000;
    }


    /**
     * 是否自动打开广告
     */
    public static void setAutoOpenAd(Context context, boolean showStatus) {
        ChatSettings.remove(context.getApplicationContext(), "sp_auto_open_ad");/*清除老数据*/
        // applyConfig passes the negation of isAdvertisingNotAutoPlay, so a server value of true
        // is stored here as false.
        ChatSettings.putBoolean(context.getApplicationContext(), "sp_auto_open_ad", showStatus);
    }


    /**
     * 缓存是否开启认证
     */
    public static int getCertificationEnabled(Context context) {
        // Collapses the stored int to 0 or 1: any positive value, for example 3, gives 1, and 0 or
        // a negative value gives 0.
        return ChatSettings.getInt(context.getApplicationContext(), "is_enable_certification") > 0 ? 1 : 0;
    }


    public static void setEnableCertification(Context context, int isAd) {
        ChatSettings.remove(context.getApplicationContext(), "is_enable_certification");/*清除老数据*/
        // Stores the raw int from isEnableCertificationBtn; the 0/1 normalisation happens only in
        // the getter.
        ChatSettings.putInt(context.getApplicationContext(), "is_enable_certification", isAd);
    }

    /**
     * @desc enable charm
     */
    public static void setEnableCharm(Context context, int isAd) {

        // The key is upper case, "IS_ENABLE_CHARM", and this class only writes it.
        ChatSettings.remove(context.getApplicationContext(), "IS_ENABLE_CHARM");/*清除老数据*/
        ChatSettings.putInt(context.getApplicationContext(), "IS_ENABLE_CHARM", isAd);
    }


    /**
     * @desc 是否显示亲密度
     */
    public static boolean isIntimacyShow() {

        // Takes no Context and reads through BaseApplication.application, the same object
        // setIntimacyShow writes through, with false as the fallback.
        return ChatSettings.getBoolean(BaseApplication.application, "IS_INTIMACY_SHOW", false);
    }


    /**
     * The context parameter is not used; the value is always written through
     * BaseApplication.application. This matches isIntimacyShow, which reads from the same place.
     */
    public static void setIntimacyShow(Context context, boolean isShow) {
        ChatSettings.remove(BaseApplication.application, "IS_INTIMACY_SHOW");/*清除老数据 */
        ChatSettings.putBoolean(BaseApplication.application, "IS_INTIMACY_SHOW", isShow);
    }

    /**
     * @desc 内存标记，不持久化
     */
    public static void setMsgIntimacyShown(boolean isShow) {
        // Changes only the static field, so the value is lost when the process ends.
        msgIntimacyShown = isShow;
    }

    public static boolean getMsgIntimacyShown() {

        // Returns false until setMsgIntimacyShown(true) has been called in the current process.
        return msgIntimacyShown;
    }


    /**
     * @desc 是否显示AI开关
     */

    public static void setAiCanShow(Context context, int isCanAi) {

        // As with the intimacy setting, the passed context is ignored in favour of
        // BaseApplication.application. getAiCanShow reads back through the same object.
        ChatSettings.remove(BaseApplication.application, "IS_AICAN_SHOW");/*清除老数据 */
        ChatSettings.putInt(BaseApplication.application, "IS_AICAN_SHOW", isCanAi);
    }

    public static int getAiCanShow() {
        // Reads the same key that setAiCanShow writes, returning the raw int with no fallback.
        return ChatSettings.getInt(BaseApplication.application, "IS_AICAN_SHOW");
    }

    /**
     * 缓存微信支付ID
     */
    public static void setWxPayId(Context context, String wxNumber) {
        // applyConfig supplies this from getwID. No getter exists in this class.
        ChatSettings.putString(context, "wxPayId", wxNumber);
    }

    /**
     * @desc 是否开启广告
     */
    public static boolean isAdEnabled(Context context) {

        // Passes false as the fallback; applyConfig overwrites the key with isAdvertisingEnable on
        // every config.
        return ChatSettings.getBoolean(context.getApplicationContext(), "sp_enable_ad", false);
    }


    public static void setEnableAd(Context context, boolean isAd) {
        ChatSettings.remove(context.getApplicationContext(), "sp_enable_ad");/*清除老数据*/
        ChatSettings.putBoolean(context.getApplicationContext(), "sp_enable_ad", isAd);
    }

    /**
     * @desc 缓存语音开关
     */
    public static void setEnableVoiceByMeili(Context context, String alert) {
        ChatSettings.remove(context.getApplicationContext(), "sp_enable_voice_by_meili");/*清除老数据*/
        // Stored as a string, under a key that carries the "sp_" prefix.
        ChatSettings.putString(context.getApplicationContext(), "sp_enable_voice_by_meili", alert);
    }


    /**
     * @desc 缓存语音开关
     */
    public static void setEnableVoiceByTuhao(Context context, String alert) {
        ChatSettings.remove(context.getApplicationContext(), "enable_voice_by_tuhao");/*清除老数据*/
        // This key has no "sp_" prefix, unlike its sibling setEnableVoiceByMeili, so readers must
        // use "enable_voice_by_tuhao" exactly.
        ChatSettings.putString(context.getApplicationContext(), "enable_voice_by_tuhao", alert);
    }


    /**
     * 保存问候语列表
     */
    public static void setCommWordsLady(Context context, List<String> list) {
        ChatSettings.remove(context.getApplicationContext(), "comm_words_lady");/*清除老数据*/
        // applyConfig calls this only when the server's woman list is non-null, so a config
        // without that list keeps the previously stored one.
        ChatSettings.putObject(context.getApplicationContext(), "comm_words_lady", list);
    }

    /**
     * 保存男用户的问候语列表
     */
    public static void setCommWordsMan(Context context, List<String> list) {
        ChatSettings.remove(context.getApplicationContext(), "comm_words_man");/*清除老数据*/
        // Same guard as the lady list: a null man list in the config leaves the old value in
        // place.
        ChatSettings.putObject(context.getApplicationContext(), "comm_words_man", list);
    }


    /**
     * 保存置顶消息价格
     */
    public static void setTopMsgPrice(Context context, int value) {
        ChatSettings.remove(context.getApplicationContext(), "comm_zhiding_message_price");/*清除老数据*/
        // Stores the raw price, and getTopMsgPrice supplies the fallback.
        ChatSettings.putInt(context.getApplicationContext(), "comm_zhiding_message_price", value);
    }

    public static int getTopMsgPrice(Context context) {
        int topMessagePrice = ChatSettings.getInt(context.getApplicationContext(), "comm_zhiding_message_price");
        // Non-positive prices fall back to 20: a stored 0 or -3 returns 20, and 50 returns 50.
        return topMessagePrice <= 0 ? 20 : topMessagePrice;
    }


    /**
     * 保存置顶消息时间
     */
    public static void setTopMsgTime(Context context, int value) {
        ChatSettings.remove(context.getApplicationContext(), "comm_zhiding_time");/*清除老数据*/
        // Stored as an int, with no getter in this class, unlike the chat-room variant, which is a
        // long with a fallback.
        ChatSettings.putInt(context.getApplicationContext(), "comm_zhiding_time", value);
    }

    /**
     * 保存置顶消息价格（聊天室）
     */
    public static void setTopMsgPriceChatRoom(Context context, int value) {
        ChatSettings.remove(context.getApplicationContext(), "comm_zhiding_message_price_room");/*清除老数据*/
        // Separate key from the ordinary top-message price, with the same fallback rule in its
        // getter.
        ChatSettings.putInt(context.getApplicationContext(), "comm_zhiding_message_price_room", value);
    }

    public static int getTopMsgPriceChatRoom(Context context) {
        int topMessagePrice = ChatSettings.getInt(context.getApplicationContext(), "comm_zhiding_message_price_room");
        // Same rule as getTopMsgPrice: a price of 0 or less becomes 20.
        return topMessagePrice <= 0 ? 20 : topMessagePrice;
    }

    /**
     * 保存置顶消息时间（聊天室）
     */
    public static void setTopMsgTimeChatRoom(Context context, long value) {
        ChatSettings.remove(context.getApplicationContext(), "comm_zhiding_message_time_room");/*清除老数据*/
        // Stored as a long under "comm_zhiding_message_time_room"; the fallback is applied on
        // read.
        ChatSettings.putLong(context.getApplicationContext(), "comm_zhiding_message_time_room", value);
    }

    public static long getTopMsgTimeChatRoom(Context context) {
        long topMessageTime = ChatSettings.getLong(context.getApplicationContext(), "comm_zhiding_message_time_room");
        // A stored 0 or negative value returns 24*60*60 = 86,400, while a positive value such as
        // 3600 is returned unchanged.
        return topMessageTime > 0 ? topMessageTime : 24L * 60 * 60;
    }


    /**
     * 保存客服等待时间
     */
    public static void setWaitTimeService(Context context, int value) {
        ChatSettings.remove(context.getApplicationContext(), "comm_wait_time_service");/*清除老数据*/
        // Stores getWaitingTimeService from applyConfig, with no getter here.
        ChatSettings.putInt(context.getApplicationContext(), "comm_wait_time_service", value);
    }


    public static void setOnSH(Context context, boolean value) {
        // Stored without a preceding remove. isOnSH reads the key with false as the fallback.
        ChatSettings.putBoolean(context, "onSH", value);
    }

    public static boolean isOnSH(Context context) {
        return ChatSettings.getBoolean(context, "onSH", false);
    }


    /**
     * 缓存handTotal
     */
    public static void setHandTotal(Context context, int isShow) {
        // The parameter named isShow carries the int total, which applyConfig takes from
        // getHandTotal.
        ChatSettings.putInt(context, "handTotal", isShow);
    }

    public static int getHandTotal(Context context) {
        return ChatSettings.getInt(context, "handTotal");
    }


    /**
     * @desc 缓存录播上次刷新时间
     */
    public static void setPhonographRefreshTime(Context context, long alert) {
        ChatSettings.remove(context, "sp_phonograph_refresh_time");/*清除老数据*/
        // The caller supplies the time value; the getter returns it without any fallback.
        ChatSettings.putLong(context, "sp_phonograph_refresh_time", alert);
    }


    public static long getPhonographRefreshTime(Context context) {
        return ChatSettings.getLong(context, "sp_phonograph_refresh_time");
    }

    /**
     * 保存列表亲密度限制
     */
    public static void setIntimacyLimitByList(Context context, String attention) {
        // Stored as a string, and getIntimacyLimitByList substitutes its own fallback when it is
        // empty.
        ChatSettings.remove(context, "intimacyLimitByList");
        ChatSettings.putString(context, "intimacyLimitByList", attention);
    }

    public static String getIntimacyLimitByList(Context context) {
        String value = ChatSettings.getString(context, "intimacyLimitByList");

        // A null or empty stored value returns the string "35"; any other text, such as "50", is
        // returned as is, unparsed.
        return TextUtils.isEmpty(value) ? "35" : value;
    }

    /**
     * 保存动态最后ID
     */
    public static void setTrendLastId(Context context, String attention) {
        ChatSettings.remove(context, "sp_trend_last_id");
        // Written with remove-then-put, but not from applyConfig.
        ChatSettings.putString(context, "sp_trend_last_id", attention);
    }

    public static String getTrendLastId(Context context) {
        // Returns the raw stored string, with no empty-string normalisation.
        return
                ChatSettings.getString(context, "sp_trend_last_id");

    }

    /**
     * 回复收益提示
     */
    public static void setReplyIncomeNote(Context context, String attention) {
        // Plain put, fed from getReplyIncomeNote in applyConfig, with no getter in this class.
        ChatSettings.putString(context, "sp_reply_income_note", attention);
    }


    /**
     * 保存积分规则
     */
    public static void setPointRule(Context context, IMConfigBean.PointRule pointRule) {
        ChatSettings.remove(context, "SP_POINT_RULE");/*清除老数据 */
        // applyConfig passes getPointRule without a null check, so whatever the server bean
        // returns replaces the stored rule.
        ChatSettings.putObject(context, "SP_POINT_RULE", pointRule);
    }


    public static IMConfigBean.PointRule getPointRule(Context context) {
        // Cast back to IMConfigBean.PointRule; a null result passes through the cast.
        return
                (IMConfigBean.PointRule) ChatSettings.getObject(context, "SP_POINT_RULE");

    }

    /**
     * 保存搭讪礼物列表
     */
    public static void setGiftListPickup(Context context, List<GiftItem> value) {
        ChatSettings.remove(context.getApplicationContext(), "gift_list_pickup");/*清除老数据*/
        // Uses its own key, "gift_list_pickup", which is separate from the type-suffixed keys of
        // setGiftList.
        ChatSettings.putObject(context.getApplicationContext(), "gift_list_pickup", value);
    }

    /**
     * 礼物列表.
     *
     * @param type 列表类型，拼接在key后面
     */
    public static void setGiftList(Context context, List<GiftItem> value, int type) {
        // The key is built by appending the type, so type 3 gives "gift_list3". getGiftList must
        // be called with the same type to read this list back.
        ChatSettings.remove(context.getApplicationContext(), "gift_list" + type);/*清除老数据*/
        ChatSettings.putObject(context.getApplicationContext(), "gift_list" + type, value);
        // Logs after the write call returns.
        Logger.log("====saveGiftList礼物本地列表成功");
    }

    public static List<GiftItem> getGiftList(Context context, int type) {
        // Same key rule as setGiftList. The cast only checks List, not the element type.
        return
                (List<GiftItem>) ChatSettings.getObject(context.getApplicationContext(), "gift_list" + type);
    }

    /**
     * 印章列表
     */
    public static void setSealList(Context context, List<SealItem> value) {
        ChatSettings.remove(context.getApplicationContext(), "seal_list");/*清除老数据*/
        // applyConfig calls this only when getSeal is non-null.
        ChatSettings.putObject(context.getApplicationContext(), "seal_list", value);
    }

    /**
     * 保存聊天室列表
     */
    public static void setChatRoomList(Context context, List<ChatRoomBean> chatRoomBeans) {
        ChatSettings.remove(context.getApplicationContext(), "sp_chat_room");/*清除老数据*/
        // applyConfig calls this without a null check, so the stored list is replaced by whatever
        // getChatRoomBean returns.
        ChatSettings.putObject(context.getApplicationContext(), "sp_chat_room", chatRoomBeans);
    }

    public static List<ChatRoomBean> getChatRoomList(Context context) {
        return
                (List<ChatRoomBean>) ChatSettings.getObject(context.getApplicationContext(), "sp_chat_room");
    }

    /**
     * 保存官方群
     */
    public static void setOfficialGroup(Context context, List<String> roomList) {
        // The key is removed before the null/empty check, so passing null or an empty list clears
        // any previously saved groups instead of keeping them.
        ChatSettings.remove(context.getApplicationContext(), "SP_OFFICIAL_GROUP");/*清除老数据*/
        if (roomList == null || roomList.size() == 0) return;
        // Copying into a HashSet drops duplicates and the original order: ["a","b","a"] is saved
        // as the set {a, b}.
        Set<String> ids = new HashSet<>(roomList);
        ChatSettings.putStringSet(context.getApplicationContext(), "SP_OFFICIAL_GROUP", ids);
    }

    public static List<String> getOfficialGroup(Context context) {
        Set<String> set = ChatSettings.getStringSet(context.getApplicationContext(), "SP_OFFICIAL_GROUP");
        // A missing set reads as a new empty list, so callers never receive null.
        if (set == null) return new ArrayList<>();
        // Elements come out in the set's iteration order, which need not match the order
        // originally passed to setOfficialGroup.
        return new ArrayList<>(set);

    }

    public static boolean getEnableFlag() {
        // Reads the static enableFlag field directly; nothing is fetched from ChatSettings.
        return enableFlag;
    }

    public static void setEnableFlag(boolean flag) {
        // Changes only the in-memory field, which resets to true in a new process.
        enableFlag = flag;
    }


    /**
     * 保存服务端下发的配置
     */
    public static void applyConfig(Context context, IMConfigBean serviceData) {

        // Reads fields from serviceData without checking serviceData itself, so the config bean
        // must be non-null.
        setVersion(context.getApplicationContext(), serviceData.getVersion());

        // The country codes, greeting lists, pickup gifts and seal list are written only when
        // present, so a config without them keeps the earlier cached values. Most later calls
        // write unconditionally.
        if (serviceData.getCountryCode() != null) {
            setCountryCodes(context.getApplicationContext(), serviceData.getCountryCode());
        }
        if (serviceData.getWenhouyu() != null) {
            if (serviceData.getWenhouyu().getWoman() != null) {
                setCommWordsLady(context.getApplicationContext(), serviceData.getWenhouyu().getWoman());
            }

            if (serviceData.getWenhouyu().getMan() != null) {
                setCommWordsMan(context.getApplicationContext(), serviceData.getWenhouyu().getMan());
            }
        }


        if (serviceData.getDashan_gifts() != null) {
            setGiftListPickup(context.getApplicationContext(), serviceData.getDashan_gifts());
        }

        if (serviceData.getSeal() != null) {
            setSealList(context.getApplicationContext(), serviceData.getSeal());
        }

        // This call passes the raw context; setShowGoldFlow converts it to the application context
        // itself.
        setShowGoldFlow(context, serviceData.isShowGoldFlow());

        setTopMsgPrice(context.getApplicationContext(), serviceData.getTopMsgPrice());
        setTopMsgTime(context.getApplicationContext(), serviceData.getTopMsgTime());
        setTopMsgPriceChatRoom(context.getApplicationContext(), serviceData.getTopMsgPriceChatRoom());
        setTopMsgTimeChatRoom(context.getApplicationContext(), serviceData.getTopMsgTimeChatRoom());
        // isEnableCertificationBtn supplies an int, normalised to 0/1 only when read through
        // getCertificationEnabled.
        setEnableCertification(context.getApplicationContext(), serviceData.isEnableCertificationBtn());
        setEnableCharm(context.getApplicationContext(), serviceData.getIsEnableCharm());
        // The context passed here is ignored by setIntimacyShow and setAiCanShow, which always
        // write through BaseApplication.application.
        setIntimacyShow(BaseApplication.application, serviceData.isMsgIntimacyShowStatus());
        setAiCanShow(BaseApplication.application, serviceData.getIsCanAi());

        ActivityDelegate.setEnableVoiceByTuhao(context.getApplicationContext(), serviceData.getEnableVoiceByTuhao());
        ActivityDelegate.setEnableVoiceByMeili(context.getApplicationContext(), serviceData.getEnableVoiceByMeili());
        setWaitTimeService(context.getApplicationContext(), serviceData.getWaitingTimeService());

        setEnableAd(context.getApplicationContext(), serviceData.isAdvertisingEnable());
        // The flag is inverted: a server value of true for isAdvertisingNotAutoPlay is stored as
        // false for auto-open.
        setAutoOpenAd(context.getApplicationContext(), !serviceData.isAdvertisingNotAutoPlay());


        // Unlike the seal list, the chat room list is not null-guarded.
        setChatRoomList(context.getApplicationContext(), serviceData.getChatRoomBean());
        setProtectExpired(context.getApplicationContext(), serviceData.getProtectExpired());
        setProtectInitGold(context.getApplicationContext(), serviceData.getProtectInitGold());
        setHomePageSelect(context.getApplicationContext(), serviceData.getHomePageSelect());


        ActivityDelegate.setShareUrl(context.getApplicationContext(), serviceData.getShareUrl());
        ActivityDelegate.setShowTaskGoldIcon(context.getApplicationContext(), serviceData.getShowTaskGoldIcon());
        // setTaskGold and setTaskDesc are defined after applyConfig; call order within applyConfig
        // is what matters, not declaration order.
        ActivityDelegate.setTaskGold(context.getApplicationContext(), serviceData.getTaskGold());

        ActivityDelegate.setGiftPreviewSwitch(context.getApplicationContext(), serviceData.getGiftPreviewSwitch());
        ActivityDelegate.setAchievementPage(context.getApplicationContext(), serviceData.getAchievementPage());

        ActivityDelegate.setWxPayId(context.getApplicationContext(), serviceData.getwID());


        ActivityDelegate.setTaskDesc(context.getApplicationContext(), serviceData.getTaskDesc());
        ActivityDelegate.setHandTotal(context.getApplicationContext(), serviceData.getHandTotal());
        ActivityDelegate.setIntimacyLimitByList(context.getApplicationContext(), serviceData.getIntimacyLimitByList());

        ActivityDelegate.setOnSH(context.getApplicationContext(), serviceData.onSH());

        // A server value of 0 is stored as 43200 by setIncomeShowExpired.
        ActivityDelegate.setIncomeShowExpired(context.getApplicationContext(), serviceData.getIncomeShowExpired());

        ActivityDelegate.setReplyIncomeNote(context.getApplicationContext(), serviceData.getReplyIncomeNote());

        // Host groups are handed to BackupHostUtils instead of being written through ChatSettings.
        BackupHostUtils.saveHostGroups(serviceData.getHost());

        ActivityDelegate.setPointRule(context.getApplicationContext(), serviceData.getPointRule());

        // These headline and banner setters get the raw context and convert it to the application
        // context themselves.
        ActivityDelegate.setActivityPage(context, serviceData.getActivityPage());
        ActivityDelegate.setOrdHeadlines(context, serviceData.getOrdHeadlines());
        ActivityDelegate.setSenHeadlines(context, serviceData.getSenHeadlines());
        ActivityDelegate.setWordHeadlines(context, serviceData.getWorHeadlines());
        ActivityDelegate.setHeadlinesState(context, serviceData.getHeadlineSet());

        // A null or empty official-group list clears the stored set, because setOfficialGroup
        // removes the key first.
        ActivityDelegate.setOfficialGroup(context, serviceData.getOfficialGroup());
        ActivityDelegate.setStore(context, serviceData.getStore());

    }

    /**
     * 缓存任务金币
     */
    public static void setTaskGold(Context context, String taskGold) {
        ChatSettings.remove(context.getApplicationContext(), "sp_config_task_gold");/*清除老数据*/
        // Stored as a string, unlike the int-based icon flag written just before it in
        // applyConfig.
        ChatSettings.putString(context.getApplicationContext(), "sp_config_task_gold", taskGold);
    }

    public static String getTaskGold(Context context) {
        // Returns the stored string without a fallback.
        return ChatSettings.getString(context.getApplicationContext(), "sp_config_task_gold");
    }

    public static void setTaskDesc(Context context, IMConfigBean.TaskDescBean taskDesc) {
        // Uses the given context directly, and the object is saved without a null check.
        ChatSettings.remove(context, "taskDesc");
        ChatSettings.putObject(context, "taskDesc", taskDesc);

    }

    public static void setCountryCodes(Context context, List<CountryBean> countrys) {
        // applyConfig reaches this only when getCountryCode is non-null, so stored codes survive a
        // config that omits them.
        ChatSettings.remove(context.getApplicationContext(), "country_code");/*清除老数据*/
        ChatSettings.putObject(context.getApplicationContext(), "country_code", countrys);
    }

}
