package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * The offline push extension of a message, wrapping its {@link OfflineMessageBean}.
 */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
