/*
 * Returns a new BoxStoreBuilder on every call, for building the ObjectBox store.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.BoxStoreBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        return new BoxStoreBuilder();
    }
}
