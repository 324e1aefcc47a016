package com.lansator.needou.user.mvp.model.netapi;

import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;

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
}
