/*
 * Scans a group QR code on behalf of a device and chooses the page that shows the scan result. A
 * URI with exactly one query parameter has the shape the device-binding scan accepts, so it is
 * refused here. Only "typ" equal to "1" sends its "content" value to the inherited group lookup.
 * When that lookup builds the result page, it passes device parameters taken from the fragment
 * arguments or built from the shared device model.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;

import com.zaldemex.intercom.bean.QRContentEntity;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.fragment.QrScanFragment;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.Map;
import java.util.Set;

public class AddGroupForDeviceQrScanFragment extends QrScanFragment {

    public static AddGroupForDeviceQrScanFragment newInstance() {
        return new AddGroupForDeviceQrScanFragment();
    }

    @Override
    protected void parseContentUri(Uri uri, Set<String> queryParameterNames) {
        if (queryParameterNames.size() == 1) {
            showNotMatchTipPrompt();
            return;
        }
        String type = uri.getQueryParameter("typ");
        // Calling equals on the literal means a missing "typ" gives null without throwing and
        // falls through to the mismatch prompt.
        if ("1".equals(type)) {
            String content = uri.getQueryParameter("content");
            doGetGroupQrInfo(content);
        } else {
            showNotMatchTipPrompt();
        }
    }

    @Override
    protected QMUIFragment getSkipGroupScanResultPager(QRContentEntity entity) {
        Bundle arguments = getArguments();
        FySerializableMap actionParams = null;
        // When arguments exist, their "actionParams" are used as they are, even if that entry is
        // null. The shared device model is read only when the fragment has no arguments at all.
        if (arguments != null) {
            actionParams = (FySerializableMap) arguments.getSerializable("actionParams");
        } else {
            // The fallback map carries only "devUid", set to the device account. With no device
            // model either, the result page receives null parameters.
            NetDeviceModel netDeviceModel = DeviceDataShare.instance().getNetDeviceModel();
            if (netDeviceModel != null) {
                actionParams = new FySerializableMap();
                Map<String, Object> map = new ArrayMap<>();
                map.put("devUid", netDeviceModel.getAccount());
                actionParams.setMap(map);
            }
        }
        return GroupQrForDeviceScanResultFragment.newInstance(entity, actionParams);
    }

}
