package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.List;

/**
 * Payload of a group text that mentions users; toUsers holds the message built for them alone.
 */
public class CustomMsgAitData {
    public String text;
    public String groupId;
    public List<CustomMsgAboutUser> users;
    public transient String toUsers;
}
