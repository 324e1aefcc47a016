package com.lansator.needou.user.mvp.model.netapi;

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
}
