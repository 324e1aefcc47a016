/*
 * Query properties for PickupListEntity's myUserId and userId, so records can be found by the user
 * pair.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class PickupListEntity_ {
    public static final Property<PickupListEntity> myUserId = new Property<>(PickupListEntity.class, "myUserId");
    public static final Property<PickupListEntity> userId = new Property<>(PickupListEntity.class, "userId");
}
