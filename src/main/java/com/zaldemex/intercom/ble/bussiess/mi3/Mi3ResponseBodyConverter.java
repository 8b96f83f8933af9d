/*
 * Turns the payload of a BLE response into a protobuf message chosen by command id, and returns it
 * cast to the caller's type T. Each known id maps to one BleProtos message type, and several ids
 * share a type. An unknown id or bytes that fail to parse are logged and give null rather than an
 * exception.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zaldemex.ble.BleResponseBody;
import com.zaldemex.ble.Converter;
import com.zaldemex.ble.log.Logger;
import com.zaldemex.intercom.protos.BleProtos;

/**
 * Response Body Converter for Mi3
 */
public final class Mi3ResponseBodyConverter<T> implements Converter<BleResponseBody, T> {
    public static final String TAG = "Mi3ResponseBodyConverter";

    @Override
    public T convert(int cmdId, BleResponseBody body) {
        final byte[] bytes = body.getData();

        GeneratedMessage mi3Response;

        try {
            // Grouped cases share a parser: for example, 0x4E2B and 0x4E2D both become DeviceInfo.
            // The lower-case 0x4E3b is the same value as 0x4E3B.
            switch (cmdId) {
                case 0x4E22:
                    mi3Response = BleProtos.PublicKey.parseFrom(bytes);
                    break;
                case 0x4E24:
                    mi3Response = BleProtos.ConnectInfo.parseFrom(bytes);
                    break;
                case 0x4E2B:
                case 0x4E2D:
                    mi3Response = BleProtos.DeviceInfo.parseFrom(bytes);
                    break;
                case 0x4E35:
                case 0x4E3b:
                    mi3Response = BleProtos.Frequency.parseFrom(bytes);
                    break;
                case 0x4E3F:
                case 0x4E40:
                case 0x4E42:
                    mi3Response = BleProtos.Channel.parseFrom(bytes);
                    break;
                case 0x4E5D:
                    mi3Response = BleProtos.OtaInfo.parseFrom(bytes);
                    break;
                default:
                    // An unknown id is thrown into the catch below, so any id not listed here,
                    // such as 0x4E20, comes back to the caller as null.
                    throw new InvalidProtocolBufferException("Unknown commendId(" + cmdId + ")");
            }

            // Guarded so that the message's text form is only built when debug logging is enabled.
            if (Logger.isLoggableDebug()) {
                Logger.d(TAG, "parseFrom--> [ cmdId = " + cmdId + " ]" + "\n" + mi3Response.toString());
            }
            // Unchecked cast: if T does not match the parsed message type, the error appears only
            // where the caller uses the result.
            return (T) mi3Response;
        } catch (InvalidProtocolBufferException e) {
            Logger.e(TAG, e.getMessage(), e);
            return null;
        }
    }
}
