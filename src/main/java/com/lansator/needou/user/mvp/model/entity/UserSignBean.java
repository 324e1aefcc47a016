/*
 * Holds one parsed flag, exposed through the getter isIsCurrentDayGet.
 */
package com.lansator.needou.user.mvp.model.entity;

public class UserSignBean {
    private boolean isCurrentDayGet;

    public boolean isIsCurrentDayGet() {
        return isCurrentDayGet;
    }
}
