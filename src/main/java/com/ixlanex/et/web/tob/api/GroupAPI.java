/*
 * Declares the group endpoints in two styles. Two calls post a JSON map to comp/company/entry,
 * tagged by @ReqCode; the rest post form fields under dispatcher/api/group. The form keys, not the
 * Java parameter names, go on the wire: addGroup sends creator as dispathAccount and creatorType
 * as dispathId, and modifyGroup sends callDuration as callDurarion. groupId is typed long for
 * adding or deleting users and String everywhere else, and int or long fields are sent as decimal
 * text.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.web.http.ReqCode;
import com.ixlanex.et.web.http.ReqData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 群组接口
 */
public interface GroupAPI {

    @ReqCode("10012")
    @POST("comp/company/entry")
    Call<RespWrapper<String>> createGroup(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("10013")
    @POST("comp/company/entry")
    Call<RespWrapper<String>> modifyGroupName(@ReqData @Body HashMap<String, Object> data);

    /**
     * 添加群组
     */
    @FormUrlEncoded
    @POST("dispatcher/api/group/addGroup")
    Call<RespWrapper<GroupInfo>> addGroup(
            @Field("dispathAccount") String creator
            , @Field("dispathId") String creatorType
            , @Field("groupName") String groupname
            , @Field("userAccounts") String member
    );


    /**
     * 添加群组下用户
     */
    @FormUrlEncoded
    @POST("dispatcher/api/group/addUserOfGroup")
    Call<RespWrapper<String>> addUserOfGroup(
            @Field("groupId") long groupId
            , @Field("userAccounts") String userAccounts
    );

    /**
     * 删除群组
     */
    @FormUrlEncoded
    @POST("dispatcher/api/group/deleteGroup")
    Call<RespWrapper<String>> deleteGroup(
            @Field("groupId") String groupId
    );


    /**
     * 删除群组下用户
     */
    @FormUrlEncoded
    @POST("dispatcher/api/group/deleteUserOfGroup")
    Call<RespWrapper<String>> deleteUserOfGroup(
            @Field("groupId") long groupId
            , @Field("userAccounts") String userAccounts
    );

    /**
     * 编辑群组名称
     */
    @FormUrlEncoded
    @POST("dispatcher/api/group/editGroupName")
    Call<RespWrapper<String>> editGroupName(
            @Field("groupId") String groupid
            , @Field("groupName") String groupname
    );

    /**
     * 通过群组id获取群组数据
     */
    @FormUrlEncoded
    @POST("dispatcher/api/group/getGroupDataById")
    Call<RespWrapper<GroupInfo>> getGroupDataById(
            @Field("groupId") String groupid
    );

    /**
     * 群组修改
     *
     * @param callDuration 通话时长（对讲）
     * @param descriptor   备注
     * @param groupId      群组id
     * @param priority     优先级
     */
    @POST("dispatcher/api/group/modifyGroup")
    @FormUrlEncoded
    Call<RespWrapper<String>> modifyGroup(
            @Field("callDurarion") int callDuration
            , @Field("descriptor") String descriptor
            , @Field("groupId") String groupId
            , @Field("priority") int priority
    );

    /**
     * 设置群组下用户优先级
     */
    @POST("dispatcher/api/group/setPriorityOfUser")
    @FormUrlEncoded
    Call<RespWrapper<String>> setPriorityOfUser(
            @Field("groupId") String groupId
            , @Field("priority") int priority
            , @Field("userId") long userId
    );

    /**
     * 撤销删除
     */
    @POST("dispatcher/api/group/undoRemoveUser")
    @FormUrlEncoded
    Call<RespWrapper<String>> undoRemoveUser(
            @Field("groupId") String groupId
            , @Field("userId") long userId
    );


}
