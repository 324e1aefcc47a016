/*
 * Query properties for IntimateFriendEntity's userId and loginUserId, used to build ObjectBox
 * conditions on either field.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class IntimateFriendEntity_ {
    public static final Property<IntimateFriendEntity> userId = new Property<>(IntimateFriendEntity.class, "userId");
    public static final Property<IntimateFriendEntity> loginUserId = new Property<>(IntimateFriendEntity.class, "loginUserId");
}
