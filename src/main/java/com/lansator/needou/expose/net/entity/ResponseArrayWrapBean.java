package com.lansator.needou.expose.net.entity;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;

/**
 * The server's reply envelope around a list; code 0 is success.
 */
public class ResponseArrayWrapBean<T> extends ResponseWrapBean<T> {
}
