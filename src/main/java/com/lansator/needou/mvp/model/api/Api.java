package com.lansator.needou.mvp.model.api;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.IMConfigBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    @FormUrlEncoded
    @POST("/spring/config/im")
    Observable<ResponseWrapBean<IMConfigBean>> imConfig(@Field("version") int version, @Field("page") int page);
}
