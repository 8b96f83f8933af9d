/*
 * Pairs a numeric command id with a protobuf message, so a request can be identified by its id and
 * serialized to the message's wire bytes.
 */
package com.zaldemex.intercom.device.oldDevice.base;

import com.google.protobuf.Message;

//请求类
public class BaseCommand {
    private  final  int  mCmdId;
    private final Message mMessage;

    public BaseCommand(int cmdId, Message msg) {
        mCmdId = cmdId;
        mMessage = msg;
    }

    public int getCmdId() {
        return mCmdId;
    }

    public Message getMessage() {
        return mMessage;
    }

    //获取每个请求里消息体，消息体传的是data
    public byte[] toBytes() {
        // A null message serializes to an empty array instead of failing.
        if (mMessage != null) {
            return mMessage.toByteArray();
        }
        return new byte[0];
    }


    public void clear() {
        if (mMessage != null) {
            mMessage.toBuilder().clear();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(mMessage);
    }
}
