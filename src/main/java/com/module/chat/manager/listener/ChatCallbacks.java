/*
 * Groups the callbacks a screen implements to hear of custom messages by kind: expressions, gifts,
 * red packets and airdrops.
 */
package com.module.chat.manager.listener;

import com.lansator.live.mvp.model.entity.ExpressionInfoBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;

/**
 * What a chat tells its screen of the custom messages that arrive.
 */
public class ChatCallbacks {
    public interface CustomMessageListener {
        void onExpressionMessage(ExpressionInfoBean entity);

        /**
         * ChatManager calls this for gift messages in one-to-one chats, passing false as
         * isVirtualGift and the built message row.
         */
        void onGiftMessage(boolean isVirtualGift, CustomMsgGiftData giftData, MessageInfo gift);

        void onRedPacketMessage(CustomMsgRedPacketData giftData);

        void onAirdropMessage(CustomMsgAirdropData giftData);
    }
}
