/*
 * Query properties for TrendsLikeEntity's myUserId and trendId; userId and isLike have none in
 * this class.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class TrendsLikeEntity_ {
    public static final Property<TrendsLikeEntity> myUserId = new Property<>(TrendsLikeEntity.class, "myUserId");
    public static final Property<TrendsLikeEntity> trendId = new Property<>(TrendsLikeEntity.class, "trendId");
}
