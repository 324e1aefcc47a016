package com.lansator.needou.login.mvp.model.entity;

/**
 * The invite code bound to this device, 0 when there is none.
 */
public class InviteCodeBean {
    private int invite_code;

    public int getInvite_code() {
        return invite_code;
    }
}
