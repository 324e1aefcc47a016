/*
 * ObjectBox record for a myUserId and userId pair with nine separate long time fields, one per
 * kind of invite such as info, voice or album.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class InviteEntity {
    @Id
    public long _id;
    public String myUserId;
    public String userId;
    public long inviteInfoTime;
    public long inviteRealTime;
    public long inviteVoiceTime;
    public long inviteAlbumTime;
    public long inviteDynamicTime;
    public long inviteIntroTime;
    public long inviteLabelTime;
    public long inviteHobbyTime;
    public long inviteGroupTime;
}
