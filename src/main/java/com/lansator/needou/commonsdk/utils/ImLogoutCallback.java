/*
 * Single-method callback receiving one success flag when an operation ends.
 */
package com.lansator.needou.commonsdk.utils;

public interface ImLogoutCallback {
    void callBack(boolean success);
}
