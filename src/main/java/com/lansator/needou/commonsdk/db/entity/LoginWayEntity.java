/*
 * ObjectBox record of a phone number with its loginTime and headImg text.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class LoginWayEntity {
    @Id
    public long _id;
    public String phoneNumber;
    public long loginTime;
    public String headImg;
}
