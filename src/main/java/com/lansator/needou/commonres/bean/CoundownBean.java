package com.lansator.needou.commonres.bean;

/**
 * The time left, in milliseconds, of the countdown a call screen shows.
 */
public class CoundownBean {
    private long second;

    public long getSecond() {
        return second;
    }
}
