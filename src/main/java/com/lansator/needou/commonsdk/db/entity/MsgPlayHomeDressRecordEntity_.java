/*
 * Query properties for MsgPlayHomeDressRecordEntity's userId and loginUserId, used to build
 * ObjectBox conditions on either field.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class MsgPlayHomeDressRecordEntity_ {
    public static final Property<MsgPlayHomeDressRecordEntity> userId = new Property<>(MsgPlayHomeDressRecordEntity.class, "userId");
    public static final Property<MsgPlayHomeDressRecordEntity> loginUserId = new Property<>(MsgPlayHomeDressRecordEntity.class, "loginUserId");
}
