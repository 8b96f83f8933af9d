/*
 * Integer command codes for the lite device protocol. Each request code is paired with a response
 * code exactly one higher, for example 0x4E21 and 0x4E22. The two notify codes have no pair. The
 * values run without gaps from 0x4E21 to 0x4E38, so a new code needs a value outside this range to
 * stay unique.
 */
package com.zaldemex.intercom.device.lite.conts;

public interface CmdConsts {
    int LITE_ConnectRequest = 0x4E21;
    int LITE_ConnectResponse = 0x4E22;
    int LITE_DeviceParamQueryRequest = 0x4E23;
    int LITE_DeviceParamQueryResponse = 0x4E24;
    int LITE_DeviceParamUpdateRequest = 0x4E25;
    int LITE_DeviceParamUpdateResponse = 0x4E26;
    int LITE_ChannelQueryRequest = 0x4E27;
    int LITE_ChannelQueryResponse = 0x4E28;
    int LITE_ChannelStateQueryRequest = 0x4E29;
    int LITE_ChannelStateQueryResponse = 0x4E2A;
    /**
     * Has no request or response code of its own; the next pair continues at 0x4E2C.
     */
    int LITE_ChannelStateNotify = 0x4E2B;
    int LITE_ChannelUpdateRequest = 0x4E2C;
    int LITE_ChannelUpdateResponse = 0x4E2D;
    int LITE_UpgradeRequest = 0x4E2E;
    int LITE_UpgradeResponse = 0x4E2F;
    int LITE_UpgradeAckRequest = 0x4E30;
    int LITE_UpgradeAckReponse = 0x4E31;

    // 批量配置指令
    int LITE_BatchBrodCfgStartRequest = 0x4E32;
    int LITE_BatchBrodCfgStartResponse = 0x4E33;
    int LITE_BatchBrodCfgStopRequest = 0x4E34;
    int LITE_BatchBrodCfgStopResponse = 0x4E35;
    int LITE_BatchBrodFSKStateNotify = 0x4E36;

    // 登录事件指令
    int LITE_LoginRequest = 0x4E37;
    int LITE_LoginResponse = 0x4E38;
}
