/*
 * Opens the app's pages, dialogs and providers by route path through the shared router from
 * RouterSingleton. Each method puts its arguments into a Postcard under fixed extra keys, and the
 * target page must read the same keys. Almost every method builds the Postcard with buildRoute,
 * adds extras and flags, and ends in navigation. It passes a Context to start a page, an Activity
 * plus request code when a result is expected, or nothing when the router may use its own context.
 * Methods that return a fragment or provider cast whatever navigation returns. Some jumps are
 * gated first: live and call pages on LiveRoomStatusChecker (logged through JumpStateRecorder),
 * the main page on a per-user child-mode value, and some pages on the user's gender.
 */
package framework.common.route.helper.jump;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;

import framework.common.route.constant.values.RouteConstants;
import app.tracking.JumpStateRecorder;
import framework.router.core.launcher.instance.RouterSingleton;
import framework.storage.prefs.store.PreferenceStore;
import framework.ui.stack.manager.ActivityStackManager;
import logging.core.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.lansator.needou.commonres.bean.GameSameQuestionAnswer;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.GuardianUserModel;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.ImLogoutCallback;
import com.lansator.needou.expose.R;
import com.lansator.needou.expose.model.ImageBean;
import com.lansator.needou.expose.model.InvitePopupBean;
import com.lansator.needou.expose.model.RedPacketDetailBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.VoiceUser;
import com.lansator.needou.expose.model.group.ChatGroupBaseBean;
import com.lansator.needou.expose.model.voicematch.CustomMsgVoiceMatch;
import com.lansator.needou.expose.model.voicematch.InviteUser;
import com.lansator.needou.expose.model.voicematch.VoiceMatchTopic;
import com.lansator.needou.expose.router.provider.PayProvider;
import com.lansator.needou.expose.router.provider.UiProvider;
import com.hjq.toast.Toaster;
import com.jess.arms.bean.Stamp;
import com.netease.nis.quicklogin.QuickLogin;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面路由跳转帮助类
 * <p>
 * 页面路径形如 ：/moduleName/pageName
 */

public class AppRouter {
    /**
     * 为false时跳过一次勋章弹窗，之后恢复为true
     */
    public static boolean MEDAL_PASSABLE = true;

    /**
     * 动态获取provider
     */
    public static PayProvider getPayProvider() {
        // Builds the provider route and calls navigation with no context. For a route registered
        // as a provider, the router returns the provider object instead of starting a page. The
        // cast to PayProvider depends on that registration. If the route cannot be resolved,
        // navigation gives null, so callers should expect a null provider.
        return (PayProvider) RouterSingleton.getRouter().build("/pay/provider_pay")
                .navigation();
    }

    /**
     * 动态获取provider
     */
    public static UiProvider getUiProvider() {
        // Same pattern as getPayProvider. The object the router returns for this path is cast to
        // UiProvider, and a null result is possible when the route is not found.
        return (UiProvider) RouterSingleton.getRouter().build("/app/provider_ui")
                .navigation();
    }

    /**
     * Turns a path of the form /group/page into a Postcard from the shared router. The first path
     * segment is the group the router uses to find the page. Nothing is sent until navigation is
     * called on the result, so callers chain extras and flags first.
     */
    public static Postcard buildRoute(String path) {
        return RouterSingleton.getRouter().build(path);
    }


    /**
     * Static helpers for settings, account security, child mode and settings web pages. All of
     * them go through the outer buildRoute, and none of them holds state.
     */
    public static class SettingRouter {

        /**
         * 跳转语言设置
         */
        public static void openSettingLanguage(Context context) {
            // Starts the language settings page from the given context with no extras.
            buildRoute("/user/setting_language")
                    .navigation(context);
        }

        /**
         * 跳转青少年模式弹窗
         */
        public static void openChildModelDialog(Context context) {
            // Opens the child-mode dialog page. It is not the page that handleChildModelOpen opens
            // after logout.
            buildRoute("/user/child_model_dialog_activity")
                    .navigation(context);
        }

        /**
         * 跳转安全设置
         */
        public static void openAccountSecurity(Context context) {
            // Starts the account and security page with no extras.
            buildRoute("/user/account_and_security")
                    .navigation(context);
        }

        /**
         * 设置密码
         */
        public static void openNewPasswordSet(Context context) {
            // Uses the login module's route, not a user route, to set a new password.
            buildRoute("/login/account_set_new_password").navigation(context);
        }

        /**
         * 跳转H5页面
         */
        public static void openWebPageUrl(Context context, String url) {
            // Sends an explicit empty title so the web page gets a title extra.
            // openWebWithUrlConst sends the same two extras on the same route.
            buildRoute("/app/web")
                    .withString("title", "")
                    .withString("url", url)
                    .navigation(context);
        }

        /**
         * 退出IM后跳转到青少年模式开启页面
         */
        public static void handleChildModelOpen(final Context targetContext) {
            //需要退出im
            final Activity activity = ActivityStackManager.getInstance().getTopActivity();
            // The logout helper needs a live Activity, taken from the top of the stack. With no
            // top activity the switch is treated as failed, and the else branch stores the flag
            // and shows the failure toast.
            if (activity != null) {
                // The logout result comes back through ImLogoutCallback, so the child-mode page is
                // opened only after the logout reports its outcome. Success opens it; failure
                // records the flag and shows the failure text.
                LiveRoomStatusChecker.getLogoutHelper(targetContext).logout(activity, new ImLogoutCallback() {
                    @Override
                    public void callBack(boolean success) {
                        // Only a successful logout moves on to the child-mode open page. Otherwise
                        // the user stays where they are.
                        if (success) {
                            //跳转青少年模式开启界面
                            buildRoute("/user/child_model_open_activity")
                                    .navigation(targetContext);
                            // After the child-mode page is started, a calling Activity is finished
                            // so it no longer stays under the new page. Finishing comes after
                            // navigation so the start still uses a live context. An Activity that
                            // is already finishing or destroyed is left alone.
                            if (targetContext != null && targetContext instanceof Activity) {
                                if (((Activity) targetContext).isFinishing() || ((Activity) targetContext).isDestroyed()) {
                                    return;
                                }
                                ((Activity) targetContext).finish();
                            }
                        } else {
                            // Stores the flag under the logged-in user id followed by the literal
                            // suffix. This is the same concatenation that openMainTabDefault and
                            // openMainTabWithPage read back. Example: user id 42 gives key
                            // 42key_child_model_password.
                            PreferenceStore.getInstance().setChildModelFlag(LoginUserService.getInstance().getLoginUerInfo().getId() +
                                    "key_child_model_password");
                            // The failure toast text is a literal here, not a string resource.
                            Toaster.show("开启青少年模式失败");
                        }
                    }
                });
            } else {
                // Same failure handling as the callback's false branch. It is used when there is
                // no activity to run the logout.
                PreferenceStore.getInstance().setChildModelFlag(LoginUserService.getInstance().getLoginUerInfo().getId() +
                        "key_child_model_password");
                Toaster.show("开启青少年模式失败");
            }
        }

        /**
         * 屏蔽设置
         */
        public static void openSettingBlacklist(Context context) {
            // Starts the blacklist settings page with no extras.
            buildRoute("/user/setting_blacklist").navigation(context);
        }

        /**
         * 隐私设置
         */
        public static void openSettingPrivacy(Context context) {
            // Starts the privacy settings page with no extras.
            buildRoute("/user/setting_privacy").navigation(context);
        }

        /**
         * 设置
         */
        public static void openSettings(Context context, String meiliText) {
            // The text passed in arrives under the extra key meili, which the settings page must
            // read by that exact name.
            buildRoute("/user/setting").withString("meili", meiliText).navigation(context);
        }

        /**
         * 反馈
         */
        public static void openSettingFeedback(Context context, String action, int type, int level, String userId, String id, String resourceId) {
            // All six values travel as separate extras: type and level as ints, the rest as
            // strings. A null string is still put under its key as a null value.
            buildRoute("/user/setting_feedback")
                    .withString("action", action)
                    .withInt("type", type)
                    .withInt("level", level)
                    .withString("user_id", userId)
                    .withString("id", id)
                    .withString("resourceId", resourceId)
                    .navigation(context);
        }

        /**
         * 权限设置
         */
        public static void openPermissionSetting(Context context) {
            // Starts the permission settings page with no extras.
            buildRoute("/user/permission_set").navigation(context);
        }

        /**
         * 查看等级
         */
        public static void openCharmLevel(Activity activity, String userId, String nickname) {
            // Builds through the router directly rather than buildRoute; both produce the same
            // Postcard. userId and nickname go under user_id and nickname.
            RouterSingleton.getRouter().build("/user/charm_level").withString("user_id", userId).withString("nickname", nickname).navigation(activity);
        }

        /**
         * Same route and extras as openWebPageUrl. The second argument becomes the url extra
         * unchanged.
         */
        public static void openWebWithUrlConst(Context context, String urlConstData) {
            buildRoute("/app/web")
                    .withString("title", "")
                    .withString("url", urlConstData)
                    .navigation(context);
        }

        /**
         * 新消息通知设置
         */
        public static void openNewMsgSetting(Context context) {
            // Starts the new-message notification settings page with no extras.
            buildRoute("/user/setting_new_msg").navigation(context);
        }

        /**
         * 关于页面
         */
        public static void openAboutYiqi(Context context) {
            // Starts the about page with no extras.
            buildRoute("/user/about_yiqi")
                    .navigation(context);
        }

        /**
         * 青少年模式未开启页面
         */
        public static void openChildModelNoOpen(Context context) {
            // Starts the page shown when child mode is not on, with no extras.
            buildRoute("/user/child_model_no_open_activity")
                    .navigation(context);
        }

        /**
         * 跳转青少年模式输入密码界面
         */
        public static void openChildModelInputPassword(Context context, int action, String result) {
            // action goes as an int and result as a string into the password input page.
            buildRoute("/user/child_model_input_password_activity")
                    .withInt("action", action).withString("result", result).navigation(context);
        }
    }

    public static void handleVoiceMatchMessage(Context context, CustomMsgVoiceMatch msgVoiceMatch) {
    }

    /**
     * 跳转登录页面
     */
    public static void openLogin(Activity activity) {
        // Plain start of the login page from the given activity, with no extras and no request
        // code.
        buildRoute("/login/login")
                .navigation(activity);
    }

    public static void openLoginAndRegister(Activity activity) {
        // Opens the login route first, then asks the stack manager to clear the activities between
        // the two named login classes. The two fully qualified class names are literal strings, so
        // the compiler will not update them if those classes are renamed or moved.
        openPath(activity, "/login/login");
        ActivityStackManager.getInstance().clearStackBetween("com.lansator.needou.login.mvp.ui.activity.MobileLoginActivity",
                "com.lansator.needou.login.mvp.ui.activity.LoginActivity");
    }

    /**
     * 跳转登录页面(手机号登录)
     */
    public static void openLoginMobile(Activity activity) {
        // Starts the mobile-number login page with no extras.
        buildRoute("/login/login_mobile")
                .navigation(activity);
    }

    /**
     * 退出一键登录页并清除登录信息后跳转
     */
    public static void openQuickLogin(Activity activity) {
        // Order matters: the one-tap login screen is closed and the stored login user is cleared
        // before the next login route opens, so the new page starts with no login user set.
        QuickLogin.getInstance().quitActivity();
        LoginUserService.getInstance().clearLoginUserInfo();
        buildRoute("/login/pxone").navigation(activity);
    }

    /**
     * 跳转国家码界面
     */
    public static void openCountryCode(Activity activity) {
        // Starts for result with request code 1, so the calling activity's onActivityResult must
        // check for 1 to get the returned value.
        buildRoute("/login/country_code")
                .navigation(activity, 1);
    }

