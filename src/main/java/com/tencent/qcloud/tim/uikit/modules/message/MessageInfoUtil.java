package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;

import app.im.sdk.ImSdkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an IM message into the MessageInfo the chat screens show. A custom message carries JSON
 * {"type": business type, "custom_data": payload JSON}.
 */
public class MessageInfoUtil {
    public static final int CUSTOM_TYPE_HAND_LINK_TEXT = 4352;
    public static final int CUSTOM_TYPE_USER_DETAIL_CARD = 4608;

    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setId(timMessage.getMsgID());
        info.setSelf(timMessage.isSelf());
        info.setStatus(timMessage.getStatus());
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(timMessage.getTextElem().getText());
            return info;
        }
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null) {
            return null;
        }
        info.setExtra(ImSdkManager.getContext().getString(R.string.msg_type_custom));
        try {
            JsonObject json = new Gson().fromJson(new String(customElem.getData()), JsonObject.class);
            int type = json.get("type").getAsInt();
            info.setMsgType(type);
            if (type == CUSTOM_TYPE_HAND_LINK_TEXT) {
                info.setExtraData(new Gson().fromJson(json.get("custom_data").getAsString(), CustomMsgHandLinkTextData.class));
            } else if (type == CUSTOM_TYPE_USER_DETAIL_CARD) {
                info.setExtraData(new Gson().fromJson(json.get("custom_data").getAsString(), UserDetailCardData.class));
            }
        } catch (RuntimeException e) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        }
        return info;
    }

    /**
     * A custom message of the user's own, carrying data, shown as description.
     */
    public static MessageInfo buildCustomMessage(int msgType, String data, String description) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
        info.setMsgType(msgType);
        info.setSelf(true);
        info.setExtra(description);
        return info;
    }

    /**
     * A text message of the user's own.
     */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setSelf(true);
        info.setExtra(text);
        return info;
    }

    /**
     * The rows of a page of IM history (newest first), oldest first.
     */
    public static List<MessageInfo> createMessageInfos(List<V2TIMMessage> messages) {
        List<MessageInfo> rows = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            MessageInfo info = createMessageInfo(message);
            if (info != null) {
                rows.add(0, info);
            }
        }
        return rows;
    }

    /**
     * Whether the custom data is the other side's typing notice.
     */
    public static boolean isTyping(byte[] data) {
        return "user_typing_status".equals(businessId(data));
    }

    /**
     * Whether the custom data is a notice of a call that rang while the user was online and went
     * unanswered.
     */
    public static boolean isOnlineIgnoredDialing(byte[] data) {
        return "online_ignored_dialing".equals(businessId(data));
    }

    private static String businessId(byte[] data) {
        try {
            JsonObject json = new Gson().fromJson(new String(data), JsonObject.class);
            return json != null && json.has("businessID") ? json.get("businessID").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
