/*
 * Query properties for GroupApplyEntity's groupId and userId, so records can be found by group and
 * user.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class GroupApplyEntity_ {
    public static final Property<GroupApplyEntity> groupId = new Property<>(GroupApplyEntity.class, "groupId");
    public static final Property<GroupApplyEntity> userId = new Property<>(GroupApplyEntity.class, "userId");
}
