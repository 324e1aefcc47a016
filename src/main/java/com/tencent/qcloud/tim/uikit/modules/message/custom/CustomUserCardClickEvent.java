package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * A tap on a user card message: 1 invite to verify, 2 check the profile, 3 invite to upload
 * photos, 4 an album photo (at clickImagePosition), 6 view all photos.
 */
public class CustomUserCardClickEvent {
    public final int type;
    public final UserDetailCardData data;
    public int clickImagePosition;

    public CustomUserCardClickEvent(int type, UserDetailCardData data) {
        this.type = type;
        this.data = data;
    }
}
