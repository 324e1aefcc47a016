/*
 * Query properties for HotQuickReplyTipsEntity's two user id fields; timestamp has no property in
 * this class.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class HotQuickReplyTipsEntity_ {
    public static final Property<HotQuickReplyTipsEntity> myUserId = new Property<>(HotQuickReplyTipsEntity.class, "myUserId");
    public static final Property<HotQuickReplyTipsEntity> toUserId = new Property<>(HotQuickReplyTipsEntity.class, "toUserId");
}
