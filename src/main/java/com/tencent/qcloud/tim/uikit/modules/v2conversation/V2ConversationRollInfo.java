/*
 * Holds one roll entry: an id, a link, an icon resource id, title and description text, an
 * optional right-side icon and a count. Setters return this for chaining. equals and hashCode use
 * all seven fields, so entries with the same content are equal.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class V2ConversationRollInfo implements Serializable {

    public String itemId;
    public String url;
    public int iconResId;
    public CharSequence title = "";
    public CharSequence desc = "";
    public String rightIcon;
    public long count;

    public String getUrl() {
        return url;
    }

    public V2ConversationRollInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    @NonNull
    public CharSequence getTitle() {
        return title;
    }

    public V2ConversationRollInfo setTitle(@NonNull CharSequence title) {
        this.title = title;
        return this;
    }

    @NonNull
    public CharSequence getDesc() {
        return desc;
    }

    public V2ConversationRollInfo setDesc(@NonNull CharSequence desc) {
        this.desc = desc;
        return this;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public V2ConversationRollInfo setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
        return this;
    }

    public long getCount() {
        return count;
    }

    public V2ConversationRollInfo setCount(long count) {
        this.count = count;
        return this;
    }

    /**
     * Exposes itemId under the name id, and toString labels it id as well.
     */
    public String getId() {
        return itemId;
    }

    public V2ConversationRollInfo setId(String id) {
        this.itemId = id;
        return this;
    }

    @Override
    public String toString() {
        return "V2ConversationRollInfo{" +
                "id='" + itemId + '\'' +
                ", url='" + url + '\'' +
                ", iconResId=" + iconResId +
                ", title=" + title +
                ", desc=" + desc +
                ", rightIcon='" + rightIcon + '\'' +
                ", count=" + count +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof V2ConversationRollInfo)) return false;
        V2ConversationRollInfo that = (V2ConversationRollInfo) o;
        // title and desc are compared with the equals of their own runtime class. A String never
        // equals a non-String CharSequence with the same text, because String.equals requires a
        // String argument.
        return iconResId == that.iconResId &&
                count == that.count &&
                Objects.equals(itemId, that.itemId) &&
                Objects.equals(url, that.url) &&
                Objects.equals(title, that.title) &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(rightIcon, that.rightIcon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, url, iconResId, title, desc, rightIcon, count);
    }
}
