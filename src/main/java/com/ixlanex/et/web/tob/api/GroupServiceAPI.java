/*
 * Single shared client for group operations. After initService, onCreateService stores the
 * GroupAPI proxy, and each public method forwards its arguments to one endpoint and enqueues the
 * call. Most report through an HttpResult wrapped in CallbackWrapper. The public createGroup
 * instead builds a JSON map and reports through TOBServiceAPI.postResultEvent with type
 * GROUP_CREATE.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.web.tob.TOBServiceAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 群组服务客户端
 */
public class GroupServiceAPI extends BaseServiceAPI {

    /**
     * Holder class: instance is built when this class is first initialized, which the first get()
     * triggers.
     */
    public static class SingelInstance {

        public static GroupServiceAPI instance = new GroupServiceAPI();
    }

    /**
     * Null until onCreateService runs; every use goes through getGroupAPI.
     */
    private GroupAPI api;

    private GroupServiceAPI() {
    }

    /**
     * Form-field variant that posts to addGroup and delivers the parsed GroupInfo to httpResult.
     */
    private void createGroup(String dispatchAccount, String dispatchId, String groupName, String userAccounts, HttpResult<GroupInfo> httpResult) {
        getGroupAPI().addGroup(dispatchAccount, dispatchId, groupName, userAccounts).enqueue(new CallbackWrapper<>(httpResult));
    }

    /**
     * Example: createGroup("u1", "Team", "", 60, 2, 0) with no members sends creator u1, accounts
     * holding only the caller's own account, groupname Team and maxSpeech 60. callDuration goes
     * out under maxSpeech, and the name under lowercase groupname.
     */
    public void createGroup(String creator, String groupName, String desc, int callDuration, int priority, int creatorType, String... members) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("creator", creator);
        ArrayList<String> accountList = new ArrayList();
        // A null or empty varargs array falls back to the caller's own account, so this path
        // always sends exactly one account or more.
        if (members == null || members.length <= 0) {
            members = new String[]{PocAccountManager.instance().ACCOUNT()};
        }
        accountList.addAll(Arrays.asList(members));
        data.put("accounts", accountList);
        data.put("groupname", groupName);
        data.put("creatorType", creatorType);
        data.put("desc", desc);
        data.put("priority", priority);
        data.put("maxSpeech", callDuration);

        getGroupAPI().createGroup(data).enqueue(new Callback<RespWrapper<String>>() {

            @Override
            public void onResponse(Call<RespWrapper<String>> call, Response<RespWrapper<String>> response) {
                RespWrapper<String> body = response.body();
                // A null body means a non-2xx status or an empty reply. instanceof also acts as
                // the null check, so the message and code then come from the HTTP status instead.
                if (body == null || !body.isSuccess()) {
                    TOBServiceAPI.postResultEvent(ResultEvent.TYPE.GROUP_CREATE, false, body instanceof RespWrapper ? body.getMessage() : response.message(), body instanceof RespWrapper ? body.getCode() : response.code());
                } else {
                    TOBServiceAPI.postResultEvent(ResultEvent.TYPE.GROUP_CREATE, true, body.getMessage(), body.getCode());
                }
            }

            @Override
            public void onFailure(Call<RespWrapper<String>> call, Throwable t) {
                // Transport failures carry no server code, so a fixed 500 and an empty message are
                // posted.
                TOBServiceAPI.postResultEvent(ResultEvent.TYPE.GROUP_CREATE, false, "", 500);
            }
        });
    }

    public static GroupServiceAPI get() {
        return GroupServiceAPI.SingelInstance.instance;
    }

    /**
     * Throws instead of returning null, so a call made before initService fails at once at the
     * caller.
     */
    private GroupAPI getGroupAPI() {
        if (api == null) {
            throw new IllegalStateException("call initService");
        }
        return api;
    }

    public void addUserOfGroup(long groupId, String userAccounts, HttpResult<String> httpResult) {
        getGroupAPI().addUserOfGroup(groupId, userAccounts).enqueue(new CallbackWrapper<>(httpResult));
    }

    public void deleteGroup(String groupId, HttpResult<String> httpResult) {
        getGroupAPI().deleteGroup(groupId).enqueue(new CallbackWrapper<>(httpResult));
    }

    public void deleteUserOfGroup(long groupId, String userAccounts, HttpResult<String> httpResult) {
        getGroupAPI().deleteUserOfGroup(groupId, userAccounts).enqueue(new CallbackWrapper<>(httpResult));
    }

    @Deprecated
    public void editGroupName(String groupid, String groupname, HttpResult<String> httpResult) {
        getGroupAPI().editGroupName(groupid, groupname).enqueue(new CallbackWrapper<>(httpResult));
    }

    public void getGroupDataById(String groupid, HttpResult<GroupInfo> httpResult) {
        getGroupAPI().getGroupDataById(groupid).enqueue(new CallbackWrapper<>(httpResult));
    }

    public void modifyGroup(int callDuration, String descriptor, String groupId, int priority, HttpResult<String> httpResult) {
        getGroupAPI().modifyGroup(callDuration, descriptor, groupId, priority).enqueue(new CallbackWrapper<>(httpResult));
    }

    /**
     * The id goes out as a string under gid through the JSON endpoint tagged 10013, not through
     * the form-based editGroupName.
     */
    public void modifyGroupName(long groupId, String groupName, HttpResult<String> httpResult) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("gid", String.valueOf(groupId));
        data.put("groupname", groupName);
        getGroupAPI().modifyGroupName(data).enqueue( new CallbackWrapper<>( httpResult ) );
    }

    @Override
    public void onCreateService(Retrofit service) {
        // Calling initService again replaces the proxy; calls already enqueued keep using the old
        // one.
        api = service.create(GroupAPI.class);
    }

    /**
     * 设置组下用户的优先级
     */
    public void setPriorityOfUser(String groupId, int priority, long userId, HttpResult<String> httpResult) {
        getGroupAPI().setPriorityOfUser(groupId, priority, userId).enqueue(new CallbackWrapper<>(httpResult));
    }

    /**
     * 撤销删除组下的用户
     */
    public void undoRemoveUser(String groupid, long userId, HttpResult<String> httpResult) {
        getGroupAPI().undoRemoveUser(groupid, userId).enqueue(new CallbackWrapper<>(httpResult));
    }
}
