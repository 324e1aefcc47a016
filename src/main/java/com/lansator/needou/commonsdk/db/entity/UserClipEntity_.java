/*
 * Query properties for UserClipEntity's myUserId and userId, used to find records by that pair.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class UserClipEntity_ {
    public static final Property<UserClipEntity> myUserId = new Property<>(UserClipEntity.class, "myUserId");
    public static final Property<UserClipEntity> userId = new Property<>(UserClipEntity.class, "userId");
}