    /**
     * 跳转错误性别处理界面
     */
    public static void openSexError(Activity activity, int sex) {
        // The sex value travels as an int under sex.
        buildRoute("/login/sex_error")
                .withInt("sex", sex)
                .navigation(activity);
    }

    /**
     * 跳转修改性别的页面
     */
    public static void openModifySex(Activity activity, int sex, boolean close) {
        // Sends the same sex int as openSexError plus a close boolean, on a different route.
        buildRoute("/login/modify_sex")
                .withInt("sex", sex)
                .withBoolean("close", close)
                .navigation(activity);
    }

    /**
     * Starts the unanswered conversation list with no extras.
     */
    public static void openUnansweredConversation(Context context) {
        buildRoute("/message/unanswered_conversation")
                .navigation(context);
    }

    /**
     * Starts the matching conversation list with no extras.
     */
    public static void openMatchingConversation(Context context) {
        buildRoute("/message/matching_conversation")
                .navigation(context);
    }

    /**
     * 跳转 完善资料
     *
     * @param activity    需要启动的页面
     * @param requestCode 请求码
     */
    public static void openCompleteInfo(Activity activity, String phone, String pwd, int requestCode) {
        // A null activity is logged under the tag RouterHelper and the call returns. openEditInfo
        // behaves differently: it falls back to a start without a context. A result-based start
        // here needs an Activity.
        if (activity == null) {
            Logger.withTag("RouterHelper").w("jumpCompleteInfoActivity activity == null");
            return;
        }
        // phone and pwd are passed as plain string extras in the started page's Intent.
        buildRoute("/login/complete_info")
                .withString("phone", phone)
                .withString("pwd", pwd)
                .navigation(activity, requestCode);
    }

    public static void openForgetPassword(Activity activity, String title, String phoneNumber) {
        // title and phoneNumber arrive under title and phone.
        buildRoute("/login/forget_password")
                .withString("title", title)
                .withString("phone", phoneNumber)
                .navigation(activity);
    }

    /**
     * 跳转 编辑我的资料
     *
     * @param activity 为空时不带requestCode跳转
     */
    public static void openEditInfo(Activity activity, int requestCode, String userId, boolean isRecordVoice) {
        // The postcard is built once with both extras, then started one of two ways depending on
        // whether an activity is available.
        Postcard postcard = buildRoute("/user/edit_info")
                .withString("user_id", userId)
                .withBoolean("record_voice", isRecordVoice);
        // Without an activity there is nothing to receive a result, so the page is started without
        // a request code. The router then uses its own context.
        if (activity == null) {
            postcard.navigation();
        } else {
            // With an activity the page is started for result, and the caller's onActivityResult
            // sees requestCode.
            postcard.navigation(activity, requestCode);
        }
    }

    /**
     * 跳转 修改标签
     *
     * @param activity 申请result的activity
     */
    public static void openChoiceLabel(Activity activity, int requestCode, String title) {
        // title is the only extra. The result goes back to activity under requestCode.
        buildRoute("/user/choice_label")
                .withString("title", title)
                .navigation(activity, requestCode);
    }

    /**
     * 跳转 修改基础信息
     *
     * @param activity 申请result的activity
     */
    public static void openEditBasicInfo(Activity activity, int requestCode) {
        // Starts for result with no extras. The caller picks the request code.
        buildRoute("/user/edit_basic_info").navigation(activity, requestCode);
    }

    /**
     * 跳转 修改兴趣
     *
     * @param activity 申请result的activity
     */
    public static void openHobbyEditor(Activity activity, int requestCode) {
        // Starts the hobby editor for result with no extras.
        buildRoute("/user/edit_hobby_info").navigation(activity, requestCode);
    }

    /**
     * Opens the same route with the same arguments as openHobbyEditor.
     */
    public static void openHobbyInfoEditor(Activity activity, int requestCode) {
        buildRoute("/user/edit_hobby_info").navigation(activity, requestCode);
    }

    /**
     * 跳转 修改更多信息
     *
     * @param activity 申请result的activity
     */
    public static void openEditMore(Activity activity, int requestCode) {
        // Starts the more-info editor for result with no extras.
        buildRoute("/user/edit_more").navigation(activity, requestCode);
    }

    /**
     * 跳转 简单信息编辑
     *
     * @param activity    申请result的activity
     * @param title       头部标题
     * @param content_str 编辑的起始内容
     * @param max_num     编辑时字数最大限制
     */
    public static void openSimpleInfoEdit(Activity activity, int requestCode, String title, String content_str, String hint_text, int max_num) {
        // The limit goes under the key size and the starting text under text, not under the
        // parameter names; the edit page reads those keys. Example: max_num 30 and content_str
        // hello arrive as size 30 and text hello, with hint_text alongside.
        buildRoute("/user/simple_info_edit")
                .withString("title", title)
                .withString("text", content_str)
                .withString("hint_text", hint_text)
                .withInt("size", max_num)
                .navigation(activity, requestCode);
    }

    /**
     * 跳转 长文本编辑
     *
     * @param activity 申请result的activity
     * @param title    头部标题
     * @param content  编辑的起始内容
     * @param max_num  编辑时字数最大限制
     */
    public static void openLongTextEdit(Activity activity, int requestCode, String title, String content, int max_num) {
        // Same key names as openSimpleInfoEdit (title, size, text) but with no hint_text extra.
        buildRoute("/user/long_text_edit")
                .withString("title", title)
                .withInt("size", max_num)
                .withString("text", content)
                .navigation(activity, requestCode);
    }

    /**
     * 资料选择城市
     */
    public static void selectAddress(Activity activity, int requestCode) {
        // Starts city selection for result with no extras.
        buildRoute("/user/select_address").navigation(activity, requestCode);
    }

    /**
     * 进入选择职业界面
     *
     * @param choiceCode 已选择的Code
     */
    public static void openChooseProfession(Activity activity, int requestCode, String choiceCode) {
        // The code already chosen is sent under defaultChoiceCode. A null value is put as null.
        buildRoute("/user/edit_choose_profession")
                .withString("defaultChoiceCode", choiceCode)
                .navigation(activity, requestCode);
    }

    /**
     * 进入相册界面
     */
    public static void openMyPhotoAlbum(Activity activity, int requestCode, String userId, String nickName, String icon) {
        // nickName and icon are sent under name and face_url. openMyPhotoAlbumDefault uses the
        // same keys without a request code.
        buildRoute("/user/my_photo_album")
                .withString("user_id", userId)
                .withString("name", nickName)
                .withString("face_url", icon)
                .navigation(activity, requestCode);
    }

    /**
     * 进入实名认证提交界面
     */
    public static void openRealPersonAuthSubmit(Activity activity, String path, boolean type) {
        // The route depends on the login user's gender as reported by LoginUserService. Male users
        // get the photo_ variant and everyone else the plain one. Both get the same path and type
        // extras.
        if (LoginUserService.getInstance().isMale()) {
            buildRoute("/user/photo_real_person_auth_submit")
                    .withString("path", path)
                    .withBoolean("type", type)
                    .navigation(activity);
        } else {
            // Non-male users land here with the identical extras on the plain route.
            buildRoute("/user/real_person_auth_submit")
                    .withString("path", path)
                    .withBoolean("type", type)
                    .navigation(activity);
        }
    }

    /**
     * 进入实名认证提示界面
     */
    public static void openRealPersonAuthTips(Context context) {
        // Same gender split as openRealPersonAuthSubmit, with no extras on either route.
        if (LoginUserService.getInstance().isMale()) {
            buildRoute("/user/photo_real_person_auth_tips")
                    .navigation(context);
        } else {
            // Non-male users open the plain tips route.
            buildRoute("/user/real_person_auth_tips")
                    .navigation(context);
        }
    }

