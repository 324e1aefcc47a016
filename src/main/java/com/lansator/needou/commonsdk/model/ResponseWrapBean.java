package com.lansator.needou.commonsdk.model;

/**
 * The server's answer: a code (0 is success) and the data.
 */
public class ResponseWrapBean<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
