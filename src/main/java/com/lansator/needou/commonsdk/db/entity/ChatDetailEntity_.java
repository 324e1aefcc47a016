/*
 * Query properties for ChatDetailEntity's selfUserId and otherUserId, so records can be looked up
 * by the pair.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class ChatDetailEntity_ {
    public static final Property<ChatDetailEntity> selfUserId = new Property<>(ChatDetailEntity.class, "selfUserId");
    public static final Property<ChatDetailEntity> otherUserId = new Property<>(ChatDetailEntity.class, "otherUserId");
}
