/*
 * ObjectBox record of whether myUserId likes a trend posted by userId.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class TrendsLikeEntity {
    @Id
    public long _id;
    public String myUserId;
    public String trendId;
    public String userId;
    public boolean isLike;

    public TrendsLikeEntity() {
    }

    /**
     * Sets every field except _id, which the store assigns on the first put.
     */
    public TrendsLikeEntity(String myUserId, String trendId, String userId, boolean isLike) {
        this.myUserId = myUserId;
        this.trendId = trendId;
        this.userId = userId;
        this.isLike = isLike;
    }
}
