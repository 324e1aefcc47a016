package com.lansator.needou.user.mvp.model.netapi;

import com.lansator.needou.commonres.bean.BuyGuardItemBean;
import com.lansator.needou.commonres.bean.CheckGuardBean;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the user screens.
 */
public interface UserService {

    @FormUrlEncoded
    @POST("/vip/card-list")
    Observable<ResponseWrapBean<VideoCardBean>> videoCardList(@Field("type") int type);

    @FormUrlEncoded
    @POST("/user/info")
    Observable<ResponseWrapBean<LoginUserInfo>> userInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/vip/plus-list")
    Observable<ResponseWrapBean<VipPlusListBean>> orderPlusList(@Field("type") String type, @Field("order_id") String orderId, @Field("plus_buy_type") int plusBuyType);

    @FormUrlEncoded
    @POST("/user/info")
    Observable<ResponseWrapBean<UserCache>> userCache(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/guardian/check-guard")
    Observable<ResponseWrapBean<CheckGuardBean>> checkGuard(@Field("to_user_id") String toUserId);

    @FormUrlEncoded
    @POST("/guardian/buy-list")
    Observable<ResponseWrapBean<ArrayList<BuyGuardItemBean>>> guardBuyList(@Field("to_user_id") String toUserId);
}
