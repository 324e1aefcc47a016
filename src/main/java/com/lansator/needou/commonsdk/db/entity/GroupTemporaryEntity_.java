/*
 * Query properties for GroupTemporaryEntity's groupId and userIds, used to build ObjectBox
 * conditions on either text field.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class GroupTemporaryEntity_ {
    public static final Property<GroupTemporaryEntity> groupId = new Property<>(GroupTemporaryEntity.class, "groupId");
    public static final Property<GroupTemporaryEntity> userIds = new Property<>(GroupTemporaryEntity.class, "userIds");
}
