package com.lansator.needou.commonsdk.model;

/**
 * A gift animation in the VAP format waiting to be played: its file name, checksum, address and
 * how many times it plays.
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

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public int getPlayNum() {
        return playNum;
    }
}
