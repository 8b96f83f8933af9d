/*
 * Holds a device's current talk group and its members' locations for a map screen, fetched from
 * the app API service and exposed as LiveData. getCurrentGroupInfo stores the device id and,
 * unless throttled, requests that device's current group, which is posted to tempGroup.
 * queryGMemberLocation separately requests the members of a given group for a device and posts the
 * unwrapped list to tempMemberList. Errors in both requests are only logged, so observers keep the
 * last value posted.
 */
package com.zaldemex.intercom.device.netDevice.mihx;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.entity.HttpDataList;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MihxMapViewModel extends ViewModel {


    /**
     * Written with postValue from the request callbacks, so updates can come from any thread and
     * observers see them on the main thread.
     */
    public MutableLiveData<TempGroup> tempGroup = new MutableLiveData<>();
    public MutableLiveData<ArrayList<TempMember>> tempMemberList = new MutableLiveData<>();

    private String dID;

    private Disposable loadDisposable;

    private Boolean isLoopGetGroup = true;

    /**
     * Turning looping off disposes loadDisposable when one is held; turning it on only stores the
     * flag.
     */
    public void setLoopGetGroup(Boolean loopGetGroup) {
        isLoopGetGroup = loopGetGroup;
        if (loopGetGroup == false) {
            if (loadDisposable != null) {
                loadDisposable.dispose();
            }
        }
    }

    public void setDeviceId(String dIDStr){
        dID = dIDStr;
    }

    public void getCurrentGroupInfo(String dIDStr) {
        Logger.d("TAG", "获取当前群组信息 isLoopGetGroup1 "+isLoopGetGroup);
        // The id is stored before the throttle check, so a throttled call still updates dID.
        setDeviceId(dIDStr);
        if (isValidRequest()) {
            queryCurrentGroupByGid(dID);
        }
    }

    /**
     * Wall-clock millis of the last accepted query; zero means none has run yet.
     */
    long lastQueryTime = 0L;

    // Allows at most one query every 20 seconds.
    private boolean isValidRequest() {
        // The first call always passes. Example: last query at 100000, a call at 115000 gives
        // 15000 < 20000 and is rejected; a call at 120000 gives 20000, is accepted and moves
        // lastQueryTime to 120000.
        if (lastQueryTime == 0) {
        } else {
            long spaceTime = System.currentTimeMillis() - lastQueryTime;
            if (spaceTime < 20000L) {
                return false;
            }
        }
        // Only accepted requests move the window, so rejected calls do not extend the wait.
        lastQueryTime = System.currentTimeMillis();
        return true;
    }


    /**
     * Public and not throttled: calling it directly bypasses isValidRequest and does not update
     * lastQueryTime.
     */
    public void queryCurrentGroupByGid(String id){
        LogUtils.i("miTalk_Flow MihxMapViewModel - [queryCurrentGroupByGid] Enter, id=" + id);

        AppServiceClient.getAppApiService().getDeviceCurrentGroup(id)
                .subscribeOn(Schedulers.io())
                .compose(Transformer.subIoObMain())
                .subscribe(new Consumer<TempGroup>() {
                               @Override
                               public void accept(TempGroup it) {
                                   LogUtils.i("miTalk_Flow MihxMapViewModel - [queryCurrentGroupByGid] Success: tempGroup=" + (it != null ? GsonUtils.toJson(it) : "null"));
                                   tempGroup.postValue(it);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LogUtils.i("miTalk_Flow", "MihxMapViewModel - [queryCurrentGroupByGid] Error: " + throwable.getMessage());
                                // Failures are only logged; tempGroup keeps its previous value.
                                Logger.e("TAG", "throwable = " + throwable.getMessage());
                            }
                        });
    }


    /**
     * Not throttled and does not touch dID; the given device id goes straight into the request.
     */
    public void queryGMemberLocation(String gid, String dIDStr) {

        LogUtils.i("miTalk_Flow MihxMapViewModel - [queryGMemberLocation] Enter, gid=" + gid + ", id=" + dIDStr);

        AppServiceClient.getAppApiService().getDeviceGroupMember(gid, dIDStr)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(Transformer.subIoObMain())
                .map(new Function<HttpDataList<TempMember>, ArrayList<TempMember>>() {
                    @Override
                    public ArrayList<TempMember> apply(HttpDataList<TempMember> tempMemberHttpDataList) throws Exception {
                        // Unwraps the response envelope so observers receive only the member list.
                        return tempMemberHttpDataList.getData();
                    }
                })
                .subscribe(new Consumer<ArrayList<TempMember>>() {
                    @Override
                    public void accept(ArrayList<TempMember> tempMembers) {

                        LogUtils.i("miTalk_Flow MihxMapViewModel - [queryGMemberLocation] Success: count="
                                + (tempMembers != null ? tempMembers.size() : 0) + ", data="
                                + (tempMembers != null ? GsonUtils.toJson(tempMembers) : "[]"));

                        tempMemberList.postValue(tempMembers);
                    }
                }, new ErrorConsumer() {
                    // Errors arrive here as NewApiException; they are logged and tempMemberList is
                    // left unchanged.
                    @Override
                    public void accept(NewApiException throwable) {
                        LogUtils.i("miTalk_FlowMihxMapViewModel - [queryGMemberLocation] Error: " + throwable);
                        Logger.d("TAG", "查询群成员位置信息 error: " + throwable);
                    }
                });
    }
}
