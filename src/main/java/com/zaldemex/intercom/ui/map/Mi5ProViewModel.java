/*
 * Looks up a user record by external id through the app API and publishes it in
 * userInfoMutableLiveData. The request runs off the main thread, and a failure is only logged,
 * leaving the LiveData unchanged.
 */
package com.zaldemex.intercom.ui.map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.Transformer;

import io.reactivex.schedulers.Schedulers;

public class Mi5ProViewModel extends ViewModel {

    public MutableLiveData<UserInfo> userInfoMutableLiveData = new MutableLiveData<>();

    public void getUserInfoByID(final String externalId) {
        AppServiceClient.getAppApiService().queryDeviceInfoByExternalId(externalId)
                .subscribeOn(Schedulers.io())
                .compose(Transformer.<UserInfo>subIoObMain())
                .subscribe(userInfo -> {
                    // The queried id is written onto the result before posting, and postValue may
                    // be called from any thread.
                    userInfo.externalId = externalId;
                    userInfoMutableLiveData.postValue(userInfo);
                }, throwable -> Logger.e("TAG", "throwable = " + throwable.getMessage()));
    }
}
