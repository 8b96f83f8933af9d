/*
 * Supplies the protobuf converters for the Lite protocol. Each call creates a new instance: a
 * ProtobufRequestBodyConverter for requests, or a LiteResponseBodyConverter that picks the message
 * type by command id.
 */
package com.zaldemex.intercom.ble.bussiess.lite;

import com.zaldemex.ble.BleRequestBody;
import com.zaldemex.ble.BleResponseBody;
import com.zaldemex.ble.Converter;
import com.zaldemex.intercom.ble.bussiess.ProtobufRequestBodyConverter;

public class LiteProtobufConverterFactory extends Converter.Factory {

    public static LiteProtobufConverterFactory create() {
        return new LiteProtobufConverterFactory();
    }

    @Override
    public Converter<?, BleRequestBody> requestBodyConverter() {
        return new ProtobufRequestBodyConverter<>();
    }

    @Override
    public Converter<BleResponseBody, ?> responseBodyConverter() {
        return new LiteResponseBodyConverter<>();
    }

}
