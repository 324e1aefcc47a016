/*
 * Query properties for ExpandMenuEntity's id, type and isNew, letting ObjectBox queries filter
 * menu records by any of the three fields.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class ExpandMenuEntity_ {
    public static final Property<ExpandMenuEntity> id = new Property<>(ExpandMenuEntity.class, "id");
    public static final Property<ExpandMenuEntity> type = new Property<>(ExpandMenuEntity.class, "type");
    public static final Property<ExpandMenuEntity> isNew = new Property<>(ExpandMenuEntity.class, "isNew");
}
