/*
 * ObjectBox record with its own String id plus text and url; _id stays the store key.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class MessageTransEntity {
    @Id
    public long _id;
    public String id;
    public String text;
    public String url;
}
