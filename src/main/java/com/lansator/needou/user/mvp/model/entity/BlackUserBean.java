/*
 * Holds the status, title and message returned by /user/black-check. There are only getters, so
 * values come from parsing alone.
 */
package com.lansator.needou.user.mvp.model.entity;

public class BlackUserBean {
    private int status;
    private String title;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
