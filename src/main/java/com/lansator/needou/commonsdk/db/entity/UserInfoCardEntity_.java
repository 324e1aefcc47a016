/*
 * Query property for UserInfoCardEntity's userId, the only field it exposes.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class UserInfoCardEntity_ {
    public static final Property<UserInfoCardEntity> userId = new Property<>(UserInfoCardEntity.class, "userId");
}
