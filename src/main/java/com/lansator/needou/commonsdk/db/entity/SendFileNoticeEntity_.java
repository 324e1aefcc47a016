/*
 * Query property for SendFileNoticeEntity's userId, the only field it exposes.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class SendFileNoticeEntity_ {
    public static final Property<SendFileNoticeEntity> userId = new Property<>(SendFileNoticeEntity.class, "userId");
}
