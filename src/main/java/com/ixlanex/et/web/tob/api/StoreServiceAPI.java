/*
 * Turns typed arguments into parameter maps and sends them through StoreApi; each method enqueues
 * its call asynchronously, with the caller's HttpResult wrapped in a CallbackWrapper. The single
 * instance from get() holds the StoreApi built in onCreateService, which must run before any
 * request method because the field is null until then. Several requests add the uid read from
 * Account.account() at call time instead of taking it as an argument.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.push.HistoryMessage;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StoreServiceAPI extends BaseServiceAPI {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static StoreServiceAPI me = new StoreServiceAPI();
    private StoreApi storeApi;

    private StoreServiceAPI() {
    }

    public static StoreServiceAPI get() {
        return me;
    }

    public void getRecordInfo(long id, HttpResult<HistoryMessage> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("id", id);
        storeApi.getRecordInfo(data)
                .enqueue(new CallbackWrapper<>(result));
    }

    /**
     * Both branches send the same uid and ids map; favor picks favoriteRecord when true and
     * removeFavoriteRecord when false.
     */
    public void modifyFavorite(boolean favor, long[] ids, HttpResult<Void> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", Account.account().getUid());
        data.put("ids", ids);
        Call<RespWrapper<Void>> call;
        if (favor) {
            call = storeApi.favoriteRecord(data);
        } else {
            call = storeApi.removeFavoriteRecord(data);
        }
        call.enqueue(new CallbackWrapper<>(result));
    }

    public void notReadCount(long gid, long fuid, HttpResult<StorePage<Void>> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("fuid", fuid);
        data.put("gid", gid);
        storeApi.notReadCount(data)
                .enqueue(new CallbackWrapper<>(result));
    }

    @Override
    public void onCreateService(Retrofit retrofit) {
        storeApi = retrofit.create(StoreApi.class);
    }

    /**
     * Always sends msgType 12 along with the caller's paging and order values; callers cannot
     * change it.
     */
    public void querySessionHistory(int pageIndex, int pageSize, int order, HttpResult<StorePage<HistoryMessage>> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageIndex", pageIndex);
        data.put("pageSize", pageSize);
        data.put("order", order);
        data.put("msgType", 12);
        storeApi.queryRecord(data)
                .enqueue(new CallbackWrapper<>(result));
    }

    public void queryFavorite(int pageIndex, int pageSize, String keyword, int order, HashMap<String, Object> group, HttpResult<StorePage<HistoryMessage>> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", Account.account().getUid());
        data.put("pageIndex", pageIndex);
        data.put("pageSize", pageSize);
        data.put("order", order);
        // A null or empty keyword is left out of the map instead of being sent as a blank filter.
        if (keyword != null && keyword.length() != 0) {
            data.put("keyword", keyword);
        }
        // Merged last, so a group entry whose key already exists wins: a group of {pageSize: 50}
        // replaces the pageSize argument, while {gid: 5} just adds gid.
        if (group != null) {
            data.putAll(group);
        }
        storeApi.getFavorite(data).enqueue(new CallbackWrapper<>(result));
    }

    public void readAll(long gid, long fuid, HttpResult<StorePage<Void>> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("fuid", fuid);
        data.put("gid", gid);
        storeApi.readAll(data)
                .enqueue(new CallbackWrapper<>(result));
    }

    /**
     * Unlike modifyFavorite, this takes the uid from the caller, not from Account.
     */
    public void setFavoriteBySid(long gid, long uid, long fuid, long sid, HttpResult<Void> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("gid", gid);
        data.put("fuid", fuid);
        data.put("sid", sid);
        storeApi.saveFavoriteBySid(data).enqueue(new CallbackWrapper<>(result));
    }

    /**
     * Builds the same map as removeRecord; only the endpoint differs.
     */
    public void readRecord(long[] array, HttpResult<Void> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", Account.account().getUid());
        data.put("ids", array);
        storeApi.readRecord(data).enqueue(new CallbackWrapper<>(result));
    }

    public void removeRecord(long[] array, HttpResult<Void> result) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", Account.account().getUid());
        data.put("ids", array);
        storeApi.removeRecord(data).enqueue(new CallbackWrapper<>(result));
    }
}
