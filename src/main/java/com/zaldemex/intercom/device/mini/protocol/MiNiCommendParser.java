/*
 * Decodes the raw bytes received for a command id into a Commend that wraps the matching protobuf
 * message. The id alone selects the message type, and several ids share one type. Unknown ids and
 * malformed payloads are both logged and returned as a Commend with a null entity, so callers must
 * check the entity before using it.
 */
package com.zaldemex.intercom.device.mini.protocol;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.CommendParser;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.library.utils.Logger;

/**
 * MiNi command parser.
 * 解析收到的 命令体 的字节流，解析出 protobuf 数据实体类
 */
public class MiNiCommendParser implements CommendParser {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public MiNiCommendParser() {
    }

    @Override
    public Commend parseFrom(int cmdId, byte[] data) {
        GeneratedMessage entity = null;
        try {
            switch (cmdId) {
                // Ids 20003 and 20004 both decode as ConnectInfo, but 20002 decodes as a
                // PublicKey.
                case 20002:
                    entity = CommonProtos.PublicKey.parseFrom(data);
                    break;
                case 20003:
                    entity = CommonProtos.ConnectInfo.parseFrom(data);
                    break;
                case 20004:
                    entity = CommonProtos.ConnectInfo.parseFrom(data);
                    break;
                // These three ids share the DeviceInfo layout, and only the id tells them apart
                // for the caller.
                case 20011:
                case 20013:
                case 20014:
                    entity = MiNiProtos.DeviceInfo.parseFrom(data);
                    break;
                case 20091:
                    entity = MiNiProtos.PocResetState.parseFrom(data);
                    break;
                case 20071:
                case 20072:
                case 20073:
                    entity = MiNiProtos.LocationInfo.parseFrom(data);
                    break;
                default:
                    // Throwing inside the try sends unknown ids through the same catch as
                    // malformed bytes, so both end in a null-entity Commend.
                    throw new InvalidProtocolBufferException("Unknown commendId(" + cmdId + ")");
            }
            // Every case either assigns a parsed message or throws, so entity is non-null here.
            Logger.d(TAG, "parseFrom--> [ cmdId = " + cmdId + " ]\n" + entity.toString());
            return new Commend(cmdId, entity);
        } catch (InvalidProtocolBufferException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
        // Reached only after a failure; the id is kept so the caller can still tell which command
        // failed.
        return new Commend(cmdId, null);
    }

}
