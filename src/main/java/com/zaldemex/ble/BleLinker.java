/*
 * Turns an annotated service interface into a proxy whose methods either build requests or
 * register notify observers. create builds the proxy, and each call on it is dispatched by
 * annotation. A @RequestCommand method converts its single argument into a BleRequest and returns
 * a RequestCall that has not been sent. A @NotifyCommand method adds or removes an Observer on the
 * client, but only when that client is a BleClientDelegate. The Builder and constructor only store
 * the client and converter factory; connect, disconnect and the observable getters pass straight
 * through to the client.
 */
package com.zaldemex.ble;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.ble.annotations.NotifyCommand;
import com.zaldemex.ble.annotations.RequestCommand;
import com.zaldemex.ble.framework.ObservableConnect;
import com.zaldemex.ble.framework.ObservableData;
import com.zaldemex.ble.framework.Observer;
import com.zaldemex.ble.log.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.InvalidParameterException;

/**
 * <pre>
 *     desc   : 创建连接类[动态代理模式]
 * </pre>
 */
public class BleLinker {

    private static final String TAG = "BleClient";

    public static final class Builder {

        private IBleClient bleClient;
        private Converter.Factory factory;

        public Builder client(IBleClient bleClient) {
            this.bleClient = bleClient;
            return Builder.this;
        }

        public Builder convertFactory(Converter.Factory factory) {
            this.factory = factory;
            return Builder.this;
        }

        public BleLinker build() {
            // The fields are passed on as set; build checks neither of them.
            return new BleLinker(bleClient, factory);
        }
    }

    final Converter.Factory converterFactory;

    final IBleClient bleClient;

    public BleLinker(IBleClient bleClient, Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        this.bleClient = bleClient;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public IBleClient getBleClient() {
        return bleClient;
    }

    /**
     * Returns a dynamic proxy over the service interface. Every interface call on it is routed to
     * invoke below; equals, hashCode and toString are answered by the proxy itself. Classes are
     * rejected because Proxy can only implement interfaces.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("only accept interface: " + service);
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Inside this anonymous class `this` is the InvocationHandler, so hashCode,
                // toString and the other Object methods run against the handler, while equals is
                // decided by reference identity with the proxy.
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    return method.invoke(this, args);
                }
                return BleLinker.this.invoke(method, args);
            }
        });
    }

    private Object invoke(Method method, Object[] args) {
        method.getGenericReturnType();
        RequestCommand requestCommand = method.getAnnotation(RequestCommand.class);
        NotifyCommand notifyCommand = method.getAnnotation(NotifyCommand.class);
        // RequestCommand is checked first, so a method carrying both annotations is treated as a
        // request.
        if (requestCommand != null) {
            if (args.length != 1) {
                Logger.e(TAG, "The number of parameters must be 1");
                throw new InvalidParameterException("The number of parameters must be 1");
            }
            int requestCmdId = requestCommand.requestCmdId();
            // The request converter turns the single argument into a BleRequestBody for this
            // command id. Only its data bytes are kept, and they are paired with the same id in
            // the BleRequest.
            BleRequestBody request = (BleRequestBody) ((Converter) converterFactory.requestBodyConverter()).convert(requestCmdId, args[0]);
            Converter responseConverter = converterFactory.responseBodyConverter();
            BleRequest bleRequest = new BleRequest(requestCmdId, request.getData());
            // Nothing is written yet; the caller must call enqueue on the returned object. The
            // interface method's return type must accept a RequestCall, or the proxy call fails
            // with a ClassCastException.
            return new RequestCall<>(bleClient, bleRequest, responseConverter);
        } else if (notifyCommand != null) {
            if (args.length != 2) {
                Logger.e(TAG, "observe event number of parameters must be 2");
                throw new InvalidParameterException("observe event number of parameters must be 2");
            }
            final Object observer = args[0];
            final Object observable = args[1];
            // Notify methods must take (Observer, Boolean) in that order; the Boolean chooses
            // between registering and unregistering.
            if (!(observer instanceof Observer) || !(observable instanceof Boolean)) {
                throw new InvalidParameterException("two parameter error");
            }
            final int notifyCmdId = notifyCommand.notifyCmdId();
            // When the client is not a BleClientDelegate the call does nothing, with no error.
            if (bleClient instanceof BleClientDelegate) {
                BleClientDelegate clientDelegate = (BleClientDelegate) bleClient;
                clientDelegate.observeEvent(notifyCmdId, (Observer<?>) observer, (boolean) observable);
            }
            // For a void interface method the proxy ignores this return value.
            return void.class;
        } else {
            // Any interface method without either annotation fails here when called.
            throw new RuntimeException("invalid method");
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return bleClient.getBluetoothDevice();
    }

    public void connect(BluetoothDevice bluetoothDevice) {
        bleClient.connectDevice(bluetoothDevice);
    }

    public void disconnect() {
        bleClient.disconnectDevice();
    }

    /**
     * Returns null unless the client is a BleClientDelegate; getObservableConnect follows the same
     * rule.
     */
    public ObservableData getObservableData() {
        if (bleClient instanceof BleClientDelegate) {
            BleClientDelegate clientDelegate = (BleClientDelegate) bleClient;
            return clientDelegate.getObservableData();
        }
        return null;
    }

    public ObservableConnect getObservableConnect() {
        if (bleClient instanceof BleClientDelegate) {
            BleClientDelegate clientDelegate = (BleClientDelegate) bleClient;
            return clientDelegate.getObservableConnect();
        }
        return null;
    }
}
