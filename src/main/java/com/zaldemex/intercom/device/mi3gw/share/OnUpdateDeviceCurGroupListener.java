/*
 * Reports listen-group changes and the outcome of updating them, with a result code on failure.
 */
package com.zaldemex.intercom.device.mi3gw.share;

public interface OnUpdateDeviceCurGroupListener {

    void onDeviceListenGroupHadChanged();

    void onUpdateDeviceListenGroupFail(int rc);

    void onUpdateDeviceListenGroupSuccess();
}
