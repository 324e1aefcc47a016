/*
 * Names the two login kinds: by phone or by WeChat.
 */
package com.lansator.analyze.type;

public enum LoginType {
    PHONE, WECHAT
}
