package com.lansator.needou.commonsdk.model;

/**
 * A gift animation in the VAP format waiting to be played: its file name, checksum, address and
 * how many times it plays.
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
