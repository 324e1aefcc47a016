/*
 * Wraps one UserInfoBean as a home-list row and derives card values from it, guarding the album
 * and adornment against null.
 */
package com.lansator.needou.index.mvp.model.entity;

import com.lansator.needou.commonres.bean.DressUp;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the home list: one user's card.
 */
public class IndexContentBean {
    public UserInfoBean userInfoBean;

    public IndexContentBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public List<VideoImgBean> getUserInfoBeanAlbumList() {
        // A missing album gives a fresh empty list, so items added to it are not kept on the user.
        return userInfoBean.getAlbum() == null ? new ArrayList<>() : userInfoBean.getAlbum();
    }

    public boolean isShowVipTag() {
        return userInfoBean.getIs_vip() == 1;
    }

    public DressUp getAvatarFrame() {
        return userInfoBean.getAdornment() == null ? null : userInfoBean.getAdornment().getAvatarFrame();
    }
}
