/*
 * Declares the main screen's server calls as one model contract, each returning an RxJava
 * Observable of ResponseWrapBean around its payload type. Calls typed Object declare no payload
 * type, so callers can count only on the wrapper. Sign-in has several calls: todaySign, sign,
 * signInfo, getSignList, getUserSign and refreshSign, which returns a LoginBean. Start-up data
 * comes from init as UserInitData, and device data goes out through report and reportUUID.
 */
package com.app.core.mvp.contract;

import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.thirty.TencentCosSecretBean;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.IMConfigBean;
import com.lansator.needou.expose.model.LoginBean;
import com.lansator.needou.expose.model.MainTabClickResult;
import com.lansator.needou.expose.model.RechargeGoldBean;
import com.lansator.needou.expose.model.RisingStar;
import com.lansator.needou.expose.model.SignDataV4Bean;
import com.lansator.needou.expose.model.SignList;
import com.lansator.needou.expose.model.SignResult;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.UserInitData;
import com.lansator.needou.expose.model.gift.PackagePreInitConfig;
import com.lansator.needou.expose.net.entity.AppUpdateBean;
import com.lansator.needou.mvp.model.entity.MainTabClickEvent;
import com.lansator.needou.mvp.model.entity.RetentionBean;
import com.lansator.needou.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.lansator.needou.mvp.model.entity.temporary.TemporaryCreateBean;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The app-level model: sign-in rewards, start-up data, reports, app update, ads, dress-ups and the
 * other calls of the main screen.
 */
public interface Logger {

    Observable<ResponseWrapBean<MainTabClickResult>> sendTabEvent(MainTabClickEvent event);

    Observable<ResponseWrapBean<Object>> postOpenCloseSecpnds(int key);

    Observable<ResponseWrapBean<SignResult>> todaySign(int signGiftId, int historyNum);

    Observable<ResponseWrapBean<UserSignBean>> getUserSign();

    Observable<ResponseWrapBean<RetentionBean>> getUserretention();

    Observable<ResponseWrapBean<Integer>> isCanFlashChat();

    /**
     * Takes i and page as ints and returns one IMConfigBean.
     */
    Observable<ResponseWrapBean<IMConfigBean>> imConfig(int i, int page);

    Observable<ResponseWrapBean<UserInitData>> init(long wakeTime, String conversationId, String source, int wakeShow);

    Observable<ResponseWrapBean<Object>> report(String oaid, String androidId, String imei, String gaid);

    Observable<ResponseWrapBean<RisingStar>> getStarTask();

    Observable<ResponseWrapBean<LoginBean>> refreshSign();

    Observable<ResponseWrapBean<SignList>> getSignList();

    Observable<ResponseWrapBean<SignDataV4Bean>> signInfo();

    Observable<ResponseWrapBean<Object>> sign();

    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

    Observable<ResponseWrapBean<PackagePreInitConfig>> packagePreInitConfig();

    /**
     * Returns a list of quick recharge options rather than one bean.
     */
    Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

    Observable<ResponseWrapBean<Object>> saveDistinctId(String distinctId, String accountId);

    Observable<ResponseWrapBean<Object>> getLogoutGame(String swSign);

    /**
     * Sends the app version and channel sign and gets an AppUpdateBean back.
     */
    Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String appVer, String channelSign);

    Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId);

    Observable<ResponseWrapBean<Object>> reportUUID(String uuid);

    /**
     * Takes one int id and returns a list, so a single id can give several ads or none.
     */
    Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int id);

    /**
     * Returns a raw JsonObject, so the caller reads its fields without a typed bean.
     */
    Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserId, String ip);

    /**
     * Picks the dress-up by its type and id, both ints.
     */
    Observable<ResponseWrapBean<Object>> useDressup(int type, int id);

    Observable<ResponseWrapBean<Object>> findWoman(String uuid);

    Observable<ResponseWrapBean<TemporaryAvatarBean>> temporaryAvatar();

    /**
     * The two temporary calls take no arguments and return their own beans.
     */
    Observable<ResponseWrapBean<TemporaryCreateBean>> temporaryCreate();
}
