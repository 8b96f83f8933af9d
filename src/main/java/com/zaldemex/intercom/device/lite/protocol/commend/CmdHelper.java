/*
 * Builds the protobuf request messages for the device's connect, login, channel, device-parameter,
 * OTA and batch-config exchanges. The methods are stateless static factories, and every message
 * they build carries the same VERSION value. Each device-parameter update fills exactly one
 * DevInfo field, then passes that builder to the private buildDeviceParamRequest, which wraps it
 * in a versioned DevRequest.
 */
package com.zaldemex.intercom.device.lite.protocol.commend;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.library.utils.StringUtils;

public class CmdHelper {

    /**
     * Written into the version field of every request built here, so changing it changes all of
     * them at once.
     */
    private static final int VERSION = 1;

    public static Message buildConnectRequest(String address) {
        LiteProtos.ConnectRequest.Builder builder = LiteProtos.ConnectRequest.newBuilder()
                .setAppType(LiteProtos.APP_TYPE.FY_APP)
                .setVersion(VERSION);
        // When StringUtils.isEmpty reports the address empty, no device id is set. Otherwise it
        // must be a decimal integer: "007" gives 7, and "12a" makes Integer.parseInt throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(address)) {
            builder.setDeviceId(Integer.parseInt(address));
        }
        return builder.build();
    }

    /**
     * Parses customId the same way as the address in the other overload. The key goes in only when
     * ByteUtils.isEmpty rejects it as empty, and ByteString.copyFrom copies the bytes, so later
     * edits to pubKey do not reach the message.
     */
    public static LiteProtos.ConnectRequest buildConnectRequest(String customId, byte[] pubKey) {
        LiteProtos.ConnectRequest.Builder builder = LiteProtos.ConnectRequest.newBuilder()
                .setAppType(LiteProtos.APP_TYPE.FY_APP)
                .setVersion(VERSION);
        if (!StringUtils.isEmpty(customId)) {
            builder.setDeviceId(Integer.parseInt(customId));
        }
        if (!ByteUtils.isEmpty(pubKey)) {
            builder.setPublicKey(ByteString.copyFrom(pubKey));
        }
        return builder.build();
    }

    public static LiteProtos.LoginRequest buildLoginRequest(byte[] token) {
        LiteProtos.LoginRequest.Builder builder = LiteProtos.LoginRequest.newBuilder()
                .setVersion(VERSION);
        // A null or zero-length token leaves the token field unset rather than failing.
        if (token != null && token.length > 0) {
            builder.setToken(ByteString.copyFrom(token));
        }
        return builder.build();
    }

    public static LiteProtos.ChannelInfoRequest buildQueryChannelRequestBySeq(int seq) {
        LiteProtos.ChannelInfoRequest.Builder builder = LiteProtos.ChannelInfoRequest.newBuilder();
        // Frequencies and tones are all zero, so only seq carries information.
        // buildUpdateChannelRequest(seq, 0, 0, 0, 0) yields the same field values.
        builder.setVersion(VERSION)
                .setChannelInfo(LiteProtos.ChannelInfo.newBuilder()
                        .setRxFreq(0)
                        .setTxFreq(0)
                        .setRxCss(0)
                        .setTxCss(0)
                        .setSeq(seq));
        return builder.build();
    }

    public static LiteProtos.ChannelInfoRequest buildQueryChannelRequest() {
        LiteProtos.ChannelInfoRequest.Builder builder = LiteProtos.ChannelInfoRequest.newBuilder();
        // Unlike the by-seq query, this sends no ChannelInfo at all, only the version.
        builder.setVersion(VERSION);
        return builder.build();
    }

    /**
     * The tone arguments map to the CSS fields: rxTone goes to RxCss and txTone goes to TxCss.
     */
    public static LiteProtos.ChannelInfoRequest buildUpdateChannelRequest(int seq, int rxFreq, int rxTone, int txFreq, int txTone) {
        LiteProtos.ChannelInfo.Builder channelInfo =
                LiteProtos.ChannelInfo.newBuilder().setSeq(seq)
                        .setRxFreq(rxFreq)
                        .setRxCss(rxTone)
                        .setTxFreq(txFreq)
                        .setTxCss(txTone);

        return LiteProtos.ChannelInfoRequest.newBuilder()
                .setVersion(VERSION)
                .setChannelInfo(channelInfo)
                .build();
    }

    /**
     * Sends the caller's ChannelInfo as given, without checking or changing its fields.
     */
    public static LiteProtos.ChannelInfoRequest buildUpdateChannelRequest(LiteProtos.ChannelInfo channelInfo) {
        return LiteProtos.ChannelInfoRequest.newBuilder()
                .setVersion(VERSION)
                .setChannelInfo(channelInfo)
                .build();
    }

    public static LiteProtos.DevRequest buildQueryDeviceParamRequest() {
        LiteProtos.DevRequest.Builder builder = LiteProtos.DevRequest.newBuilder();
        // Carries no DevInfo, which separates this query from the update requests below.
        builder.setVersion(VERSION);
        return builder.build();
    }

    public static LiteProtos.DevRequest buildUpdateSqRequest(int sq) {
        return buildDeviceParamRequest(LiteProtos.DevInfo.newBuilder().setSq(sq));
    }

    /**
     * The boolean becomes SWITCH.ON or SWITCH.OFF. The polite, boot-voice and key-voice builders
     * map their flag the same way.
     */
    public static LiteProtos.DevRequest buildUpdateVoxRequest(boolean isSwitchOpen) {
        return buildDeviceParamRequest(
                LiteProtos.DevInfo.newBuilder().setVox(isSwitchOpen ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
        );
    }

    public static LiteProtos.DevRequest buildUpdateBandRequest(int band) {
        return buildDeviceParamRequest(LiteProtos.DevInfo.newBuilder().setBand(band));
    }

    public static LiteProtos.DevRequest buildUpdatePoliteRequest(boolean isSwitchOpen) {
        return buildDeviceParamRequest(
                LiteProtos.DevInfo.newBuilder().setPolite(isSwitchOpen ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
        );
    }

    public static LiteProtos.DevRequest buildUpdateLangTypeRequest(LiteProtos.LANGUAGE_TYPE langType) {
        return buildDeviceParamRequest(LiteProtos.DevInfo.newBuilder().setLangType(langType));
    }

    public static LiteProtos.DevRequest buildUpdateBootVoiceRequest(boolean isSwitchOpen) {
        return buildDeviceParamRequest(
                LiteProtos.DevInfo.newBuilder().setBootVoice(isSwitchOpen ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
        );
    }

    public static LiteProtos.DevRequest buildUpdateKeyVoiceRequest(boolean isSwitchOpen) {
        return buildDeviceParamRequest(
                LiteProtos.DevInfo.newBuilder().setKeyVoice(isSwitchOpen ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
        );
    }

    public static LiteProtos.DevRequest buildUpdateNameRequest(String name) {
        // The name is encoded as UTF-8, so a character outside ASCII takes more than one byte; for
        // example, "é" becomes two bytes.
        return buildDeviceParamRequest(LiteProtos.DevInfo.newBuilder().setName(ByteString.copyFromUtf8(name)));
    }

    /**
     * Receives a builder that has one field set and calls setDevInfo on it, so the DevInfo is
     * built inside this request.
     */
    private static LiteProtos.DevRequest buildDeviceParamRequest(LiteProtos.DevInfo.Builder devInfo) {
        return LiteProtos.DevRequest.newBuilder()
                .setVersion(VERSION)
                .setDevInfo(devInfo)
                .build();
    }

    /**
     * Sets only the command START and the file type MCU_UPLOAD_FILE. No file content or size is
     * set here.
     */
    public static LiteProtos.OtaRequest buildOtaRequest() {
        return LiteProtos.OtaRequest.newBuilder()
                .setVersion(VERSION)
                .setFCmd(LiteProtos.OtaRequest.FILE_CMD.START)
                .setFType(LiteProtos.OtaRequest.FILE_TYPE.MCU_UPLOAD_FILE)
                .build();
    }

    /**
     * Carries only the version and no configuration fields.
     */
    public static LiteProtos.BatchBrodCfgRequest buildBatchConfigRequest() {
        return LiteProtos.BatchBrodCfgRequest.newBuilder()
                .setVersion(VERSION)
                .build();
    }

}
