package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A video's first frame (PNG bytes), kept under the video's address.
 */
@Entity
public class VideoPhotoEntity {
    @Id
    public long _id;
    public String url;
    public byte[] videoDate;
}
