package com.zaldemex.intercom.ble.bussiess.lite;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zaldemex.ble.BleResponseBody;
import com.zaldemex.ble.Converter;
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
            if (cmdId == 20002) {
                message = LiteProtos.ConnectResponse.parseFrom(bytes);
            } else if (cmdId == 20004 || cmdId == 20006) {
                message = LiteProtos.DevResponse.parseFrom(bytes);
            } else if (cmdId == 20008 || cmdId == 20013) {
                message = LiteProtos.ChannelInfoResponse.parseFrom(bytes);
            } else if (cmdId == 20015) {
                message = LiteProtos.OtaResponse.parseFrom(bytes);
            } else if (cmdId == 20019) {
                message = LiteProtos.BatchBrodCfgResponse.parseFrom(bytes);
            } else if (cmdId == 20024) {
                message = LiteProtos.LoginResponse.parseFrom(bytes);
            } else if (cmdId == 20010 || cmdId == 20011) {
                message = LiteProtos.ChannelInfoResponse.parseFrom(bytes);
            } else if (cmdId == 20021) {
                message = LiteProtos.BatchBrodCfgResponse.parseFrom(bytes);
            } else if (cmdId == 20022) {
                message = LiteProtos.BatchBrodFskResponse.parseFrom(bytes);
            } else {
                throw new InvalidProtocolBufferException("Unknown commendId(" + cmdId + ")");
            }

            Logger.d(TAG, "parseFrom--> [ cmdId = " + cmdId + " ]\n" + message.toString());
            return (T) message;
        } catch (InvalidProtocolBufferException e) {
            // 应答报文 解析异常
            Logger.e(TAG, e.getMessage(), e);
            return null;
        }
    }
}
