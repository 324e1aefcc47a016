package com.lansator.needou.expose.model;

/**
 * The server's word that the account signing in is waiting to be closed.
 */
public class LoginBean {
    private String returnMessage;

    public String getReturnMessage() {
        return returnMessage;
    }
}
