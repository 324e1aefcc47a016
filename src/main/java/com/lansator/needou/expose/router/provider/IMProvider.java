package com.lansator.needou.expose.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lansator.needou.expose.model.gift.GiftItem;

import core.app.module.router.nav.gift.callback.SendGiftCallback;

/**
 * The message module's instant-messaging service as the other modules reach it through the router.
 */
public interface IMProvider extends IProvider {
    void sendGiftMessage(GiftItem giftItem, int count, String userId, String nickname, String avatar, SendGiftCallback callback);
}
