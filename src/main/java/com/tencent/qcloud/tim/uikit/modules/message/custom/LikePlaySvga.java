package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * A like's animation for a user: its SVGA or MP4 address and the MP4's checksum.
 */
public class LikePlaySvga {
    public String userId;
    public String svag;
    public String vap_md5;
}
