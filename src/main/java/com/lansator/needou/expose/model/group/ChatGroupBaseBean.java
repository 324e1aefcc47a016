/*
 * A Serializable group identity: an id, a name and a face URL. Each field has a plain getter and
 * setter with no validation, so any of them may be null or empty.
 */
package com.lansator.needou.expose.model.group;

import java.io.Serializable;

public class ChatGroupBaseBean implements Serializable {

    private String groupId;
    private String name;
    private String faceUrl;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
