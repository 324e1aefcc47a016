package com.tencent.qcloud.tim.uikit.modules.group;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The chat of a group: the group's id, name and face.
 */
public class GroupInfo extends ChatInfo {
}
