/*
 * Serializes a protobuf Message into a BleRequestBody; the command id plays no part.
 */
package com.zaldemex.intercom.ble.bussiess;

import com.google.protobuf.Message;
import com.zaldemex.ble.BleRequestBody;
import com.zaldemex.ble.Converter;

public class ProtobufRequestBodyConverter<T extends Message> implements Converter<T, BleRequestBody> {

    @Override
    public BleRequestBody convert(int cmdId, T value) {
        if (value != null) {
            final byte[] bytes = value.toByteArray();
            return new BleRequestBody(bytes);
        }

        // A null message still yields a body, wrapping a null array instead of throwing.
        return new BleRequestBody(null);
    }
}