    // Message settings
    /**
     * 跳转 1V1聊天页面
     */
    public static void openC2cChat(Context context, String userId, String nickname, String photoUrl, long limitTime, String text, String talkWays) {
        // FLAG_ACTIVITY_NEW_TASK lets the chat start from a context that is not an Activity, such
        // as the application context. limitTime is the only long extra, and text goes under
        // award_note.
        buildRoute("/message/c2c_chat"
        )
                .withString("user_id", userId)
                .withString("name", nickname)
                .withString("award_note", text)
                .withLong("limited_time", limitTime)
                .withString("face_url", photoUrl)
                .withString("pageFrom", talkWays)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    public static void openC2cChatDefault(Context context, String userId, String nickname, String photoUrl, String talkWays) {
        // Delegates with action 0, so this entry differs from openC2cChatWithAction only in that
        // fixed value.
        openC2cChatWithAction(context, userId, nickname, photoUrl, 0, talkWays);
    }

    /**
     * 跳转 1V1聊天页面
     */
    public static void openC2cChatWithAction(Context context, String userId, String nickname, String photoUrl, int action, String talkWays) {
        // Same route, flag and base keys as openC2cChat. It sends an int action instead of award
        // text and limit time.
        buildRoute("/message/c2c_chat"
        )
                .withString("user_id", userId)
                .withString("name", nickname)
                .withString("face_url", photoUrl)
                .withInt("action", action)
                .withString("pageFrom", talkWays)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * 跳转 1V1聊天页面
     */
    public static void openC2cChatWithVideo(Context context, String userId, String nickname, String photoUrl, String videoId, String videoShowCoverUrl, String videoShowUserId) {
        // The three video values go under videoShowId, video_cover and videoShowUserId. No action
        // or award extras are sent on this path.
        buildRoute("/message/c2c_chat"
        )
                .withString("user_id", userId)
                .withString("name", nickname)
                .withString("face_url", photoUrl)
                .withString("videoShowId", videoId)
                .withString("video_cover", videoShowCoverUrl)
                .withString("videoShowUserId", videoShowUserId)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * 进入编辑问候
     */
    public static void openEditGreeting(Context context) {
        // Starts the greeting editor with no extras.
        buildRoute("/message/edit_greeting")
                .navigation(context);
    }

    /**
     * 进入我的访客记录
     */
    public static void openMyVisitorRecord(Context context) {
        // Starts the visitor record page with no extras. openMyVisitorRecordWithProgress adds two
        // extras on the same route.
        buildRoute("/user/my_visitor_record")
                .navigation(context);
    }

    public static void openMyTrends(Context context, String userId) {
        // userId goes under user_id.
        buildRoute("/user/my_trends")
                .withString("user_id", userId)
                .navigation(context);
    }

    public static void openMessageSetting(Activity activity, int requestCode, int messageLevel) {
        // messageLevel arrives under the key closeChatUp, and the result comes back under
        // requestCode.
        buildRoute("/message/message_setting")
                .withInt("closeChatUp", messageLevel)
                .navigation(activity, requestCode);
    }

    public static void openChatHistory(Activity activity, String chatUserId, int requestCode) {
        // Note the argument order: chatUserId comes before requestCode. The user id goes under
        // user_id.
        buildRoute("/message/chat_history")
                .withString("user_id", chatUserId)
                .navigation(activity, requestCode);
    }

    public static void openEvaluation(Context context, String id, String time, String roomId) {
        // time and roomId use the param_time and param_room_id keys, while id keeps its plain
        // name.
        buildRoute("/message/evaluation")
                .withString("id", id)
                .withString("param_time", time)
                .withString("param_room_id", roomId)
                .navigation(context);
    }

    public static void openRemark(String userId) {
        // Called without a context, so the router starts the page from its own context. userId
        // goes under user_id.
        buildRoute("/message/remark")
                .withString("user_id", userId)
                .navigation();
    }

    public static void openFriendsList(Activity activity, int requestCode, int action, String id, String name) {
        // Always opens the list on page 0. openFriendsListPage lets the caller choose the page and
        // sends round_id instead of id and name.
        RouterSingleton.getRouter().build("/message/friends_list")
                .withInt("page", 0)
                .withString("id", id)
                .withString("name", name)
                .withInt("action", action)
                .navigation(activity, requestCode);
    }

    public static void openFriendsListPage(Context context, int page, int action, String roundId) {
        // page, action and roundId go as two ints and a string, and no result is requested.
        buildRoute("/message/friends_list")
                .withInt("page", page)
                .withInt("action", action)
                .withString("round_id", roundId)
                .navigation(context);
    }

    public static void openFriendShipSetting(Context context) {
        RouterSingleton.getRouter().build("/login/friend_ship_setting").navigation();
    }

    public static void openFriendShipSettingNoContext() {
        // Context-free start of the same route used by openFriendShipSetting.
        RouterSingleton.getRouter().build("/login/friend_ship_setting").navigation();
    }

    public static void openStamp(Stamp stamp) {
        // The Stamp goes as a Parcelable under stamp, with no context.
        RouterSingleton.getRouter().build("/message/stamp")
                .withParcelable("stamp", stamp)
                .navigation();
    }

    public static void openRedPacketSimple(String userId,
                                           String text,
                                           String gold,
                                           String purpose,
                                           String unit) {
        // Fills the eleven optional string fields with empty strings and payOrderId with -1, then
        // delegates. The red packet page therefore gets every key either way.
        openRedPacketWithFields(userId, text, gold, purpose, unit, "", "", "", "", "", "", "", "", "", "", "", -1);
    }

    public static void openRedPacketWithFields(String userId,
                                               String text,
                                               String gold,
                                               String purpose,
                                               String unit,
                                               String redPacketType,
                                               String giftName,
                                               String giftId,
                                               String giftImg,
                                               String giftGolds,
                                               String giftSvga,
                                               String giftNum,
                                               String backpackId,
                                               String priceNote,
                                               String backgroundImg,
                                               String link,
                                               int payOrderId) {
        // Each argument becomes one extra, seventeen in total, and the page is started without a
        // context.
        RouterSingleton.getRouter().build("/message/red_packet")
                .withString("user_id", userId)
                .withString("text", text)
                .withString("gold", gold)
                .withString("purpose", purpose)
                .withString("unit", unit)
                .withString("redPacketType", redPacketType)
                .withString("giftName", giftName)
                .withString("giftId", giftId)
                .withString("giftImg", giftImg)
                .withString("giftGolds", giftGolds)
                .withString("giftSvga", giftSvga)
                .withString("giftNum", giftNum)
                .withString("backpackId", backpackId)
                .withString("priceNote", priceNote)
                .withString("backgroundImg", backgroundImg)
                .withString("link", link)
                .withInt("payOrderId", payOrderId)
                .navigation();
    }

    /**
     * 跳转新人红包页面，仅男性用户
     */
    public static void openNewPersonRedPacket(String userId,
                                              String text,
                                              String gold,
                                              String purpose,
                                              String unit,
                                              String redPacketType,
                                              String giftName,
                                              String giftId,
                                              String giftImg,
                                              String giftGolds,
                                              String giftSvga,
                                              String giftNum,
                                              String backpackId,
                                              String priceNote,
                                              String backgroundImg,
                                              String link,
                                              int payOrderId) {
        // Only male users, as reported by LoginUserService, reach this page. For anyone else the
        // call returns without navigating or giving any feedback.
        if (!LoginUserService.getInstance().isMale()){
            return;
        }
        // Same seventeen extras as openRedPacketWithFields, on a different route.
        RouterSingleton.getRouter().build("/message/new_person_red_packet")
                .withString("user_id", userId)
                .withString("text", text)
                .withString("gold", gold)
                .withString("purpose", purpose)
                .withString("unit", unit)
                .withString("redPacketType", redPacketType)
                .withString("giftName", giftName)
                .withString("giftId", giftId)
                .withString("giftImg", giftImg)
                .withString("giftGolds", giftGolds)
                .withString("giftSvga", giftSvga)
                .withString("giftNum", giftNum)
                .withString("backpackId", backpackId)
                .withString("priceNote", priceNote)
                .withString("backgroundImg", backgroundImg)
                .withString("link", link)
                .withInt("payOrderId", payOrderId)
                .navigation();
    }

    public static void openRedPacketDetailBean(Context context, RedPacketDetailBean detailBean, String avatar, String userId) {
        // Two entries share this route. This one passes a whole RedPacketDetailBean as a
        // Serializable under red_popup_detail, plus red_avatar and red_user_id.
        // openRedPacketDetail passes id and profile strings instead. The page must handle either
        // set of keys.
        buildRoute("/message/red_packet_detail")
                .withSerializable("red_popup_detail", detailBean)
                .withString("red_avatar", avatar)
                .withString("red_user_id", userId)
                .navigation(context);
    }


    public static void openRedPacketDetail(Context context, String id, String faceUrl, String nickname, String userId) {
        // The second key set for the detail route: id, face_url, nickname and user_id as strings.
        buildRoute("/message/red_packet_detail")
                .withString("id", id)
                .withString("face_url", faceUrl)
                .withString("nickname", nickname)
                .withString("user_id", userId)
                .navigation(context);
    }

    public static void openGoldPigRedPacketDetail(Context context, String groupId, String id) {
        // groupId and id arrive under group_id and id.
        buildRoute("/message/gold_pig_red_packet_detail")
                .withString("group_id", groupId)
                .withString("id", id)
                .navigation(context);
    }

    /**
     * 打开 回复文本界面
     */
    public static YiQiBaseDialogFragment<?> getReplyMessageDialog(Context context) {
        // For a route registered to a fragment, navigation builds and returns an instance instead
        // of starting a page, and the caller must show it. If the route resolves to another type,
        // the cast throws; if it cannot be resolved, the result is null.
        return (YiQiBaseDialogFragment<?>) buildRoute("/app/reply_message").navigation(context);
    }

    /**
     * 按路径获取dialog，路径为空时返回null
     */
    public static YiQiBaseDialogFragment<?> getDialogFragmentByPath(Context context, String path) {
        // An empty or null path returns null without touching the router, so callers must
        // null-check the result.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Any other path is given to the router and the result cast. A path naming an activity
        // route yields null from navigation, not a dialog.
        return (YiQiBaseDialogFragment<?>) buildRoute(path).navigation(context);
    }

    /**
     * 打开快速支付dialog
     */
    public static YiQiBaseDialogFragment<?> getFastPayDialogDefault(Context context) {
        // Three fast-pay getters share this route and differ only in extras. This one sends none,
        // getFastPayDialogWithKey adds KEY_PAY_ENTRANCE, and getFastPayDialog also adds
        // param_video_matching.
        YiQiBaseDialogFragment<?> fragment = null;
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/user/fast_pay").navigation(context);
        return fragment;
    }

    /**
     * 打开快速支付dialog
     */
    public static YiQiBaseDialogFragment<?> getFastPayDialogWithKey(Context context, String payEntranceDescribe) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Adds the pay entrance description under KEY_PAY_ENTRANCE.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/user/fast_pay")
                .withString("KEY_PAY_ENTRANCE", payEntranceDescribe)
                .navigation(context);
        return fragment;
    }

    /**
     * 打开快速支付dialog
     */
    public static YiQiBaseDialogFragment<?> getFastPayDialog(Context context, boolean isVideoMatching, String payEntranceDescribe) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Sends both the video-matching boolean and the pay entrance string.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/user/fast_pay")
                .withBoolean("param_video_matching", isVideoMatching)
                .withString("KEY_PAY_ENTRANCE", payEntranceDescribe)
                .navigation(context);
        return fragment;
    }

    /**
     * 打开添加常用语dialog
     */
    public static YiQiBaseDialogFragment<?> getCommonWordDialog(Context context) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Returns the add-common-word dialog for the caller to show, with no extras.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/message/add_commonword_dialog_fragment").navigation(context);
        return fragment;
    }

