/*
 * Query properties for AiBubbleRecordEntity's userId and loginUserId, used to build ObjectBox
 * conditions on either field.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class AiBubbleRecordEntity_ {
    public static final Property<AiBubbleRecordEntity> userId = new Property<>(AiBubbleRecordEntity.class, "userId");
    public static final Property<AiBubbleRecordEntity> loginUserId = new Property<>(AiBubbleRecordEntity.class, "loginUserId");
}
