/*
 * Query properties for MessageTransEntity's id, text and url, letting ObjectBox queries match on
 * any of them, most often the String id.
 */
package com.lansator.needou.commonsdk.db.entity;

import io.objectbox.Property;

public final class MessageTransEntity_ {
    public static final Property<MessageTransEntity> id = new Property<>(MessageTransEntity.class, "id");
    public static final Property<MessageTransEntity> text = new Property<>(MessageTransEntity.class, "text");
    public static final Property<MessageTransEntity> url = new Property<>(MessageTransEntity.class, "url");
}
