/*
 * ObjectBox record of a myUserId and userId pair with an isOut flag.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserChatUpEntity {
    @Id
    public long _id;
    public String myUserId;
    public String userId;
    public boolean isOut;
}
