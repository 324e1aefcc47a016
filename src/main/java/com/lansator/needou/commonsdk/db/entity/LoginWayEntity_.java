/*
 * Query properties for LoginWayEntity's phoneNumber and loginTime; headImg has no property in this
 * class.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class LoginWayEntity_ {
    public static final Property<LoginWayEntity> phoneNumber = new Property<>(LoginWayEntity.class, "phoneNumber");
    public static final Property<LoginWayEntity> loginTime = new Property<>(LoginWayEntity.class, "loginTime");
}
