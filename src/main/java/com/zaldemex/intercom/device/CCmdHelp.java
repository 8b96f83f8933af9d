/*
 * Static helpers that wrap plain arguments in new protobuf messages from CommonProtos and
 * MiNiProtos, covering key exchange, connection, device info, OTA and POC reset. Each call builds
 * its message independently and returns it, with no shared state and no required call order. Byte
 * arrays are copied into the message, so later changes to the caller's array don't reach it.
 */
package com.zaldemex.intercom.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.library.utils.Logger;

public class CCmdHelp {
    /**
     * 构建设备公钥
     *
     * @param publicKey 公钥
     */
    public static CommonProtos.PublicKey buildPublicKey(byte[] publicKey) {
        return CommonProtos.PublicKey.newBuilder()
                .setValue(ByteString.copyFrom(publicKey))
                .build();
    }

    /**
     * 构建连接设备信息
     */
    public static CommonProtos.ConnectInfo buildConnectInfo() {
        CommonProtos.ConnectInfo.Builder connectInfo = CommonProtos.ConnectInfo.newBuilder();
        // App type is fixed at 1 and the token field is left unset, so the logged hasToken reports
        // false.
        connectInfo.setAppType(1);
        Logger.d("连接设备信息", "APP_TYPE = 1");
        Logger.d("连接设备信息", "hasToken " + connectInfo.hasToken());
        return connectInfo.build();
    }

    /**
     * 构建带 token 的设备连接请求
     */
    public static CommonProtos.ConnectInfo buildConnectWithToken(byte[] token) {
        CommonProtos.ConnectInfo.Builder connectInfo = CommonProtos.ConnectInfo.newBuilder();
        // A null or zero-length token leaves the token field unset, so the result equals what
        // buildConnectInfo returns.
        if (token != null && token.length > 0) {
            connectInfo.setToken(ByteString.copyFrom(token));
        }
        connectInfo.setAppType(1);
        Logger.d("连接设备信息", "APP_TYPE = 1");
        Logger.d("连接设备信息", "hasTokenE = " + connectInfo.hasToken());
        return connectInfo.build();
    }

    /**
     * 请求设备信息
     */
    public static CommonProtos.DeviceInfo buildDeviceInfoQuery() {
        // A DeviceInfo with no fields set acts as the query.
        return CommonProtos.DeviceInfo.newBuilder().build();
    }

    /**
     * 构建设备配置更新请求
     */
    public static Message buildDeviceUpdateRequest(CommonProtos.DeviceInfo.Builder deviceproto) {
        // Whatever fields the caller set on the builder go into the message, and the builder can
        // still be changed and built again.
        return deviceproto.build();
    }

    /**
     * 构建Ota开始升级请求
     */
    public static CommonProtos.OtaInfo buildOtaStartRequest(int fileSize) {
        // The file size is sent as given, alongside the START state.
        return CommonProtos.OtaInfo.newBuilder()
                .setState(CommonProtos.OtaState.START)
                .setFSize(fileSize).build();
    }

    /**
     * 构建Ota升级结束请求
     */
    public static CommonProtos.OtaInfo buildOtaEndRequest() {
        // Only the END state is set, with no file size.
        return CommonProtos.OtaInfo.newBuilder()
                .setState(CommonProtos.OtaState.END)
                .build();
    }

    /**
     * 构建 POC 重启请求
     */
    public static MiNiProtos.PocResetState buildPocResetState(int resetState) {
        return MiNiProtos.PocResetState.newBuilder()
                .setResetState(resetState)
                .build();
    }
}
