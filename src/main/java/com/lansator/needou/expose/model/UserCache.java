package com.lansator.needou.expose.model;

/**
 * The signed-in user's counts as the server holds them.
 */
public class UserCache {
    public int videoCard;
}
