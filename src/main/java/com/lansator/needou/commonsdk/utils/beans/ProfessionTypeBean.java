/*
 * One node in a tree of professions: an id, a name and child nodes of the same type, set in the
 * constructor and read through getters.
 */
package com.lansator.needou.commonsdk.utils.beans;

import java.util.List;

/**
 * A profession type and the professions under it.
 */
public class ProfessionTypeBean {
    private String id;
    private String name;
    private List<ProfessionTypeBean> subDatas;

    public ProfessionTypeBean(String id, String name, List<ProfessionTypeBean> subDatas) {
        this.id = id;
        this.name = name;
        this.subDatas = subDatas;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the very list given to the constructor, which may be null, so later changes to that
     * list show through here.
     */
    public List<ProfessionTypeBean> getSubDatas() {
        return subDatas;
    }
}
