/*
 * Sends a gift to a user and reports how it went. `with` wraps an activity, and `sendGift` uses
 * that activity to look up the IM provider by route. It hands the provider the gift, the count and
 * the recipient's id, nickname and avatar, then passes the provider's success or error code on to
 * the caller's giftCallBack.
 */
package core.module.common.route.nav;

import android.app.Activity;

import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.router.provider.IMProvider;

import core.app.module.router.nav.gift.callback.SendGiftCallback;
import core.module.common.route.nav.gift.callback.giftCallBack;
import framework.common.route.helper.jump.LiveRoomStatusChecker;

/**
 * Gives a gift to a user through the message module's IM service.
 */
public class GiftServiceHelper {
    private final Activity activity;

    private GiftServiceHelper(Activity activity) {
        this.activity = activity;
    }

    public static GiftServiceHelper with(Activity activity) {
        return new GiftServiceHelper(activity);
    }

    public void sendGift(GiftItem giftItem, int count, String userId, String nickname, String avatar, giftCallBack callBack) {
        IMProvider provider = LiveRoomStatusChecker.getIMProvider(activity);
        // The anonymous SendGiftCallback only forwards. callBack must be non-null, because it is
        // called without a check as soon as the provider reports.
        provider.sendGiftMessage(giftItem, count, userId, nickname, avatar, new SendGiftCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onError(int code) {
                callBack.onError(code);
            }
        });
    }
}
