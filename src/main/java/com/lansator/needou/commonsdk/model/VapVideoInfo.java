package com.lansator.needou.commonsdk.model;

/**
 * A gift's VAP (MP4) animation to play: its file name, checksum, address, how often to play it
 * and how many gifts it stands for.
 */
public class VapVideoInfo {
    public String fileName;
    public String md5;
    public String url;
    public int playNum;
    public int nums;

    public VapVideoInfo(String fileName, String md5, String url, int playNum, int nums) {
        this.fileName = fileName;
        this.md5 = md5;
        this.url = url;
        this.playNum = playNum;
        this.nums = nums;
    }
}
