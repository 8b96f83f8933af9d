/*
 * Builds the protobuf messages the Mi3 handshake sends: the client public key for key exchange,
 * the connect request with an optional token, and an empty device info message used as a query.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

import com.google.protobuf.ByteString;
import com.zaldemex.intercom.protos.BleProtos;

public class CmdHelper {
    public static BleProtos.PublicKey buildPublicKey(byte[] key) {
        return BleProtos.PublicKey.newBuilder()
                .setValue(ByteString.copyFrom(key))
                .build();
    }

    public static BleProtos.ConnectInfo buildConnectInfo(byte[] token) {
        BleProtos.ConnectInfo.Builder builder = BleProtos.ConnectInfo.newBuilder();
        // A null token, as after a disconnect, leaves the token field unset instead of failing.
        if (token != null) {
            builder.setToken(ByteString.copyFrom(token));
        }
        return builder.build();
    }

    public static BleProtos.DeviceInfo buildDeviceInfoQuery() {
        return BleProtos.DeviceInfo.newBuilder().build();
    }
}
