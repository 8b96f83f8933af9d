/*
 * A deferred request holding the client, the prepared request and the response converter. Nothing
 * is sent until enqueue is called. enqueue with a callback writes the request, and on success
 * converts the BleResponse before passing the result on; failures pass only their error code. Each
 * enqueue call writes the request again.
 */
package com.zaldemex.ble;

public class RequestCall<T> implements RequestHandler<T> {

    private final IBleClient bleClient;
    private final BleRequest bleRequest;
    private final Converter<BleResponse, T> converter;

    public RequestCall(IBleClient bleClient, BleRequest bleRequest, Converter<BleResponse, T> converter) {
        this.bleClient = bleClient;
        this.bleRequest = bleRequest;
        this.converter = converter;
    }

    @Override
    public void enqueue(final RequestCallback<T> callback) {
        bleClient.writeRequest(bleRequest, new BleCallback() {
            @Override
            public void onSuccess(BleResponse bleResponse) {
                // With a null callback the response is dropped without being converted.
                if (callback != null) {
                    final T value = converter.convert(bleResponse.getCmdId(), bleResponse);
                    callback.onSuccess(value);
                }
            }

            @Override
            public void onFailure(int errCode) {
                if (callback != null) {
                    callback.onFailure(errCode);
                }
            }
        });

    }

    @Override
    public void enqueue() {
        // Fire-and-forget: the client receives a null callback, so it gets no result handler.
        bleClient.writeRequest(bleRequest, null);
    }
}
