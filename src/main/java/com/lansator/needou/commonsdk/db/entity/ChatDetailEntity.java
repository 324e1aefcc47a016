/*
 * ObjectBox record pairing a selfUserId with an otherUserId, keyed by _id.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ChatDetailEntity {
    @Id
    public long _id;
    public String selfUserId;
    public String otherUserId;
}