    /**
     * 打开添加评论的dialog
     */
    public static YiQiBaseDialogFragment<?> getCommendDialogFragment(Context context) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Returns the add-comment dialog for the caller to show, with no extras.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/message/add_commend_dialog_fragment").navigation(context);
        return fragment;
    }

    /**
     * 打开亲密度dialog
     */
    public static YiQiBaseDialogFragment<?> getIntimacyDialog(Context context) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Returns the intimacy dialog with no extras. openIntimacyDialog uses the same route but
        // sends data under object.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/message/intimacy_dialog").navigation(context);
        return fragment;
    }

    public static void openIntimacyDialog(String data) {
        // data goes under object, and the route is handled with no context.
        buildRoute("/message/intimacy_dialog")
                .withString("object", data)
                .navigation();
    }

    /**
     * 打开登出弹窗
     */
    public static void openLoginOut(Context context, int type) {
        // type is the only extra, sent as an int.
        buildRoute("/message/login_out")
                .withInt("type", type)
                .navigation(context);
    }

    public static void openWebPage(Context context, String url, String title, String userId) {
        // A null title becomes an empty string before it is put, so this entry never sends a null
        // title. url is passed as given, null included. userId goes under lookUserId.
        title = (title == null) ? "" : title;
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("lookUserId", userId)
                .navigation(context);
    }

    /**
     * 跳转客服会话
     */
    public static void openServiceWeb(Context context) {
        // Reuses the 1V1 chat with a fixed user id literal, the same one openUserInfo and
        // openUserInfoWithAction refuse to open a profile for. The display name is read from a
        // string resource, so context must not be null. pageFrom is sent as webH5.
        openC2cChatDefault(context, "ianyOOMmLrjcRQWtTvJ7nmG4y3oOzVTc", context.getResources().getString(R.string.mine_service),"", "webH5");
    }

    public static void openWebPageWithTitle(Activity activity, String url, String title, int requestCode) {
        // Same null-title rule as openWebPage, but started for result under requestCode.
        title = (title == null) ? "" : title;
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .navigation(activity, requestCode);
    }

    public static void openWebWithTitle(Context context, String url, String title) {
        // Same null-title rule, started from any context with only title and url.
        title = (title == null) ? "" : title;
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .navigation(context);
    }

    public static void openHomeDialogWeb(Context context, String url, String title, boolean isHomeDialog) {
        // Adds KEY_IS_HOME_DIALOG to the usual title and url.
        title = (title == null) ? "" : title;
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withBoolean("KEY_IS_HOME_DIALOG", isHomeDialog)
                .navigation(context);
    }

    public static void openImmersiveWeb(Context context, String url, boolean isImmersion, boolean isWhite) {
        // Here the url is turned from null into empty, not the title, and no title extra is sent
        // at all.
        url = (url == null) ? "" : url;
        buildRoute("/app/web")
                .withString("url", url)
                .withBoolean("isImmersion", isImmersion)
                .withBoolean("isWhite", isWhite)
                .navigation(context);
    }

    public static void openImmersiveWebWithColor(Context context, String url, boolean isImmersion, boolean isWhite, int r, int g, int b) {
        // r, g and b are sent as three separate int extras exactly as given, together with the
        // immersion and white flags.
        url = (url == null) ? "" : url;
        buildRoute("/app/web")
                .withString("url", url)
                .withBoolean("isImmersion", isImmersion)
                .withBoolean("isWhite", isWhite)
                .withInt("r", r)
                .withInt("g", g)
                .withInt("b", b)
                .navigation(context);
    }

    public static void openWebNoActionBar(Context context, String url, boolean noActionBar) {
        url = (url == null) ? "" : url;
        // Normalizes a null url to empty and sends PARAM_NO_ACTION_BAR.
        buildRoute("/app/web")
                .withString("url", url)
                .withBoolean("PARAM_NO_ACTION_BAR", noActionBar)
                .navigation(context);
    }

    public static void openDefaultWeb(Context context) {
        // Uses the default web url held in RouteConstants.AppState, read at call time, with an
        // empty title.
        buildRoute("/app/web")
                .withString("title", "")
                .withString("url", RouteConstants.AppState.defaultWebUrl)
                .navigation(context);
    }

    public static void openWebToGroup(Context context, String url, String title, String groupId) {
        title = (title == null) ? "" : title;
        // Null title becomes empty; groupId goes under toGroupId.
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("toGroupId", groupId)
                .navigation(context);
    }

    public static void openWebToUser(Context context, String url, String title, String userId) {
        title = (title == null) ? "" : title;
        // Null title becomes empty; userId goes under toUserId.
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("toUserId", userId)
                .navigation(context);
    }

    public static void openWebToUserFirst(Activity activity, int requestCode, String userId, boolean isFirstVisit) {
        // Starts for result with the first-visit url from RouteConstants and an empty title.
        // isFirstVisit goes under the key isFirstVist, which the web page must read under that
        // same name.
        buildRoute("/app/web")
                .withString("title", "")
                .withString("url", RouteConstants.AppState.firstVisitUrl)
                .withString("toUserId", userId)
                .withBoolean("isFirstVist", isFirstVisit)
                .navigation(activity, requestCode);
    }

    public static void openBusinessPage(Context context, boolean needLogin) {
        // Delegates to openWebWithTitle with the business url from RouteConstants.AppState and an
        // empty title.
        openWebWithTitle(context, RouteConstants.AppState.businessUrl, "");
    }

    public static void openWebHome(Activity activity, int requestCode) {
        // Delegates to openWebPageWithTitle with the home url and an empty title, started for
        // result.
        openWebPageWithTitle(activity, RouteConstants.AppState.homeUrl, "", requestCode);
    }

    public static void openVideoShowUpload(Context context, String localPath) {
        // localPath goes under path.
        buildRoute("/video_show/video_show_upload")
                .withString("path", localPath)
                .navigation(context);
    }

    /**
     * 打开警告框
     */
    public static void openCommonWarning(String dialog_path_data) {
        // The string is passed under object, and the warning route is started without a context.
        RouterSingleton.getRouter().build("/message/common_warning")
                .withString("object", dialog_path_data)
                .navigation();
    }

    public static void openCommonDialogWithImage(String data) {
        // Same object key and context-free start as openCommonWarning, on the image dialog route.
        buildRoute("/message/common_dialog_with_image")
                .withString("object", data)
                .navigation();
    }

    public static void openWebToRoom(Context context, String url, String title, String roomId) {
        // Null title becomes empty; roomId goes under toRoomId.
        title = (title == null) ? "" : title;
        buildRoute("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("toRoomId", roomId)
                .navigation(context);
    }

    /**
     * 打开发布动态
     */
    public static void openPublishTrend(Context context, Bundle bundleData) {
        // The caller's bundle is handed to the postcard with with(bundleData), and the publish
        // page receives its contents as extras.
        buildRoute("/trend/publish")
                .with(bundleData)
                .navigation(context);
    }

    /**
     * 打开发布动态
     */
    public static void openPublishTrendForResult(Activity activity, int requestCode, Bundle bundleData) {
        // Same bundle handling as openPublishTrend, started for result.
        buildRoute("/trend/publish")
                .with(bundleData)
                .navigation(activity, requestCode);
    }

    public static void openPhonographDetail(Activity activity, String id, Serializable data, int requestCode) {
        // id is a string, and data goes as a Serializable under object. The result comes back
        // under requestCode.
        buildRoute("/trend/phonograph_detail")
                .withString("id", id)
                .withSerializable("object", data)
                .navigation(activity, requestCode);
    }

    /**
     * 打开主页
     *
     * @param mainAction MainActivity 的动作
     */
    public static void openMainTab(Context context, int mainAction, String data) {
        // Delegates with page 0 and position 1, so this entry always targets page 0 at position 1
        // with the given action and data.
        openMainTabWithPage(context, mainAction, 0, 1, data);
    }

    public static void openMainTabPosition(Context context, int page, int position) {
        // Delegates with action 0 and empty data. openMainTabWithPage then leaves the object extra
        // out.
        openMainTabWithPage(context, 0, page, position, "");
    }


    public static void openMainTabDefault(Context context, int page) {
        // Reads the per-user value stored under the login user id followed by the literal suffix,
        // the same key handleChildModelOpen writes to on failure.
        String pwd = PreferenceStore.getInstance().getString(LoginUserService.getInstance().getLoginUerInfo().getId() + "key_child_model_password");
        // An empty or missing value opens the main page. Otherwise the child-mode flow runs
        // instead, and the main page is not opened from here.
        if (TextUtils.isEmpty(pwd)) {
            // CLEAR_TASK with NEW_TASK clears the current task before the main page starts, so it
            // becomes the task's root. CLEAR_TASK has no effect without NEW_TASK. This entry sends
            // action 0 and page but no position extra.
            buildRoute("/app/main")
                    .addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(FLAG_ACTIVITY_NEW_TASK)
                    .withInt("action", 0)
                    .withInt("page", page)
                    .navigation(context);
        } else {
            //开启青少年模式
            SettingRouter.handleChildModelOpen(context);
        }

    }

    /**
     * 打开主页，已设置青少年模式密码时改为开启青少年模式
     *
     * @param mainAction MainActivity 的动作
     * @param page       MainActivity 的 TabPage 的索引值
     */
    public static void openMainTabWithPage(Context context, int mainAction, int page, int position, String data) {
        // Same per-user lookup as openMainTabDefault. A non-empty value sends the user into the
        // child-mode flow instead of the main page.
        String pwd = PreferenceStore.getInstance().getString(LoginUserService.getInstance().getLoginUerInfo().getId() + "key_child_model_password");
        if (TextUtils.isEmpty(pwd)) {
            // Same task-clearing flags as openMainTabDefault, with the caller's action, page and
            // position.
            Postcard postcard = buildRoute("/app/main")
                    .addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(FLAG_ACTIVITY_NEW_TASK)
                    .withInt("action", mainAction)
                    .withInt("page", page)
                    .withInt("position", position);
            // object is added only for non-empty data, so for empty or null data the main page
            // sees no object key at all.
            if (!TextUtils.isEmpty(data)) {
                postcard.withString("object", data);
            }
            // Navigation happens after the optional extra is attached.
            postcard.navigation(context);
        } else {
            //开启青少年模式
            SettingRouter.handleChildModelOpen(context);
        }
    }


    public static void openAboutLicense(Context context) {
        // Starts the license page with no extras.
        buildRoute("/user/about_license")
                .navigation(context);
    }

    /**
     * 修改登录手机
     */
    public static void openModifyLoginPhone(Context context) {
        // Starts the login-phone change page with no extras.
        buildRoute("/user/modify_login_phone_activity")
                .navigation(context);
    }

    public static void openMyIncome(Context context) {
        // Starts the income page with no extras.
        buildRoute("/user/my_income")
                .navigation(context);
    }

    public static void openCashWithdrawal(Context context, String id, String money) {
        // id and money are both passed as strings, with no parsing here.
        buildRoute("/user/cash_withdrawal")
                .withString("id", id)
                .withString("money", money)
                .navigation(context);
    }

    public static void openPayResult(Activity activity, String status, String orderId, int requestCode) {
        // Delegates with type 0, flag false and empty avatar and name strings.
        openPayResultFull(activity, status, orderId, 0, requestCode, false, "", "");
    }

    public static void openPeopleRealAuth(Activity activity, String talkWays, boolean flag) {
        // talkWays is sent under KEY_PAY_ENTRANCE, the same key the pay dialogs use.
        buildRoute("/login/people_real_auth")
                .withString("KEY_PAY_ENTRANCE", talkWays)
                .withBoolean("flag", flag)
                .navigation(activity);
    }

    /**
     * 跳转支付结果界面
     */
    public static void openPayResultFull(Activity activity, String status, String orderId, int type, int requestCode, boolean flag, String otherAvatar, String otherName) {
        // All eight arguments except activity and requestCode become extras; otherName goes under
        // param_other_name.
        Postcard postcard = buildRoute("/user/pay_result")
                .withString("pay_result_status", status)
                .withString("pay_orderId", orderId)
                .withString("other_avatar", otherAvatar)
                .withString("param_other_name", otherName)
                .withInt("type", type)
                .withBoolean("flag", flag);

        // With a null activity the page starts without a request code, so nothing returns to the
        // caller. With an activity the page is started for result.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    /**
     * 跳转支付结果界面
     */
    public static void openPayResultWithFlag(Activity activity, String status, String orderId, int type, int requestCode, boolean flag) {
        // Delegates with empty avatar and name strings, keeping the caller's type and flag.
        openPayResultFull(activity, status, orderId, type, requestCode, flag, "", "");
    }

    public static void openVerifyApply(Context context, String groupId) {
        // groupId goes under group_id.
        buildRoute("/group/verify_apply")
                .withString("group_id", groupId)
                .navigation(context);
    }

    public static void openGroupInfo(Context context, String groupId, String name, String faceUrl) {
        // group_id, name and face_url are passed as strings.
        buildRoute("/group/info")
                .withString("group_id", groupId)
                .withString("name", name)
                .withString("face_url", faceUrl)
                .navigation(context);
    }

    public static void openRedRecord(Context context, InvitePopupBean packageData) {
        // The InvitePopupBean goes as a Serializable under red_popup.
        buildRoute("/message/open_red")
                .withSerializable("red_popup", packageData)
                .navigation(context);
    }

    public static void openVoiceMatchPopupActivity(Context context) {
        // Starts the voice match popup activity with no extras.
        buildRoute("/message/voice_match_popup_activity")
                .navigation(context);
    }

    public static void openVoiceMatchPopup(Context context, String action, String type, String userId, String nickname) {
        // All four values are strings; the postcard is built, then started from context.
        Postcard postcard = buildRoute("/message/voice_match_popup")
                .withString("type", type)
                .withString("action", action)
                .withString("user_id", userId)
                .withString("nickname", nickname);
        postcard.navigation(context);
    }

    /**
     * 跳转语音匹配界面
     */
    public static void openVoiceMatch(Context context, VoiceUser voiceUser) {
        // 跳转语音匹配
        boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
        // Navigates only when LiveRoomStatusChecker reports initialized. The outcome is recorded
        // under jumpVoiceMatchActivity: true before navigating, or false followed by the
        // init-error toast.
        if (isInited) {
            JumpStateRecorder.record(context, "jumpVoiceMatchActivity", true);
            // voiceUser goes as a Parcelable under object.
            buildRoute("/message/voice_match")
                    .withParcelable("object", voiceUser)
                    .navigation(context);
        } else {
            JumpStateRecorder.record(context, "jumpVoiceMatchActivity", false);
            // Without initialization, the user only sees the error toast and no page opens.
            Toaster.show(context.getString(R.string.error_init_live_room));
        }
    }

    public static void openVoiceMatchAnswer(Context context, InviteUser inviteUser) {
        // inviteUser goes as a Parcelable under object.
        buildRoute("/message/voice_match_answer")
                .withParcelable("object", inviteUser)
                .navigation(context);
    }

    public static void openVoiceMatchAfter(Context context, VoiceMatchTopic topicData) {
        // topicData must not be null: its answers are read here to fill list, next to the whole
        // topic under object.
        buildRoute("/message/voice_match_after")
                .withParcelable("object", topicData)
                .withParcelableArrayList("list", topicData.getAnswers())
                .navigation(context);
    }

    /**
     * 语音匹配（先判断是否通话中）
     */
    public static void openVoiceMatchCheck(Context context) {
        //是否在通话中
        if (LiveRoomStatusChecker.getInstance(context).isInCall()) {
            // An ongoing call blocks the match before the initialization check runs, and nothing
            // is recorded with JumpStateRecorder in that case.
            Toaster.show(context.getString(R.string.error_live_room_busy_line));
        } else {
            // 跳转语音匹配
            boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
            // Same init gate and recording as openVoiceMatch.
            if (isInited) {
                JumpStateRecorder.record(context, "jumpVoiceMatchActivity", true);
                // Unlike openVoiceMatch, no VoiceUser extra is sent.
                buildRoute("/message/voice_match")
                        .navigation(context);
            } else {
                JumpStateRecorder.record(context, "jumpVoiceMatchActivity", false);
                // Records false, then shows the init-error toast.
                Toaster.show(context.getString(R.string.error_init_live_room));
            }
        }
    }

    public static void openCardiacSuccess(Context context, ArrayList<Parcelable> packageData) {
        // The list goes under object as a Parcelable ArrayList.
        buildRoute("/message/cardiac_success")
                .withParcelableArrayList("object", packageData)
                .navigation(context);
    }

    public static void openGuardianSuccess(Context context, GuardianUserModel guardian) {
        // guardian goes as a Serializable under param_guardian.
        buildRoute("/user/guardian_success")
                .withSerializable("param_guardian", guardian)
                .navigation(context);
    }

    /**
     * 跳转 我的守护
     */
    public static void openGuardianList(Context context) {
        // Starts the guardian list with no extras.
        buildRoute("/user/guardian_list_activity")
                .navigation(context);
    }

    public static void openVideoMatch(Context context, int action, String openWay, String payEntranceDescribe) {
        // 跳转视频匹配
        boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
        // Gated on initialization only. Success records jumpVideoMatchActivity as true before
        // navigating; failure shows the toast first and then records false.
        if (isInited) {
            JumpStateRecorder.record(context, "jumpVideoMatchActivity", true);
            // openWay is sent under pageFrom and the pay entrance under KEY_PAY_ENTRANCE.
            buildRoute("/live/video_match")
                    .withInt("action", action)
                    .withString("pageFrom", openWay)
                    .withString("KEY_PAY_ENTRANCE", payEntranceDescribe)
                    .navigation(context);
        } else {
            // Toast comes before the record call on this failure path.
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpVideoMatchActivity", false);
        }
    }

    public static void openVideoMatchWithAction(Context context, int action, String talkWays) {
        // 跳转视频匹配
        boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
        // Same gate as openVideoMatch without the pay entrance extra.
        if (isInited) {
            JumpStateRecorder.record(context, "jumpVideoMatchActivity", true);
            buildRoute("/live/video_match")
                    .withInt("action", action)
                    .withString("pageFrom", talkWays)
                    .navigation(context);
        } else {
            // Same failure handling as openVideoMatch.
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpVideoMatchActivity", false);
        }
    }

    public static void openVideoShow(Context context, String userId, String nickname, String showCover, String age, String videoShow, String city, String price, boolean online, String labelText, String pageFrom, int flashChatStatus) {
        boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
        // Only the initialization gate applies, with no in-call check. The eleven profile values
        // travel as separate extras.
        if (isInited) {
            JumpStateRecorder.record(context, "jumpVideoShowActivity", true);
            // Success is recorded under jumpVideoShowActivity before the page starts.
            buildRoute("/live/video_show")
                    .withString("user_id", userId)
                    .withString("nickname", nickname)
                    .withInt("flashChatStatus", flashChatStatus)
                    .withString("showCover", showCover)
                    .withString("age", age)
                    .withString("city", city)
                    .withString("videoShow", videoShow)
                    .withString("price", price)
                    .withBoolean("online", online)
                    .withString("labelText", labelText)
                    .withString("pageFrom", pageFrom)
                    .navigation(context);
        } else {
            // Toast first, then false recorded under jumpVideoShowActivity.
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpVideoShowActivity", false);
        }
    }

    public static void openC2cCallRoom(Context context, String action, String pageFrom, Serializable data) {
        // The four call-room entries share this gate, the recording key jumpC2cCallRoomActivity
        // and the action, object and pageFrom extras. This one adds nothing more. The others add
        // one boolean each: param_video_matching set to true, is_seconds_from, or
        // is_float_room_view.
        if (LiveRoomStatusChecker.getInstance(context).isInitialized()) {
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", true);
            // data goes as a Serializable under object.
            buildRoute("/live/live_c2c_call_room")
                    .withString("action", action)
                    .withSerializable("object", data)
                    .withString("pageFrom", pageFrom)
                    .navigation(context);
        } else {
            // Failure shows the init-error toast, then records false.
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", false);
        }
    }

    public static void openC2cCallRoomFromVideoMatch(Context context, String action, String pageFrom, Serializable data) {
        if (LiveRoomStatusChecker.getInstance(context).isInitialized()) {
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", true);
            // Always sets param_video_matching to true on top of the shared extras.
            buildRoute("/live/live_c2c_call_room")
                    .withString("action", action)
                    .withSerializable("object", data)
                    .withString("pageFrom", pageFrom)
                    .withBoolean("param_video_matching", true)
                    .navigation(context);
        } else {
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", false);
        }
    }

    public static void openC2cCallRoomFromSeconds(Context context, String action, String pageFrom, boolean isSecondsFrom, Serializable data) {
        if (LiveRoomStatusChecker.getInstance(context).isInitialized()) {
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", true);
            // Adds is_seconds_from with the caller's value.
            buildRoute("/live/live_c2c_call_room")
                    .withString("action", action)
                    .withSerializable("object", data)
                    .withString("pageFrom", pageFrom)
                    .withBoolean("is_seconds_from", isSecondsFrom)
                    .navigation(context);
        } else {
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", false);
        }
    }

    public static void openC2cCallRoomFromFloatView(Context context, String action, String pageFrom, Serializable data, boolean isFloatRoomView) {
        if (LiveRoomStatusChecker.getInstance(context).isInitialized()) {
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", true);
            // Adds is_float_room_view with the caller's value.
            buildRoute("/live/live_c2c_call_room")
                    .withString("action", action)
                    .withSerializable("object", data)
                    .withString("pageFrom", pageFrom)
                    .withBoolean("is_float_room_view", isFloatRoomView)
                    .navigation(context);
        } else {
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpC2cCallRoomActivity", false);
        }
    }


    /**
     * 跳转直播间
     *
     * @param context    任务栈context
     * @param type       直播间类型
     * @param liveRoomId 直播间Id
     */
    public static void jumpLiveRoom(Context context, int type, String liveRoomId, String giftId) {
        // The init check runs first; the busy check is only reached once it passes.
        boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
        if (isInited) {
            // Busy only when in a call and not already in a room. Example: isInCall true with
            // isInRoom false shows the busy toast, while isInCall true with isInRoom true goes on
            // to the room.
            if (LiveRoomStatusChecker.getInstance(context).isInCall() && !LiveRoomStatusChecker.getInstance(context).isInRoom()) {
                Toaster.show(context.getString(R.string.error_live_room_busy_line));
            } else {
                JumpStateRecorder.record(context, "jumpLiveRoomActivity", true);
                // type is an int; the room id goes under id and giftId under giftId.
                buildRoute("/live/live_room")
                        .withInt("type", type)
                        .withString("id", liveRoomId)
                        .withString("giftId", giftId)
                        .navigation(context);
            }
        } else {
            // The uninitialized case shows the toast and records false, so it is distinct from the
            // busy case, which records nothing.
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpLiveRoomActivity", false);
        }
    }

    public static void jumpLiveRoomWithUser(Context context, int type, String liveRoomId, String text, String userId, String faceUrl) {
        // Same init and busy gates as jumpLiveRoom.
        boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
        if (isInited) {
            // Same busy condition as jumpLiveRoom.
            if (LiveRoomStatusChecker.getInstance(context).isInCall() && !LiveRoomStatusChecker.getInstance(context).isInRoom()) {
                Toaster.show(context.getString(R.string.error_live_room_busy_line));
            } else {
                JumpStateRecorder.record(context, "jumpLiveRoomActivity", true);
                // Sends text, user_id and face_url instead of giftId.
                buildRoute("/live/live_room")
                        .withInt("type", type)
                        .withString("id", liveRoomId)
                        .withString("text", text)
                        .withString("user_id", userId)
                        .withString("face_url", faceUrl)
                        .navigation(context);
            }
        } else {
            Toaster.show(context.getString(R.string.error_init_live_room));
            JumpStateRecorder.record(context, "jumpLiveRoomActivity", false);
        }
    }

    public static void openRoom(Context context, String userId, String nickname, String faceUrl, String pageFrom) {
        // Opens the same live_room route without any initialization or busy check, keyed by user
        // fields rather than a room id.
        buildRoute("/live/live_room")
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", faceUrl)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    public static void openRoomForResult(Activity activity, int requestCode, String userId, String nickname, String faceUrl) {
        // Same user-keyed extras as openRoom minus pageFrom, started for result.
        buildRoute("/live/live_room")
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", faceUrl)
                .navigation(activity, requestCode);
    }

    /**
     * 跳转 直播列表
     * @param context 任务栈context
     */
    public static void openLiveSquare(Context context) {
        // Starts the live square with no extras.
        RouterSingleton.getRouter().build("/live/live_square")
                .navigation(context);
    }

    /**
     * 跳转关注的直播列表
     * @param context 任务栈context
     */
    public static void openFollowLiveRoom(Context context) {
        // Starts the followed-rooms list with no extras.
        RouterSingleton.getRouter().build("/live/follow_live_room")
                .navigation(context);
    }

    /**
     * 跳转拍卖记录
     * @param context 任务栈context
     */
    public static void openAuctionRecord(Context context, String userId) {
        // userId goes under user_id.
        RouterSingleton.getRouter().build("/live/auction_record")
                .withString("user_id", userId)
                .navigation(context);
    }

    /**
     * 跳转 创建直播
     *
     * @param context 任务栈context
     */
    public static void openLiveRoomCreate(Context context, Serializable itemList) {
        // itemList goes as a Serializable under list.
        buildRoute("/live/live_room_create")
                .withSerializable("list", itemList)
                .navigation(context);
    }

    public static void openLiveRoomClose(Context context, String roomId, String userId, String nickname, String faceUrl) {
        // roomId goes under id, and the user fields under their usual keys.
        buildRoute("/live/live_room_close")
                .withString("id", roomId)
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", faceUrl)
                .navigation(context);
    }

    /**
     * 跳转 直播间公告编辑
     */
    public static void openLiveNoticeEdit(Activity activity, String roomId, String text) {
        // The request code is fixed at 101, so the caller's onActivityResult must check that value
        // to get the result.
        buildRoute("/live/live_room_notice_edit")
                .withString("id", roomId)
                .withString("text", text)
                .navigation(activity, 101);
    }

    /**
     * 跳转 直播间在线用户
     *
     * @param roomId 房间id
     */
    public static void openLiveRoomOnlineUsers(Activity context, String roomId, int action, int requestCode) {
        // roomId goes under id, and the caller picks both action and request code.
        buildRoute("/live/live_room_online_user")
                .withString("id", roomId)
                .withInt("action", action)
                .navigation(context, requestCode);
    }

    public static YiQiBaseDialogFragment getTruthorSayDialog(Context context, String roomId) {
        // Returns the router-built dialog with the room id under id. The caller shows it.
        YiQiBaseDialogFragment<?> fragment = (YiQiBaseDialogFragment<?>) buildRoute("/live/truthor_say")
                .withString("id", roomId)
                .navigation(context);
        return fragment;
    }

    /**
     * 直播间分享
     *
     * @param roomId 房间id
     */
    public static void openLiveRoomInvite(String roomId, String userId, String faceUrl, String text, int number, String title) {
        // Context-free start. number is the only int extra; the rest are strings.
        buildRoute("/live/live_room_invite")
                .withString("id", roomId)
                .withString("user_id", userId)
                .withString("face_url", faceUrl)
                .withString("text", text)
                .withString("title", title)
                .withInt("number", number)
                .navigation();
    }

    public static void openLiveRoomInviteSeat(String roomId, String userId, String nickname, String faceUrl, int index, String type) {
        // index is an int and type a string; the start needs no context.
        buildRoute("/live/live_room_invite_seat")
                .withString("id", roomId)
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", faceUrl)
                .withInt("index", index)
                .withString("type", type)
                .navigation();
    }

    /**
     * 跳转 直播间礼物历史
     *
     * @param roomId 房间id
     */
    public static void openLiveRoomGiftHistory(Context context, String roomId) {
        // roomId goes under id.
        buildRoute("/live/live_room_gift_history")
                .withString("id", roomId)
                .navigation(context);
    }

    /**
     * 跳转 直播间管理员设置
     *
     * @param roomId 房间id
     */
    public static void openLiveRoomManagerSet(Activity context, String roomId, Serializable userData) {
        // userData goes as a Serializable under list beside the room id.
        buildRoute("/live/live_room_manager_set")
                .withString("id", roomId)
                .withSerializable("list", userData)
                .navigation(context);
    }

    public static void openTransfer(Context context, Serializable data) {
        // data goes as a Serializable under object.
        buildRoute("/live/transfer")
                .withSerializable("object", data)
                .navigation(context);
    }

    public static void openGroupEditInfo(Context context, String groupId) {
        // groupId goes under group_id.
        buildRoute("/group/edit_info")
                .withString("group_id", groupId)
                .navigation(context);
    }

    /**
     * 进入充值页面
     */
    public static void openRechargeGolds(Context context, String pageFrom) {
        // pageFrom is the only extra.
        buildRoute("/user/recharge_golds")
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    /**
     * 进入充值页面
     */
    public static void openRechargeGoldsWithKey(Context context, String pageFrom, String payEntrance) {
        // Adds the pay entrance under KEY_PAY_ENTRANCE.
        buildRoute("/user/recharge_golds")
                .withString("pageFrom", pageFrom)
                .withString("KEY_PAY_ENTRANCE", payEntrance)
                .navigation(context);
    }

    public static YiQiBaseDialogFragment<?> getUserSignDialog(Context context) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Returns the sign dialog with no extras.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/user/user_sign").navigation(context);
        return fragment;
    }

    public static void openSignIn(Context context) {
        // Starts the sign-in route from the given context with no extras.
        RouterSingleton.getRouter().build("/app/sign_in").navigation(context);
    }

    public static YiQiBaseDialogFragment<?> getBuyGuardianDialog(Context context) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Returns the buy-guardian dialog with no extras.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/user/buy_guardian_dialog_fragment").navigation(context);
        return fragment;
    }

    public static YiQiBaseDialogFragment<?> getRetainDialog(Context context) {
        YiQiBaseDialogFragment<?> fragment = null;
        // Returns the retain dialog with no extras.
        fragment = (YiQiBaseDialogFragment<?>) buildRoute("/app/retain").navigation(context);
        return fragment;
    }

    /**
     * 加群弹窗
     */
    public static DialogFragment getGroupJoinDialog(Context context, String group_id) {
        DialogFragment fragment = null;
        // Cast to the plain DialogFragment type rather than the project base dialog, so any
        // DialogFragment registered at this path fits. The cast fails for any other type.
        fragment = (DialogFragment) buildRoute("/group/group_join")
                .withString("group_id", group_id)
                .navigation(context);
        return fragment;
    }

    public static void openGroupVest(Activity activity, String groupId, String name) {
        // name is sent twice, under name and under text.
        buildRoute("/group/vest")
                .withString("group_id", groupId)
                .withString("name", name)
                .withString("text", name)
                .navigation(activity);
    }

    public static DialogFragment getJoinGroupRedPacketDialog(Context context, String groupId, int minGoldAmount) {
        DialogFragment fragment = null;
        // minGoldAmount goes as an int next to group_id, and the cast is to DialogFragment.
        fragment = (DialogFragment) buildRoute("/message/joinGroupRedPackage")
                .withString("group_id", groupId)
                .withInt("minGoldAmount", minGoldAmount)
                .navigation(context);
        return fragment;
    }


    public static void openHighQualityGirl(String stringExtra) {
        // The string goes under object, with no context.
        RouterSingleton.getRouter().build("/message/high_quality_girl")
                .withString("object", stringExtra)
                .navigation();
    }

    /**
     * 跳转指定群聊
     */
    public static void openGroupChat(Context context, String groupId, String groupName, String groupAvatar, boolean callNum) {
        // Wraps the single group into a one-element list so the chat page gets the same list extra
        // that openGroupChatList sends. callNum goes under key.
        ArrayList<ChatGroupBaseBean> itemList = new ArrayList<>();
        ChatGroupBaseBean itemData = new ChatGroupBaseBean();
        itemData.setGroupId(groupId);
        itemData.setName(groupName);
        itemData.setFaceUrl(groupAvatar);
        itemList.add(itemData);
        // The ArrayList goes as a Serializable, which requires ChatGroupBaseBean to be
        // serializable.
        buildRoute("/message/group_chat")
                .withSerializable("list", itemList)
                .withBoolean("key", callNum)
                .navigation(context);
    }

    /**
     * 跳转群聊
     *
     * @param list 群列表
     */
    public static void openGroupChatList(Context context, int index, ArrayList<ChatGroupBaseBean> list) {
        // The caller's list goes under list unchanged. No key boolean is sent on this path, and
        // index does not become an extra.
        buildRoute("/message/group_chat")
                .withSerializable("list", list)
                .navigation(context);
    }

    /**
     * 跳转群聊并在启动时显示礼物面板
     */
    public static void openGroupChatWithGiftInput(Context context, String groupId, String groupName, String groupAvatar, boolean callNum) {
        // Builds the same single-group list as openGroupChat.
        ArrayList<ChatGroupBaseBean> itemList = new ArrayList<>();
        ChatGroupBaseBean itemData = new ChatGroupBaseBean();
        itemData.setGroupId(groupId);
        itemData.setName(groupName);
        itemData.setFaceUrl(groupAvatar);
        itemList.add(itemData);
        // Adds showGiftInputWithStart set to true on top of openGroupChat's extras.
        buildRoute("/message/group_chat")
                .withSerializable("list", itemList)
                .withBoolean("key", callNum)
                .withBoolean("showGiftInputWithStart", true)
                .navigation(context);
    }

    public static void openGroupPrivateMessage(Activity activity, int requestCode, String groupId) {
        // groupId goes under group_id, and the result comes back under requestCode.
        buildRoute("/message/group_private_message")
                .withString("group_id", groupId)
                .navigation(activity, requestCode);
    }

    public static void openChatSquare(Context context) {
        // Starts the chat square with no extras.
        buildRoute("/group/chat_square")
                .navigation(context);
    }

    public static void openFreeChatRoom(Context context) {
        // Starts the free chat room with no extras.
        buildRoute("/group/free_chat_room")
                .navigation(context);
    }

    public static void openIntimacyDialogContainer(Context context, String dialogPath, String data) {
        // withFlags replaces any flags set so far with REORDER_TO_FRONT. That flag brings an
        // existing instance of the container to the front instead of starting another one when it
        // is already in the task.
        buildRoute("/user/intimacy_dialog_container_activity")
                .withString("dialogPath", dialogPath)
                .withString("object", data)
                .withFlags(FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(context);
    }

    /**
     * 跳转群成员
     */
    public static void openGroupMembers(Activity activity, String type, String groupId) {
        // groupId and type are both strings.
        buildRoute("/group/members")
                .withString("group_id", groupId)
                .withString("type", type)
                .navigation(activity);
    }

    /**
     * 跳转群成员搜索
     */
    public static void openGroupMembersSearch(Activity activity, String groupId, String role) {
        // groupId goes under group_id and role under role.
        buildRoute("/group/members_search")
                .withString("group_id", groupId)
                .withString("role", role)
                .navigation(activity);
    }

    /**
     * 跳转群成员管理，action为1时额外传入id和position
     */
    public static void openGroupMembersManage(Context context, int page, int action, String groupId, String role, String id, int position) {
        // group_id, role and action are always sent.
        Postcard postcard = buildRoute("/group/members_manage")
                .withString("group_id", groupId)
                .withString("role", role)
                .withInt("action", action);
        // Example: action 1 with id abc and position 3 sends group_id, role, action, id and
        // position. Any other action sends only the first three.
        if (action == 1) {
            postcard.withString("id", id);
            postcard.withInt("position", position);
        }
        // Navigation happens after the conditional extras are attached.
        postcard.navigation(context);
    }

    public static void openTrendDetail(Activity activity, int requestCode, String id, int type, String groupName) {
        // id, type and group_name are sent, and the result comes back under requestCode.
        buildRoute("/trend/detail")
                .withString("id", id)
                .withInt("type", type)
                .withString("group_name", groupName)
                .navigation(activity, requestCode);
    }

    public static void openTrendDetailById(Context context, String id) {
        // Only id is sent, without type or group_name and without a result.
        buildRoute("/trend/detail")
                .withString("id", id)
                .navigation(context);
    }

    public static void openReport(Context context, int type, int level, String userId, String id, String resourceId, boolean isChat) {
        // isChat is the only boolean. The other six values match openSettingFeedback's keys except
        // action.
        buildRoute("/trend/report")
                .withInt("type", type)
                .withInt("level", level)
                .withString("user_id", userId)
                .withString("id", id)
                .withString("resourceId", resourceId)
                .withBoolean("isChat", isChat)
                .navigation(context);
    }

    public static void openReportDefault(Context context, int type, int level, String userId, String id, String resourceId) {
        // Delegates with isChat false.
        openReport(context, type, level, userId, id, resourceId, false);
    }

    /**
     * 跳转大图查看
     *
     * @param index 应该显示的position
     */
    public static void openBigImageView(Activity activity, int requestCode, String id, String userId, String nickname, String faceUrl, ArrayList<ImageBean> list, int index, boolean isLike) {
        // type is fixed at 2 here. list is sent as a Serializable, while openBigImageWithList
        // sends a Parcelable list of UserPhotoBean.
        buildRoute("/trend/view_big_image")
                .withString("id", id)
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", faceUrl)
                .withSerializable("list", list)
                .withInt("type", 2)
                .withBoolean("is_like", isLike)
                .withInt("index", index)
                .navigation(activity, requestCode);
    }

    /**
     * 跳转大图查看
     *
     * @param index 应该显示的position
     */
    public static void openBigImageWithList(boolean show_list, Activity activity, int requestCode, int type, String userId, String nickname, String faceUrl, ArrayList<UserPhotoBean> list, int index) {
        // The caller chooses type and show_list. list goes as a Parcelable ArrayList under the
        // same list key openBigImageView uses.
        buildRoute("/trend/view_big_image")
                .withInt("type", type)
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", faceUrl)
                .withBoolean("show_list", show_list)
                .withParcelableArrayList("list", list)
                .withInt("index", index)
                .navigation(activity, requestCode);
    }

    public static void openTrendsUserAlbum(Context context, String userId, String nickname, String avatar, String trendId) {
        // Uses the keys userId, nickname, avatar and trendId, not the user_id and face_url keys of
        // most other user routes.
        buildRoute("/user/trends_user_album")
                .withString("userId", userId)
                .withString("nickname", nickname)
                .withString("avatar", avatar)
                .withString("trendId", trendId)
                .navigation(context);
    }

    public static void openUserVertifyDialog(Context context) {
        // Starts the verify dialog activity with no extras.
        RouterSingleton.getRouter().build("/login/user_vertify_dialog_activity").navigation(context);
    }


    public static void openMembersAppoint(Activity activity, int requestCode, String groupId, String role, String type) {
        // group_id, role and type are strings, and the result comes back under requestCode.
        buildRoute("/group/members_appoint")
                .withString("group_id", groupId)
                .withString("role", role)
                .withString("type", type)
                .navigation(activity, requestCode);
    }

    public static void openAppoint(Context context, String groupId, String role) {
        // Same group_id and role keys, with no result.
        buildRoute("/group/appoint")
                .withString("group_id", groupId)
                .withString("role", role)
                .navigation(context);
    }

    public static void openCreateGroup(Activity activity) {
        // Starts group creation from the activity, with no extras or result.
        buildRoute("/group/create")
                .navigation(activity);
    }

    /**
     * 跳转群头像上传
     */
    public static void openUploadGroupIcon(Activity activity) {
        // The request code is fixed at 100, the same code openGroupIconRule uses.
        RouterSingleton.getRouter().build("/group/upload_icon")
                .navigation(activity, 100);
    }

    /**
     * 跳转群头像规则
     */
    public static void openGroupIconRule(Activity activity) {
        // Also starts for result with request code 100.
        buildRoute("/group/icon_rule")
                .navigation(activity,100);
    }

    /**
     * 跳转群排行
     */
    public static void openGroupRanking(Context context) {
        // Delegates to openPath with no extras.
        openPath(context, "/group/ranking");
    }

    public static void openJoinFamily(String joinData) {
        // joinData goes under join_data, with no context.
        RouterSingleton.getRouter().build("/message/join_family")
                .withString("join_data", joinData)
                .navigation();
    }

    public static void openMobileBind(Context context) {
        // Starts mobile binding with no extras.
        buildRoute("/login/mobile_bind")
                .navigation(context);
    }

    public static void openVoiceParty(Context context) {
        // Starts the voice party page with no extras.
        buildRoute("/live/voice_party")
                .navigation(context);
    }

    /**
     * 跳转视频匹配邀请
     */
    public static void openVideoMatchInvite(Context context, Serializable inviteParam) {
        // inviteParam goes as a Serializable under object.
        buildRoute("/live/video_match_invite")
                .withSerializable("object", inviteParam)
                .navigation(context);
    }

    public static void openCallEndReminder(Context context, String icon, String text) {
        // icon and text are plain strings.
        buildRoute("/live/call_end_reminder")
                .withString("icon", icon)
                .withString("text", text)
                .navigation(context);
    }


    public static void openTemporarySet(Context context) {
        // Starts the temporary settings page with no extras.
        buildRoute("/user/temporary_set")
                .navigation(context);
    }


    /**
     * 跳转 临时群聊
     */
    public static void openTemporaryGroupChat(Context context, String groupId, String name) {
        // groupId goes under group_id, with name alongside.
        buildRoute("/message/temporary_group_chat")
                .withString("group_id", groupId)
                .withString("name", name)
                .navigation(context);
    }

    public static void openTemporaryJoin(Context context, String groupId) {
        // groupId goes under group_id.
        buildRoute("/message/temporary_join")
                .withString("group_id", groupId)
                .navigation(context);
    }

    /**
     * 跳转 金币明细
     */
    public static void openGoldFlowDetails(Context context) {
        // Starts the gold flow page with no extras.
        buildRoute("/user/gold_flow_details")
                .navigation(context);
    }

    public static void openIntegralRecord(Context context) {
        // Starts the integral record page with no extras.
        buildRoute("/user/integral_details_record")
                .navigation(context);
    }

    public static void openMyVisitorRecordWithProgress(Context context, float completeProgress, int chatVip) {
        // Shares the visitor record route with openMyVisitorRecord and adds complete_progress as a
        // float and chat_vip as an int.
        buildRoute("/user/my_visitor_record")
                .withFloat("complete_progress", completeProgress)
                .withInt("chat_vip", chatVip)
                .navigation(context);
    }

    public static void openGirlAuthPhone(Activity activity, int index, String nickname, String code, String birthday) {
        // index is an int; nickname, code and birthday are strings.
        buildRoute("/login/girl_auth_phone")
                .withInt("index", index)
                .withString("nickname", nickname)
                .withString("code", code)
                .withString("birthday", birthday)
                .navigation(activity);
    }

    public static void openGirlUploadPhoto(Activity activity, int step, String payEntrance, boolean flag) {
        // step goes as an int, with the pay entrance and flag.
        buildRoute("/login/girl_upload_photo")
                .withInt("step", step)
                .withString("KEY_PAY_ENTRANCE", payEntrance)
                .withBoolean("flag", flag)
                .navigation(activity);
    }

    public static void openGirlAuthResult(Activity activity, String auth) {
        // auth goes under auth.
        buildRoute("/login/girl_auth_result")
                .withString("auth", auth)
                .navigation(activity);
    }

    public static void openGirlUploadPhotoWithInfo(Activity activity, int step, String nickname, String code, String birthday) {
        // The girl_upload_photo route is shared by three entries with different key sets. This one
        // sends step together with nickname, code and birthday.
        buildRoute("/login/girl_upload_photo")
                .withInt("step", step)
                .withString("nickname", nickname)
                .withString("code", code)
                .withString("birthday", birthday)
                .navigation(activity);
    }

    public static void openGirlUploadPhotoFull(Activity activity, String nickname, String birthday, String shareData, String phoneNumber, String pwd, String code) {
        // This entry sends no step but carries phone and pwd along with nickname, birthday,
        // shareData and code.
        buildRoute("/login/girl_upload_photo")
                .withString("nickname", nickname)
                .withString("birthday", birthday)
                .withString("shareData", shareData)
                .withString("phone", phoneNumber)
                .withString("pwd", pwd)
                .withString("code", code)
                .navigation(activity);
    }

    public static void openMyAuth(Context context) {
        // Starts the auth page with no extras.
        buildRoute("/user/my_auth")
                .navigation(context);
    }

    public static void openAuthPhoto(Activity activity, int type, int action) {
        // The request code is fixed at 200. type and action are ints.
        buildRoute("/message/auth_photo")
                .withInt("type", type)
                .withInt("action", action)
                .navigation(activity, 200);
    }


    public static void openGive(int tabId, String text) {
        // tabId goes as an int under object, and text as a string; no context is used.
        buildRoute("/message/give")
                .withInt("object", tabId)
                .withString("text", text)
                .navigation();
    }

    public static void openTrendsLove(Context context, int type, Serializable loveSubject) {
        // loveSubject goes as a Serializable under love_subject.
        buildRoute("/trend/trends_love")
                .withInt("type", type)
                .withSerializable("love_subject", loveSubject)
                .navigation(context);
    }

    /**
     * 进入公众号
     */
    public static void openPublicAccount(Context context) {
        // Starts the public account page with no extras.
        buildRoute("/user/publi_accout")
                .navigation(context);
    }

    /**
     * 进入公众号弹窗
     */
    public static void openPublicAccountDialog(Context context) {
        // Starts the public account dialog route with no extras.
        buildRoute("/user/publi_accout_dialog")
                .navigation(context);
    }


    public static void openAirdropDetail(Context context, String groupId, String id) {
        // groupId and id go as strings, and the start is context-free.
        buildRoute("/message/airdrop_detail")
                .withString("group_id", groupId)
                .withString("id", id)
                .navigation();
    }

    /**
     * 跳转支付方式选择界面
     */
    public static void openPayWaySelect(Activity activity, int requestCode, String title, int resourceId, String text, String price, String type, String id,
                                        int number, String userId) {
        // resourceId and number are ints; price stays a string. The result comes back under
        // requestCode.
        buildRoute("/user/pay_way_select")
                .withString("title", title)
                .withInt("resource_id", resourceId)
                .withString("text", text)
                .withString("price", price)
                .withString("type", type)
                .withString("id", id)
                .withInt("number", number)
                .withString("user_id", userId)
                .navigation(activity, requestCode);
    }

    /**
     * 跳转支付方式选择界面
     */
    public static void openPayWaySelectWithType(Activity activity, int requestCode, String title, int resourceId, String text, String price, String type, String id,
                                                int number, String userId, String payType) {
        // Same nine extras as openPayWaySelect plus pay_type, built through the router directly.
        RouterSingleton.getRouter().build("/user/pay_way_select")
                .withString("title", title)
                .withInt("resource_id", resourceId)
                .withString("text", text)
                .withString("price", price)
                .withString("type", type)
                .withString("id", id)
                .withInt("number", number)
                .withString("user_id", userId)
                .withString("pay_type", payType)
                .navigation(activity, requestCode);
    }

    public static void openTopicList(Context context, int topicId, String topicsTitle) {
        // topicId is an int and topicsTitle a string.
        buildRoute("/trend/topic_list")
                .withInt("topicId", topicId)
                .withString("topicsTitle", topicsTitle)
                .navigation(context);
    }

    public static void openTrendsNotice(Context context) {
        // Starts the trends notice page with no extras.
        buildRoute("/trend/trends_notice")
                .navigation(context);
    }

    public static void openQuickReply(Activity activity, int requestCode) {
        // mQmdValue is always sent as the float -1, and the caller picks the request code.
        buildRoute("/message/quick_reply")
                .withFloat("mQmdValue", -1)
                .navigation(activity, requestCode);
    }

    public static void openTrendsVideoPlay(Context context, String url) {
        // url goes under url.
        buildRoute("/trend/trends_video_play")
                .withString("url", url)
                .navigation(context);
    }

    public static void openVideoShowDetail(Context context) {
        // Starts the video show detail page with no extras.
        buildRoute("/video_show/video_show_detail").navigation(context);
    }

    /**
     * 跳转用户资料，客服账号不跳转
     */
    public static void openUserInfo(Context context, String userId, String faceUrl, String id, String pageFrom) {
        // Returns early for this fixed user id, the one openServiceWeb chats with, so no profile
        // opens for it. equals is called on the literal, so a null userId does not throw and still
        // navigates.
        if ("ianyOOMmLrjcRQWtTvJ7nmG4y3oOzVTc".equals(userId)) {
            return;
        }
        // Four strings, using the user_id and face_url keys.
        buildRoute("/user/user_info")
                .withString("user_id", userId)
                .withString("face_url", faceUrl)
                .withString("id", id)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    /**
     * 跳转用户资料，客服账号不跳转
     */
    public static void openUserInfoWithAction(Context context, String userId, String faceUrl, String id, String action, String pageFrom) {
        // Same early return as openUserInfo.
        if ("ianyOOMmLrjcRQWtTvJ7nmG4y3oOzVTc".equals(userId)) {
            return;
        }
        // Adds action to openUserInfo's extras.
        buildRoute("/user/user_info")
                .withString("user_id", userId)
                .withString("face_url", faceUrl)
                .withString("id", id)
                .withString("action", action)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    public static void openRechargeRedPacket(String text, String number) {
        // text and number are strings, and the start is context-free.
        buildRoute("/message/recharge_red_packet")
                .withString("text", text)
                .withString("number", number)
                .navigation();
    }

    public static void openFreeGoldLimitDialog(Context context, String dialog_path_data, boolean isNeedPay, String pageFrom) {
        // Four free_gold_limit_dialog entries share the text and pageFrom keys and differ in
        // extras. flag is sent only here, KEY_PAY_ENTRANCE in two others, and param_video_matching
        // only in the Activity variant.
        RouterSingleton.getRouter().build("/message/free_gold_limit_dialog")
                .withString("text", dialog_path_data)
                .withBoolean("flag", isNeedPay)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    public static void openFreeGoldLimitSimple(Context context, String dialog_path_data, String pageFrom) {
        // Sends only text and pageFrom.
        RouterSingleton.getRouter().build("/message/free_gold_limit_dialog")
                .withString("text", dialog_path_data)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    public static void openFreeGoldLimitWithKey(Context context, String dialog_path_data, String pageFrom, String directStable) {
        // Adds the entrance value under KEY_PAY_ENTRANCE.
        RouterSingleton.getRouter().build("/message/free_gold_limit_dialog")
                .withString("text", dialog_path_data)
                .withString("pageFrom", pageFrom)
                .withString("KEY_PAY_ENTRANCE", directStable)
                .navigation(context);
    }

    public static void openFreeGoldLimitForActivity(Activity activity, String dialog_path_data, String pageFrom, boolean isVideoMatching, String directStable) {
        // The only free-gold entry started for result, with request code 0.
        RouterSingleton.getRouter().build("/message/free_gold_limit_dialog")
                .withString("text", dialog_path_data)
                .withString("pageFrom", pageFrom)
                .withBoolean("param_video_matching", isVideoMatching)
                .withString("KEY_PAY_ENTRANCE", directStable)
                .navigation(activity, 0);
    }

    /**
     * 打开美颜设置
     */
    public static void openVideoBeautySet(Context context) {
        //是否在通话中
        if (LiveRoomStatusChecker.getInstance(context).isInCall() || LiveRoomStatusChecker.getInstance(context).isInRoom()) {
            // Stricter than jumpLiveRoom: being in a call or in a room blocks the page. No
            // JumpStateRecorder entry is written on any path.
            Toaster.show(context.getString(R.string.error_live_room_busy_line));
        } else {
            // Initialization is only checked once neither busy state holds.
            boolean isInited = LiveRoomStatusChecker.getInstance(context).isInitialized();
            if (isInited) {
                // Starts the beauty settings page with no extras.
                buildRoute("/beauty/video_beauty_set")
                        .navigation(context);
            } else {
                // Without initialization only the error toast shows.
                Toaster.show(context.getString(R.string.error_init_live_room));
            }
        }
    }

    public static DialogFragment getSystemRecommendDialog(Context context, Intent sendIntent) {
        DialogFragment fragment = null;
        // The Intent goes as a Parcelable under object, and the result is cast to DialogFragment.
        fragment = (DialogFragment) buildRoute("/message/system_recommend")
                .withParcelable("object", sendIntent)
                .navigation(context);
        return fragment;
    }

    /**
     * 添加话题
     */
    public static DialogFragment getAddTopicDialog(Context context) {
        DialogFragment fragment = null;
        // Returns the add-topic dialog with no extras.
        fragment = (DialogFragment) buildRoute("/trend/add_topic_dialog")
                .navigation(context);
        return fragment;
    }

    public static void openDialogActivity(Context context, String dialog_path_data, Intent sendIntent) {
        // Sends the dialog path and an Intent to a host activity under dialogPath and object.
        // openSignTopDialog sends the same pair to a different host.
        buildRoute("/user/dialog_activity")
                .withString("dialogPath", dialog_path_data)
                .withParcelable("object", sendIntent)
                .navigation(context);
    }

    public static void openSignTopDialog(Context context, String dialog_path_data, Intent sendIntent) {
        // Same two extras as openDialogActivity, on the sign-top host route.
        buildRoute("/user/sign_top_dialog_activity")
                .withString("dialogPath", dialog_path_data)
                .withParcelable("object", sendIntent)
                .navigation(context);
    }

    public static void openDialogActivityWithIntents(Context context, String dialog_path_data, Intent startIntent, Intent endIntent) {
        // Two Intents go under intentStartData and intentData, instead of the single object
        // Intent.
        buildRoute("/user/dialog_activity")
                .withString("dialogPath", dialog_path_data)
                .withParcelable("intentData", endIntent)
                .withParcelable("intentStartData", startIntent)
                .navigation(context);
    }

    public static void openDialogActivityWithPay(Context context, String dialog_path_data, Intent startIntent, Intent endIntent, String talkWays) {
        // Adds the entrance value under KEY_PAY_ENTRANCE to the two-Intent form.
        buildRoute("/user/dialog_activity")
                .withString("dialogPath", dialog_path_data)
                .withParcelable("intentData", endIntent)
                .withParcelable("intentStartData", startIntent)
                .withString("KEY_PAY_ENTRANCE", talkWays)
                .navigation(context);
    }

    public static void openDialogActivityNoShowInfo(Context context, String dialog_path_data, Intent startIntent, Intent endIntent, boolean isNoShowText) {
        // Adds KEY_IS_NO_SHOW_INFO to the two-Intent form.
        buildRoute("/user/dialog_activity")
                .withString("dialogPath", dialog_path_data)
                .withParcelable("intentData", endIntent)
                .withParcelable("intentStartData", startIntent)
                .withBoolean("KEY_IS_NO_SHOW_INFO", isNoShowText)
                .navigation(context);
    }

    public static DialogFragment getWebDialog(Context context, Intent sendIntent) {
        // The Intent goes under object, and the router's result is cast to DialogFragment.
        DialogFragment fragment = (DialogFragment) buildRoute("/app/web_dialog")
                .withParcelable("object", sendIntent)
                .navigation(context);
        return fragment;
    }

    public static void openChatRoomMembers(Activity activity, String groupId, String groupAvatar, int action, int requestCode) {
        // group_avatar and action are sent, and the result comes back under requestCode.
        buildRoute("/group/chat_room_members")
                .withString("group_id", groupId)
                .withString("group_avatar", groupAvatar)
                .withInt("action", action)
                .navigation(activity, requestCode);
    }

    public static DialogFragment getClipGiftDialog(Context context, String userId, String name, String faceUrl, String content) {
        DialogFragment fragment = null;
        // Adds NEW_TASK on this route and casts the router's result to DialogFragment for the
        // caller to show.
        fragment = (DialogFragment) buildRoute("/home/clip_gift")
                .withString("user_id", userId)
                .withString("name", name)
                .withString("face_url", faceUrl)
                .withString("content", content)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
        return fragment;
    }

    public static Fragment getGiftInputFragment(Context context, boolean isDarkMode, boolean isOnlyGift, boolean enableGiftCombo, int action, int type, String id, String name, String faceUrl) {
        // The three gift-input getters share these eight extras, and each adds at most one more:
        // param_gift_id or hideSendGift. The returned Fragment is for the caller to attach.
        return (Fragment) buildRoute("/live/gift_input")
                .withBoolean("isDarkMode", isDarkMode)
                .withBoolean("isOnlyGift", isOnlyGift)
                .withBoolean("enableGiftCombo", enableGiftCombo)
                .withInt("action", action)
                .withInt("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("face_url", faceUrl)
                .navigation(context);
    }

    public static Fragment getGiftInputFragmentWithGift(Context context, boolean isDarkMode, boolean isOnlyGift, boolean enableGiftCombo, int action, int type, String id, String name, String faceUrl, String giftId) {
        // Adds param_gift_id to the shared eight extras.
        return (Fragment) buildRoute("/live/gift_input")
                .withBoolean("isDarkMode", isDarkMode)
                .withBoolean("isOnlyGift", isOnlyGift)
                .withBoolean("enableGiftCombo", enableGiftCombo)
                .withInt("action", action)
                .withInt("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("face_url", faceUrl)
                .withString("param_gift_id", giftId)
                .navigation(context);
    }

    public static Fragment getGiftInputFragmentHideSend(Context context, boolean isDarkMode, boolean isOnlyGift, boolean enableGiftCombo, boolean hideSendGift, int action, int type, String id, String name, String faceUrl) {
        // Adds hideSendGift to the shared eight extras.
        return (Fragment) buildRoute("/live/gift_input")
                .withBoolean("isDarkMode", isDarkMode)
                .withBoolean("isOnlyGift", isOnlyGift)
                .withBoolean("enableGiftCombo", enableGiftCombo)
                .withBoolean("hideSendGift", hideSendGift)
                .withInt("action", action)
                .withInt("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("face_url", faceUrl)
                .navigation(context);
    }

    public static void openMyPhotoAlbumDefault(Context context, String userId, String name, String faceUrl) {
        // Same route and keys as openMyPhotoAlbum, but started without a result.
        AppRouter.buildRoute("/user/my_photo_album")
                .withString("user_id", userId)
                .withString("name", name)
                .withString("face_url", faceUrl)
                .navigation(context);
    }

    /**
     * 跳转勋章弹窗
     */
    public static void openHonorMedal(String img, String name, String desc) {
        // MEDAL_PASSABLE works as a one-shot skip: when it is false, this call shows nothing and
        // sets it back to true. Example: set it false, then call twice; the first call is
        // swallowed and the second opens the medal dialog.
        if(MEDAL_PASSABLE){
            RouterSingleton.getRouter().build("/message/honor_medal")
                    .withString("img", img)
                    .withString("name", name)
                    .withString("desc", desc)
                    .navigation();
        }else{
            // Resetting here means each false setting skips exactly one medal.
            MEDAL_PASSABLE = true;
        }
    }

    public static void openRedPacketJoinGroup(String data) {
        // data goes under object, and the start is context-free.
        buildRoute("/message/red_packet_join_group")
                .withString("object", data)
                .navigation();
    }

    public static void openForbiddenRoster(Context context, String id) {
        // The id parameter is sent under group_id.
        buildRoute("/group/forbidden_roster")
                .withString("group_id", id)
                .navigation(context);
    }

    public static void openGameSmallSame(Context context, GameSameQuestionAnswer gameCaseSameSubject) {
        // The GameSameQuestionAnswer goes as a Serializable under object.
        RouterSingleton.getRouter().build("/message/game_small_same")
                .withSerializable("object", gameCaseSameSubject)
                .navigation(context);
        // overridePendingTransition must run right after the start to replace the default
        // animation. Only an Activity has it, so other contexts keep the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public static YiQiBaseDialogFragment<?> getPrivacyDialog(Context context) {
        // Returns the privacy dialog with no extras for the caller to show.
        YiQiBaseDialogFragment<?> fragment = (YiQiBaseDialogFragment<?>) buildRoute("/app/privacy")
                .navigation(context);
        return fragment;
    }

    public static void openPath(Context context, String path) {
        // Generic start for any path with no extras. openGroupRanking and openLoginAndRegister go
        // through it.
        buildRoute(path).navigation(context);
    }

    public static void openPathForResult(Activity activity, String path, int requestCode) {
        // Generic start for result on any path, with no extras.
        buildRoute(path).navigation(activity, requestCode);
    }

    /**
     * 按路径获取目标页面的类
     */
    public static Class<?> getDestination(String path) {
        // build only records the path and group. No page is started by this method.
        Postcard postcard = buildRoute(path);
        // LogisticsCenter.completion looks up the route table and fills in the destination class.
        // Without it, getDestination would stay null on a freshly built postcard.
        LogisticsCenter.completion(postcard);
        // Returns the class resolved by completion for the path.
        return postcard.getDestination();
    }
}
