/*
 * Holds a group conversation's icon and muted flag. Equality and hashing use both fields, so two
 * instances with the same icon and flag are interchangeable in sets and maps.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import java.io.Serializable;
import java.util.Objects;

public class V2ConversationGroupInfo implements Serializable {
    public String icon;
    public boolean muted;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Sets the icon to an empty string rather than null. A cleared instance therefore does not
     * equal a freshly built one whose icon is still null.
     */
    public void clear() {
        this.icon = "";
        this.muted = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof V2ConversationGroupInfo)) return false;
        V2ConversationGroupInfo that = (V2ConversationGroupInfo) o;
        return muted == that.muted && Objects.equals(icon, that.icon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, muted);
    }
}
