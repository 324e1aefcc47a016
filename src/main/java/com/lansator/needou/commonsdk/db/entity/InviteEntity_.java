/*
 * Query properties for InviteEntity's userId and myUserId, so a record can be found by the user
 * pair.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class InviteEntity_ {
    public static final Property<InviteEntity> userId = new Property<>(InviteEntity.class, "userId");
    public static final Property<InviteEntity> myUserId = new Property<>(InviteEntity.class, "myUserId");
}
