package com.lansator.needou.commonsdk.utils.beans;

import java.util.List;

/**
 * A kind of profession and the professions under it.
 */
public class ProfessionTypeBean {
    private final String name;
    private final List<ProfessionTypeBean> subDatas;

    public ProfessionTypeBean(String name, List<ProfessionTypeBean> subDatas) {
        this.name = name;
        this.subDatas = subDatas;
    }

    public String getName() {
        return name;
    }

    public List<ProfessionTypeBean> getSubDatas() {
        return subDatas;
    }
}
