/*
 * Parses a Lite response payload into the protobuf message class chosen by its command id, and
 * returns it as the type the caller asks for. Unknown ids and parse failures are logged and give
 * null rather than an exception.
 */
package com.zaldemex.intercom.ble.bussiess.lite;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zaldemex.ble.BleResponseBody;
import com.zaldemex.ble.Converter;
import com.zaldemex.intercom.device.lite.conts.CmdConsts;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.library.utils.Logger;

/**
 * 应答转成对应的 Message 实例
 */
public final class LiteResponseBodyConverter<T> implements Converter<BleResponseBody, T> {
    private static final String TAG = "LiteResponseBodyConverter";

    @SuppressWarnings("unchecked")
    @Override
    public T convert(int cmdId, BleResponseBody value) {
        byte[] bytes = value.getData();
        try {
            GeneratedMessage message;
            if (cmdId == CmdConsts.LITE_ConnectResponse) {
                message = LiteProtos.ConnectResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_DeviceParamQueryResponse || cmdId == CmdConsts.LITE_DeviceParamUpdateResponse) {
                message = LiteProtos.DevResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_ChannelQueryResponse || cmdId == CmdConsts.LITE_ChannelUpdateResponse) {
                message = LiteProtos.ChannelInfoResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_UpgradeResponse) {
                message = LiteProtos.OtaResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_BatchBrodCfgStartResponse) {
                message = LiteProtos.BatchBrodCfgResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_LoginResponse) {
                message = LiteProtos.LoginResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_ChannelStateQueryResponse || cmdId == CmdConsts.LITE_ChannelStateNotify) {
                message = LiteProtos.ChannelInfoResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_BatchBrodCfgStopResponse) {
                message = LiteProtos.BatchBrodCfgResponse.parseFrom(bytes);
            } else if (cmdId == CmdConsts.LITE_BatchBrodFSKStateNotify) {
                message = LiteProtos.BatchBrodFskResponse.parseFrom(bytes);
            } else {
                // Reusing InvalidProtocolBufferException sends unknown ids into the same catch, so
                // they also return null.
                throw new InvalidProtocolBufferException("Unknown commendId(" + cmdId + ")");
            }

            Logger.d(TAG, "parseFrom--> [ cmdId = " + cmdId + " ]\n" + message.toString());
            // Unchecked cast: because of erasure, a caller that declares the wrong type gets a
            // ClassCastException at its own assignment, not here.
            return (T) message;
        } catch (InvalidProtocolBufferException e) {
            // 应答报文 解析异常
            Logger.e(TAG, e.getMessage(), e);
            // Callers must expect null for malformed payloads and unknown command ids.
            return null;
        }
    }
}
