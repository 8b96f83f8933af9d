// Stand-in for WeChat's open SDK (WXAPIFactory); see IWXAPI next to it: the API it hands out
// finds no WeChat on the phone.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return () -> false;
    }
}
