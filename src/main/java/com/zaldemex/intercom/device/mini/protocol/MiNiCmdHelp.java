/*
 * Static factories that build the protobuf messages sent to a MiNi device: connect info with an
 * optional token, an empty device-info query, reset and bond states, OTA start and end markers, a
 * share-location flag and a location update. No method keeps state between calls. Each one fills a
 * fresh builder, or one the caller supplies, and returns the built message, so any returned
 * message can be handed straight to the sending layer.
 */
package com.zaldemex.intercom.device.mini.protocol;

import com.blankj.utilcode.util.LogUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;

/**
 * <p>
 * 创建 MiNi 消息的 PB 实体类
 *
 * 将要发送的消息 的 协议参数 和命令参数送入命令体中，返回被编码的命令实体
 *
 */
public class MiNiCmdHelp {

    /**
     * 配置连接信息
     *
     * @param token token
     * @return ConnInfo
     */
    public static CommonProtos.ConnectInfo buildConnectWithToken(byte[] token) {
        CommonProtos.ConnectInfo.Builder builder = CommonProtos.ConnectInfo.newBuilder();
        // A null or zero-length token leaves the token field unset, so the receiver sees
        // hasToken() as false instead of an empty token.
        if (token != null && token.length > 0) {
            // ByteString.copyFrom copies the bytes, so later changes to the caller's array do not
            // alter the message.
            builder.setToken(ByteString.copyFrom(token));
        }
        LogUtils.d("builder builder.hasToken() " + builder.hasToken());
        LogUtils.d("builder builder.getToken() " + builder.getToken());
        return builder.build();
    }

    /**
     * 前端获取 MiNi 设备信息类
     *
     * @return DeviceInfo
     */
    public static MiNiProtos.DeviceInfo buildDeviceInfoQuery() {
        // A DeviceInfo with no fields set is sent as the query body; the device is expected to
        // answer with a filled one.
        return MiNiProtos.DeviceInfo.newBuilder().build();
    }

    /**
     * 返回复位状态类
     *
     * @param resetState 复位状态
     * @return PocResetState
     */
    public static MiNiProtos.PocResetState buildPocResetState(int resetState) {
        return MiNiProtos.PocResetState.newBuilder().setResetState(resetState).build();
    }

    /**
     * 配对状态 buildBondRequest
     *
     * @return BondInfo
     */
    public static MiNiProtos.PocBondInfo buildBondRequest(int status) {
        return MiNiProtos.PocBondInfo.newBuilder().setBondState(status).build();
    }

    /**
     * 构建 OTA 开启状态
     *
     * @return OtaInfo
     */
    public static BleProtos.OtaInfo buildOtaStartRequest(int fileSize) {
        // Only the start message carries the file size; the end message below sets just the END
        // state.
        return BleProtos.OtaInfo.newBuilder().setState(BleProtos.OtaState.START).setFSize(fileSize).build();
    }

    /**
     * 构建 OTA 关闭状态
     *
     * @return OtaInfo
     */
    public static BleProtos.OtaInfo buildOtaEndRequest() {
        return BleProtos.OtaInfo.newBuilder().setState(BleProtos.OtaState.END).build();
    }

    /**
     * 位置共享的标识
     *
     * @param isOpenShareLoc 位置共享的标识
     * @return DeviceInfo
     */
    public static Message buildIsShareLocation(boolean isOpenShareLoc) {
        MiNiProtos.DeviceInfo.Builder builder = MiNiProtos.DeviceInfo.newBuilder();
        // The share flag is not a top-level field: it lives in a DeviceConfig that is built first
        // and then attached to a DeviceInfo as its config info.
        MiNiProtos.DeviceConfig.Builder deviceConfigInfo = MiNiProtos.DeviceConfig.newBuilder();
        deviceConfigInfo.setShareLocal(isOpenShareLoc);
        builder.setConfigInfo(deviceConfigInfo.build());
        return builder.build();
    }

    /**
     * 将地址转换成远端设备识别的类型
     *
     * @param position 位置
     * @return LocationInfo
     */
    public static Message buildLocationUpdateRequest(BeanUserLocation position) {
        MiNiProtos.LocationInfo.Builder locationInfo = MiNiProtos.LocationInfo.newBuilder();
        // The integer forms of longitude and latitude from the bean go straight into the message,
        // while altitude is passed as the bean returns it.
        locationInfo.setLongitude(position.getLongitudeInt());
        locationInfo.setLatitude(position.getLatitudeInt());
        locationInfo.setAltitude(position.getAltitude());
        // The coordinate type is always sent as the UTF-8 bytes of "GCJ02", whatever the position
        // bean holds.
        locationInfo.setCoordType(ByteString.copyFromUtf8("GCJ02"));
        return locationInfo.build();
    }

    /**
     * buildDeviceUpdateRequest
     *
     * @return DeviceInfo
     */
    public static Message buildDeviceUpdateRequest(MiNiProtos.DeviceInfo.Builder builder) {
        // The caller fills the builder beforehand; build() captures its current fields, and the
        // builder stays usable afterwards.
        return builder.build();
    }

}
