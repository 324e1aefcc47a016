/*
 * Declares the group endpoints as Retrofit POST calls that return RxJava Observables of
 * ResponseWrapBean; the generic type is what the server's data must parse as. Most calls are
 * form-encoded, so each @Field becomes a key in the form body. exampleIcons sends an empty body,
 * and uploadGroupIcon is multipart with a single file part. The paths start with "/", so Retrofit
 * resolves them from the base URL's host root. The field keys mix snake_case and camelCase and
 * must match the server exactly.
 */
package com.lansator.needou.group.mvp.model.api;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.group.mvp.model.entity.ForbiddenUserBean;
import com.lansator.needou.group.mvp.model.entity.GroupExampleIconBean;
import com.lansator.needou.group.mvp.model.entity.GroupHotBean;
import com.lansator.needou.group.mvp.model.entity.GroupInfoBean;
import com.lansator.needou.group.mvp.model.entity.GroupMemberBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service of the group lists.
 */
public interface GroupApi {

    /**
     * page and size are ints, so they are always sent; Retrofit leaves out only null field values.
     */
    @FormUrlEncoded
    @POST("/group/hot-list")
    Observable<ResponseWrapBean<List<GroupHotBean>>> hotGroups(@Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("/group/join")
    Observable<ResponseWrapBean<Object>> joinGroup(@Field("group_id") String groupId);

    /**
     * A null keyword is left out of the form, while "" is sent as an empty value, which the server
     * may treat differently.
     */
    @FormUrlEncoded
    @POST("/group/members")
    Observable<ResponseWrapBean<List<GroupMemberBean>>> members(@Field("group_id") String groupId, @Field("sort") String sort,
            @Field("type") int type, @Field("page") int page, @Field("size") int size, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("/group/manage-member")
    Observable<ResponseWrapBean<Object>> manageMember(@Field("group_id") String groupId, @Field("id") String id,
            @Field("user_id") String userId, @Field("position") int position);

    @FormUrlEncoded
    @POST("/group/forbidden-list")
    Observable<ResponseWrapBean<List<ForbiddenUserBean>>> forbiddenUsers(@Field("group_id") String groupId, @Field("scene") String scene,
            @Field("type") String type, @Field("page") int page, @Field("size") int size);

    /**
     * userIds carries several users in one string, as the caller has already joined them.
     */
    @FormUrlEncoded
    @POST("/group/update-forbidden")
    Observable<ResponseWrapBean<Object>> updateForbidden(@Field("group_id") String groupId, @Field("user_ids") String userIds,
            @Field("time") int time, @Field("scene") String scene, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("/group/info")
    Observable<ResponseWrapBean<GroupInfoBean>> groupInfo(@Field("group_id") String groupId);

    /**
     * These keys are camelCase except group_id; renaming any of them silently drops that value on
     * the server side.
     */
    @FormUrlEncoded
    @POST("/group/edit-info")
    Observable<ResponseWrapBean<GroupInfoBean>> editGroupInfo(@Field("group_id") String groupId, @Field("faceUrl") String faceUrl,
            @Field("name") String name, @Field("introduction") String introduction, @Field("notification") String notification,
            @Field("markType") String markType, @Field("markTextMan") String markTextMan, @Field("markTextWoman") String markTextWoman);

    @POST("/group/example-icons")
    Observable<ResponseWrapBean<GroupExampleIconBean>> exampleIcons();

    @Multipart
    @POST("/group/upload-icon")
    Observable<ResponseWrapBean<String>> uploadGroupIcon(@Part MultipartBody.Part file);
}
