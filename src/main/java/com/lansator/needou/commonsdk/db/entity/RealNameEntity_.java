/*
 * Query property for RealNameEntity's userId, the only field here.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class RealNameEntity_ {
    public static final Property<RealNameEntity> userId = new Property<>(RealNameEntity.class, "userId");
}
