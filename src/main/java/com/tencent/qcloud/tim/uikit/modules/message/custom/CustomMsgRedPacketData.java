package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * The payload of a red-packet custom message.
 */
public class CustomMsgRedPacketData {
}
