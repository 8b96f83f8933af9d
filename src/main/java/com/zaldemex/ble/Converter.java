/*
 * Turns a value into another form for a given command id. The Factory supplies the request and
 * response converters, and both return null unless overridden.
 */
package com.zaldemex.ble;

/**
 * <pre>
 *     desc   : 协议转换接口【数据格式化】
 * </pre>
 */
public interface Converter<F, T> {

    T convert(int cmdId, F value);

    abstract class Factory {

        public Converter<?, BleRequestBody> requestBodyConverter() {
            return null;
        }

        public Converter<BleResponseBody, ?> responseBodyConverter() {
            return null;
        }
    }
}
