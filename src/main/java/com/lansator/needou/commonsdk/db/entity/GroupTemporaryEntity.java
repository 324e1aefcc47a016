/*
 * ObjectBox record of a group's userIds text, which starts as a single comma.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GroupTemporaryEntity {
    @Id
    public long _id;
    public String groupId;
    public String userIds = ",";
}
