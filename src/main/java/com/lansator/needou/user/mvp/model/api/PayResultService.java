package com.lansator.needou.user.mvp.model.api;

import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the pay result page.
 */
public interface PayResultService {

    @FormUrlEncoded
    @POST("/user/info")
    Observable<ResponseWrapBean<LoginUserInfo>> userInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/vip/plus-list")
    Observable<ResponseWrapBean<VipPlusListBean>> orderPlusList(@Field("type") String type, @Field("order_id") String orderId, @Field("plus_buy_type") int plusBuyType);
}
