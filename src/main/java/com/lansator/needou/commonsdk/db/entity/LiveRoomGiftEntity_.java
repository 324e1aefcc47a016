/*
 * Query properties for LiveRoomGiftEntity's roomId and timestamp, letting ObjectBox queries filter
 * or order records by either.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class LiveRoomGiftEntity_ {
    public static final Property<LiveRoomGiftEntity> roomId = new Property<>(LiveRoomGiftEntity.class, "roomId");
    public static final Property<LiveRoomGiftEntity> timestamp = new Property<>(LiveRoomGiftEntity.class, "timestamp");
}
