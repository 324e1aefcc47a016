package com.lansator.needou.commonsdk.model;

/**
 * A VAP (mp4) animation to play: its file, checksum, address, loops and how many gifts it stands for.
 */
public class VapVideoInfo {
    public final String fileName;
    public final String md5;
    public final String url;
    public final int playNum;
    public final int nums;

    public VapVideoInfo(String fileName, String md5, String url, int playNum, int nums) {
        this.fileName = fileName;
        this.md5 = md5;
        this.url = url;
        this.playNum = playNum;
        this.nums = nums;
    }
}
