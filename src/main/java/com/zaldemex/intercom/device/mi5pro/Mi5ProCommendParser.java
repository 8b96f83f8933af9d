/*
 * Turns a command id and its raw bytes into a Commend holding the matching protobuf message. The
 * switch maps groups of ids onto one message type each; one id carries no payload, and unlisted
 * ids go to ParserHelp.commonMessage. A malformed payload or an id that nothing recognises is
 * logged and still yields a Commend, with a null message.
 */
package com.zaldemex.intercom.device.mi5pro;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.CommendParser;
import com.zaldemex.intercom.device.common.ParserHelp;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.Pro5Protos;
import com.zaldemex.library.utils.Logger;

public class Mi5ProCommendParser implements CommendParser {

    /**
     * Resolved from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public Commend parseFrom(int commendId, byte[] bytes) {
        Message message = null;
        try {
            // Ids that share a case share one message type. An empty byte array parses to that
            // type's default instance rather than failing.
            switch (commendId) {
                case 20031:
                case 20032:
                case 20034:
                    message = Pro5Protos.Channel.parseFrom(bytes);
                    break;
                case 20026:
                case 20027:
                case 20028:
                    message = Pro5Protos.Frequency.parseFrom(bytes);
                    break;
                case 20037:
                case 20038:
                case 20081:
                case 20082:
                    message = Pro5Protos.ContactInfo.parseFrom(bytes);
                    break;
                case 20041:
                case 20042:
                case 20083:
                case 20084:
                    message = Pro5Protos.RxGroupInfo.parseFrom(bytes);
                    break;
                case 20043:
                case 20044:
                    message = Pro5Protos.AddressBookInfo.parseFrom(bytes);
                    break;
                case 20046:
                case 20050:
                case 20051:
                    message = Pro5Protos.FrequencyList.parseFrom(bytes);
                    break;
                case 20047:
                case 20048:
                case 20049:
                case 20085:
                case 20086:
                    message = Pro5Protos.CustomFrequencyList.parseFrom(bytes);
                    break;
                case 20053:
                    message = Pro5Protos.ImportConfigFile.parseFrom(bytes);
                    break;
                case 20061:
                case 20062:
                    message = CommonProtos.OtaInfo.parseFrom(bytes);
                    break;
                case 20071:
                case 20072:
                case 20073:
                    message = Pro5Protos.LocationInfo.parseFrom(bytes);
                    break;
                // Leaves message null, so the result is a Commend without a parsed payload and the
                // bytes are never read.
                case 20074:
                    // no payload
                    break;
                default:
                    // When ParserHelp also has no mapping it returns null, which is turned into an
                    // InvalidProtocolBufferException so an unknown id takes the same logging path
                    // as malformed bytes.
                    message = ParserHelp.commonMessage(commendId, bytes);
                    if (message == null) {
                        throw new InvalidProtocolBufferException("Unknown commendId(" + commendId + ")");
                    }
                    break;
            }
            if (message != null) {
                Logger.d(TAG, "parseFrom--> [ cmdId = " + commendId + " ]\n" + message.toString());
            }
            return new Commend(commendId, message);
        } catch (InvalidProtocolBufferException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
        return new Commend(commendId, message);
    }
}
