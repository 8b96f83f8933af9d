package com.zaldemex.intercom.device.lite.upgrade;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's firmware of a device model ("lite", "mi3"): the newest image for a hardware
 * version, and the image itself.
 */
public interface LiteFirmwareApiService {

    @GET("/v1/firmware/{model}/latest")
    Observable<McuUpgradeInfoDTO> getLatestFirmware(@Path("model") String model, @Query("hw") int hwVersion);

    @GET
    Observable<ResponseBody> download(@Url String url);
}
