package com.lansator.needou.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;
import com.lansator.needou.user.mvp.model.netapi.UserService;

import io.reactivex.Observable;

/**
 * Sends the user screens' requests through the app's Retrofit services.
 */
public class UserInfoModel extends BaseModel {

    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<ResponseWrapBean<VideoCardBean>> requestVideoCards(int type) {
        return mRepositoryManager.tssTS(UserService.class).videoCardList(type);
    }
}
