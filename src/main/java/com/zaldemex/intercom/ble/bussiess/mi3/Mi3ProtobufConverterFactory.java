/*
 * Supplies converters that encode Mi3 request bodies as protobuf and decode response bodies
 * through Mi3ResponseBodyConverter, whose result callers cast to the message type expected for the
 * command. Each call returns a new converter.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

import com.zaldemex.ble.BleRequestBody;
import com.zaldemex.ble.BleResponseBody;
import com.zaldemex.ble.Converter;
import com.zaldemex.intercom.ble.bussiess.ProtobufRequestBodyConverter;

public class Mi3ProtobufConverterFactory extends Converter.Factory {

    public static Mi3ProtobufConverterFactory create() {
        return new Mi3ProtobufConverterFactory();
    }

    public Mi3ProtobufConverterFactory() {}

    @Override
    public Converter<?, BleRequestBody> requestBodyConverter() {
        return new ProtobufRequestBodyConverter<>();
    }

    @Override
    public Converter<BleResponseBody, ?> responseBodyConverter() {
        return new Mi3ResponseBodyConverter<>();
    }
}
