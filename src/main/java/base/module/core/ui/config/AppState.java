package base.module.core.ui.config;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

public class AppState {

    public static class RouteConstants {
        private static final String H5 = "https://" + BackupHostUtils.defaultHost.H5Host;
        public static final String CHARGE_WEB_ROUTE = H5 + "/pay/charge";

        public static final String VIDEO_VIP = H5 + "/vip/video";
        public static final String GOLD_VIP = H5 + "/vip/gold";
        public static final String MESSAGE_VIP = H5 + "/vip/message";
        public static final String userAgreementRoute = H5 + "/agreement/value_added";
        public static final String autoRenewAgreementRoute = H5 + "/agreement/auto_renew";
        public static final String ALIPAY_PAGE = H5 + "/pay/alipay";
        public static final String UNCANCELABLE_PAGE = H5 + "/pay/uncancelable";
        public static final String VIDEO_CARD_AGREEMENT = H5 + "/agreement/video-card";
        public static final String USER_AGREEMENT = H5 + "/agreement/user";
        public static final String PRIVACY_POLICY = H5 + "/agreement/privacy";
        public static final String REGISTER_AUTH_URL = H5 + "/auth/register";
        public static final String ANTI_FRAUD_GUIDE_URL = H5 + "/guide/anti-fraud";
        public static final String UNLOCK_RULES_URL = H5 + "/rule/unlock";
        public static final String CHAT_INFO_WEB_URL = H5 + "/chat/info";
    }
}
