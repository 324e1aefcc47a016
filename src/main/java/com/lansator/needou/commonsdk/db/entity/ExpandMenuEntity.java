/*
 * ObjectBox record of a menu id, type and new flag, apart from _id.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ExpandMenuEntity {
    @Id
    public long _id;
    public long id;
    public String type;
    public boolean isNew;
}
