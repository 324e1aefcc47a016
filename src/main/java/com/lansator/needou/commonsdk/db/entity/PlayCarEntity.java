/*
 * ObjectBox record of a userId under the loginUserId it was saved for.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PlayCarEntity {
    @Id
    public long _id;
    public String userId;
    public String loginUserId;
}
