/*
 * Query properties for UserChatUpEntity's myUserId and userId, so records can be found by the
 * pair.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class UserChatUpEntity_ {
    public static final Property<UserChatUpEntity> myUserId = new Property<>(UserChatUpEntity.class, "myUserId");
    public static final Property<UserChatUpEntity> userId = new Property<>(UserChatUpEntity.class, "userId");
}
