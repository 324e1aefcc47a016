package com.lansator.needou.group.mvp.model.entity;

/**
 * A member muted in a group, until the given time ("" for good).
 */
public class ForbiddenUserBean extends GroupMemberBean {
    private String until;

    public String getUntil() {
        return until;
    }
}
