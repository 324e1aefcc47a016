package com.lansator.needou.commonsdk.model;

/**
 * The server's reply envelope; code 0 is success.
 */
public class ResponseWrapBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
