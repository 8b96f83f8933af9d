package com.zaldemex.intercom.device.lite.upgrade;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's Lite firmware: the newest image for a hardware version, and the image itself.
 */
public interface LiteFirmwareApiService {

    @GET("/v1/firmware/lite/latest")
    Observable<McuUpgradeInfoDTO> getLatestFirmware(@Query("hw") int hwVersion);

    @GET
    Observable<ResponseBody> download(@Url String url);
}
