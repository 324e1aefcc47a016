/*
 * Query property for UserDetailCardEntity's userId, the only field it exposes.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class UserDetailCardEntity_ {
    public static final Property<UserDetailCardEntity> userId = new Property<>(UserDetailCardEntity.class, "userId");
}
