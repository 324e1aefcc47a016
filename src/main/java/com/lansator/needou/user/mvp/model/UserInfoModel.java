/*
 * Wraps UserService calls for the user screens. Each method fetches the service from the
 * repository manager and returns the Observable Retrofit builds, so nothing is sent until a caller
 * subscribes. Replies stay wrapped in ResponseWrapBean, so the caller checks the code and data.
 * service() hands out the raw service for endpoints that have no wrapper method here.
 */
package com.lansator.needou.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonres.bean.BuyGuardItemBean;
import com.lansator.needou.commonres.bean.CheckGuardBean;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;
import com.lansator.needou.user.mvp.model.netapi.UserService;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * Sends the user screens' requests through the app's Retrofit services.
 */
public class UserInfoModel extends BaseModel {

    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<ResponseWrapBean<VideoCardBean>> requestVideoCards(int type) {
        // The type is passed through unchanged as the form field of the same name.
        return mRepositoryManager.obtainRetrofitService(UserService.class).videoCardList(type);
    }

    public Observable<ResponseWrapBean<LoginUserInfo>> requestUserInfo(String userId) {
        // Posts to /user/info and parses the reply as LoginUserInfo.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userInfo(userId);
    }

    public Observable<ResponseWrapBean<VipPlusListBean>> requestOrderPlusList(String type, String orderId, int plusBuyType) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).orderPlusList(type, orderId, plusBuyType);
    }

    public Observable<ResponseWrapBean<UserCache>> requestUserCache(String userId) {
        // Hits the same /user/info endpoint as requestUserInfo but parses the body as UserCache
        // instead.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userCache(userId);
    }

    public Observable<ResponseWrapBean<CheckGuardBean>> checkGuard(String userId) {
        // The userId parameter is sent under the form key to_user_id, not user_id.
        return mRepositoryManager.obtainRetrofitService(UserService.class).checkGuard(userId);
    }

    public Observable<ResponseWrapBean<ArrayList<BuyGuardItemBean>>> requestGuardBuyList(String userId) {
        // Like checkGuard, the id is sent as to_user_id. The reply is a list of BuyGuardItemBean.
        return mRepositoryManager.obtainRetrofitService(UserService.class).guardBuyList(userId);
    }

    public UserService service() {
        return mRepositoryManager.obtainRetrofitService(UserService.class);
    }
}
