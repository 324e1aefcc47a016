/*
 * Query properties for PlayCarEntity's userId and loginUserId, used for ObjectBox conditions on
 * either field.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class PlayCarEntity_ {
    public static final Property<PlayCarEntity> userId = new Property<>(PlayCarEntity.class, "userId");
    public static final Property<PlayCarEntity> loginUserId = new Property<>(PlayCarEntity.class, "loginUserId");
}
