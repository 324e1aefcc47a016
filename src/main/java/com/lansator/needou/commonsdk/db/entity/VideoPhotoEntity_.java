/*
 * Query property for VideoPhotoEntity's url, for lookups by address.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class VideoPhotoEntity_ {
    public static final Property<VideoPhotoEntity> url = new Property<>(VideoPhotoEntity.class, "url");
}
