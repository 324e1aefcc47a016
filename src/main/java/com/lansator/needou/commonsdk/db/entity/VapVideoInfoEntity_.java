/*
 * Query property for VapVideoInfoEntity's url, for lookups by address.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class VapVideoInfoEntity_ {
    public static final Property<VapVideoInfoEntity> url = new Property<>(VapVideoInfoEntity.class, "url");
}
