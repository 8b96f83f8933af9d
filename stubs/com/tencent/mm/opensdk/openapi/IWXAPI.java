// Stand-in for WeChat's open SDK (IWXAPI). The SDK is served (com.tencent.mm.opensdk:
// wechat-sdk-android), but its classes carry no stack map frames and the JVM's verifier refuses
// them under Robolectric. A sign-in service: this plain stand-in refuses, WeChat is never
// installed on this phone.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {

    /** Whether WeChat, which signs the user in, is on the phone. */
    boolean isWXAppInstalled();
}
