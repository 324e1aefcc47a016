/*
 * Query properties for FirstSelectLikeEntity's userId and loginUserId, used to build ObjectBox
 * conditions on either field.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class FirstSelectLikeEntity_ {
    public static final Property<FirstSelectLikeEntity> userId = new Property<>(FirstSelectLikeEntity.class, "userId");
    public static final Property<FirstSelectLikeEntity> loginUserId = new Property<>(FirstSelectLikeEntity.class, "loginUserId");
}
