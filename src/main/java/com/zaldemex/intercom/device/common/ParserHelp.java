/*
 * Turns a raw payload into a protobuf message by choosing the message type from its command id. It
 * returns null both for an id it doesn't know and for a payload that fails to parse, so callers
 * must check for null.
 */
package com.zaldemex.intercom.device.common;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.library.utils.Logger;

/**
 * 数据解析处理器
 */

public class ParserHelp {

    public static Message commonMessage(int commendId, byte[] data) {
        Message message = null;
        try {
            // 20002 reads a PublicKey, 20003 and 20004 a ConnectInfo, and 20011, 20013 and 20014 a
            // DeviceInfo. Any other id matches no case and leaves message null.
            switch (commendId) {
                case 20002:
                    message = CommonProtos.PublicKey.parseFrom(data);

                    Logger.e("IFY", "PublicKey");

                    break;
                case 20003:
                case 20004:
                    message = CommonProtos.ConnectInfo.parseFrom(data);
                    Logger.e("IFY", "ConnectInfo");
                    break;
                case 20011:
                case 20013:
                case 20014:
                    message = CommonProtos.DeviceInfo.parseFrom(data);
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.e("IFY",e.getMessage(),e);
        }
        return message;
    }

}
