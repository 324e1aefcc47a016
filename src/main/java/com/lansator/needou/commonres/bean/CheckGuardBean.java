package com.lansator.needou.commonres.bean;

/**
 * Whether the signed-in user already guards the other user.
 */
public class CheckGuardBean {
    private Boolean checkUserGuard;

    public Boolean getCheckUserGuard() {
        return checkUserGuard;
    }
}
