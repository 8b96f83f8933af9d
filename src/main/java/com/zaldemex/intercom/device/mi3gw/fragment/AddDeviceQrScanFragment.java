/*
 * Binds a device from a scanned QR code: the URI is accepted only when it has exactly one query
 * parameter, and that parameter's "uuid" value goes to the inherited bind call.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.net.Uri;

import com.zaldemex.intercom.ui.fragment.QrScanFragment;

import java.util.Set;

public class AddDeviceQrScanFragment extends QrScanFragment {

    public static AddDeviceQrScanFragment newInstance() {
        return new AddDeviceQrScanFragment();
    }

    @Override
    protected void parseContentUri(Uri uri, Set<String> queryParameterNames) {
        // Any other parameter count shows the mismatch prompt instead of binding.
        if (queryParameterNames.size() == 1) {
            String uuid = uri.getQueryParameter("uuid");
            doBindMi3GWDevice(uuid);
        } else {
            showNotMatchTipPrompt();
        }
    }

}
