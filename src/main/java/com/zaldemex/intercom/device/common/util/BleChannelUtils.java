package com.zaldemex.intercom.device.common.util;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.zaldemex.intercom.device.common.constants.ChNumberConstants;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.ProtobufUtil;

/**
 * Converts channels between the device messages and FrequencyModel.
 * <p>
 * On the wire a sub-tone is one number: 0 for none, else (tone type + 1) << 8 plus the tone value
 * (the form CommonInterfaceImpUtils hands to Flutter); FrequencyModel keeps type and value apart.
 * Mi3 (type 14) channel names travel in GB2312, Mi3 Lite (35) names in UTF-8. The Lite (type 9)
 * numbers its 16 channels 1..16 on the wire and 0..15 in FrequencyModel.
 */
public class BleChannelUtils {

    /** Channel type of the fixed (remote) list; 2 is the custom list. */
    public static final int TYPE_REMOTE = 1;
    public static final int TYPE_CUSTOM = 2;

    //region tones

    /**
     * Packs type and value into the wire form. A value already above one byte is taken as packed.
     */
    public static int packTone(int type, int value) {
        if (value <= 0) {
            return 0;
        }
        if (value > 0xFF) {
            return value;
        }
        return ((type + 1) << 8) + value;
    }

    public static int toneType(int packed) {
        return packed <= 0 ? 0 : Math.max((packed >> 8) - 1, 0);
    }

    public static int toneValue(int packed) {
        return packed <= 0 ? 0 : packed & 0xFF;
    }

    //endregion

    //region Mi3 (14) and Mi3 Lite (35)

    public static FrequencyModel createMi3Channel(BleProtos.Frequency frequency) {
        FrequencyModel model = fromMi3(frequency);
        model.setChannelName(ProtobufUtil.byteString2GB2312(frequency.getName()));
        return model;
    }

    public static FrequencyModel createMi3LiteChannel(BleProtos.Frequency frequency) {
        FrequencyModel model = fromMi3(frequency);
        model.setChannelName(frequency.getName().toStringUtf8());
        return model;
    }

    public static BleProtos.Frequency toMi3ProtoChannel(FrequencyModel model) {
        BleProtos.Frequency.Builder builder = toMi3(model);
        if (!TextUtils.isEmpty(model.getChannelName())) {
            builder.setName(ProtobufUtil.string2BytesString(model.getChannelName()));
        }
        return builder.build();
    }

    public static BleProtos.Frequency toMi3LiteProtoChannel(FrequencyModel model) {
        BleProtos.Frequency.Builder builder = toMi3(model);
        if (!TextUtils.isEmpty(model.getChannelName())) {
            builder.setName(ByteString.copyFromUtf8(model.getChannelName()));
        }
        return builder.build();
    }

    private static FrequencyModel fromMi3(BleProtos.Frequency frequency) {
        FrequencyModel model = new FrequencyModel();
        model.setChannelSeq(frequency.getSeq());
        model.setChannelType(frequency.getType());
        model.setReceiveFreq(frequency.getRxFreq());
        model.setSendFreq(frequency.getTxFreq());
        model.setReceiveToneType(toneType(frequency.getRxCss()));
        model.setReceiveToneValue(toneValue(frequency.getRxCss()));
        model.setSendToneType(toneType(frequency.getTxCss()));
        model.setSendToneValue(toneValue(frequency.getTxCss()));
        return model;
    }

    private static BleProtos.Frequency.Builder toMi3(FrequencyModel model) {
        return BleProtos.Frequency.newBuilder()
                .setSeq(model.getChannelSeq())
                .setType(model.getChannelType())
                .setRxFreq(model.getReceiveFreq())
                .setTxFreq(model.getSendFreq())
                .setRxCss(packTone(model.getReceiveToneType(), model.getReceiveToneValue()))
                .setTxCss(packTone(model.getSendToneType(), model.getSendToneValue()));
    }

    //endregion

    //region Lite (9)

    /**
     * A channel the Lite answered with; seq 1..16 becomes channelSeq 0..15.
     */
    public static FrequencyModel createLiteChannel(LiteProtos.ChannelInfo info) {
        FrequencyModel model = new FrequencyModel();
        model.setChannelSeq(info.getSeq() - 1);
        model.setChannelType(TYPE_CUSTOM);
        model.setReceiveFreq(info.getRxFreq());
        model.setSendFreq(info.getTxFreq());
        model.setReceiveToneType(toneType(info.getRxCss()));
        model.setReceiveToneValue(toneValue(info.getRxCss()));
        model.setSendToneType(toneType(info.getTxCss()));
        model.setSendToneValue(toneValue(info.getTxCss()));
        return model;
    }

    /**
     * A channel as Flutter sends it (channelSeq already 1..16, tones packed or apart); null when
     * the model is null or its seq is outside 1..16.
     */
    public static LiteProtos.ChannelInfo toLiteProtoChannelByFlutter(FrequencyModel model) {
        if (model == null || model.getChannelSeq() < 1 || model.getChannelSeq() > ChNumberConstants.LITE_CUSTOM_CH_MAX) {
            return null;
        }
        return LiteProtos.ChannelInfo.newBuilder()
                .setSeq(model.getChannelSeq())
                .setRxFreq(model.getReceiveFreq())
                .setTxFreq(model.getSendFreq())
                .setRxCss(packTone(model.getReceiveToneType(), model.getReceiveToneValue()))
                .setTxCss(packTone(model.getSendToneType(), model.getSendToneValue()))
                .build();
    }

    //endregion
}
