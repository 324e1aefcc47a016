/*
 * Holds one flag for the voice match call screen and the web addresses of the app's in-app pages,
 * all joined onto the default H5 host.
 */
package base.module.core.ui.config;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

public class AppState {
    /**
     * True while the voice match call screen exists.
     */
    public static boolean imageLoaderField;


    /**
     * Routes for agreement, VIP, payment, rule, luck draw, chat and user pages.
     */
    public static class RouteConstants {
        /**
         * Not a compile-time constant, so each route below is joined when RouteConstants first
         * loads and keeps the host that defaultHost had then; later host changes do not reach
         * them.
         */
        private static final String H5 = "https://" + BackupHostUtils.defaultHost.H5Host;
        public static final String CHARGE_WEB_ROUTE = H5 + "/pay/charge";

        public static final String VIDEO_VIP = H5 + "/vip/video";
        public static final String GOLD_VIP = H5 + "/vip/gold";
        public static final String VIP_AGREEMENT = H5 + "/agreement/vip";
        public static final String GUARDIAN_AGREEMENT_URL = H5 + "/agreement/guardian";
        public static final String MESSAGE_VIP = H5 + "/vip/message";
        public static final String userAgreementRoute = H5 + "/agreement/value_added";
        public static final String autoRenewAgreementRoute = H5 + "/agreement/auto_renew";
        public static final String ALIPAY_PAGE = H5 + "/pay/alipay";
        public static final String UNCANCELABLE_PAGE = H5 + "/pay/uncancelable";
        public static final String VIDEO_CARD_AGREEMENT = H5 + "/agreement/video-card";
        public static final String GIFT_DESC_URL = H5 + "/gift/desc";
        public static final String PROHIBITION_RULES_URL = H5 + "/agreement/prohibition";
        public static final String ANTI_FRAUD_URL = H5 + "/agreement/anti-fraud";
        public static final String LUCK_DRAW_URL = H5 + "/luck-draw";
        public static final String LUCK_DRAW_USER_URL = H5 + "/luck-draw/user";
        public static final String LUCK_DRAW_TOKEN_URL = H5 + "/luck-draw/token";
        public static final String USER_AGREEMENT = H5 + "/agreement/user";
        public static final String PRIVACY_POLICY = H5 + "/agreement/privacy";
        public static final String REGISTER_AUTH_URL = H5 + "/auth/register";
        public static final String ANTI_FRAUD_GUIDE_URL = H5 + "/guide/anti-fraud";
        public static final String UNLOCK_RULES_URL = H5 + "/rule/unlock";
        public static final String CHAT_INFO_WEB_URL = H5 + "/chat/info";
        public static final String WECHAT_AUTH = H5 + "/wechat/auth";
        public static final String WECHAT_RULE = H5 + "/rule/wechat";
        public static final String signTopUrl = H5 + "/vip/sign-top";
        public static final String chargeGuideUrl = H5 + "/guide/charge";
        /**
         * Ends with user_id= so the caller appends the id: id 42 gives the honor path ending in
         * ?user_id=42.
         */
        public static final String USER_WEB_URL = H5 + "/user/honor?user_id=";
        public static final String TARGET = H5 + "/user/target";
        public static final String ADORNMENT = H5 + "/user/adornment";
        public static final String USER_PAGE = H5 + "/user/page";
        /**
         * Of all these routes, only USER_WEB_URL ends ready for a query value.
         */
        public static final String C2C_CHAT_PATH = H5 + "/chat/c2c";
    }

    /**
     * A class of its own, so the share URL takes the host when Urls first loads, which may be at
     * another time than RouteConstants.
     */
    public static class Urls {
        public static final String DEFAULT_SHARE_URL = "https://" + BackupHostUtils.defaultHost.H5Host + "/share";
    }
}
