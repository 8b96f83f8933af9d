package com.zaldemex.intercom.device.mi3.models;

import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;

/**
 * The two channel slots of a Mi3 device: ch1 is the channel in use, ch2 the optional second
 * (listened) channel. A null model is an empty slot; on the wire an empty slot is a Frequency
 * without a seq.
 */
public class Mi3ChannelState {

    private FrequencyModel ch1Model;
    private FrequencyModel ch2Model;
    /** Set by set3LiteFrom: the slots hold type 35 channels. */
    private boolean lite3;

    public FrequencyModel getCh1Model() {
        return ch1Model;
    }

    public void setCh1Model(FrequencyModel ch1Model) {
        this.ch1Model = ch1Model;
    }

    public FrequencyModel getCh2Model() {
        return ch2Model;
    }

    public void setCh2Model(FrequencyModel ch2Model) {
        this.ch2Model = ch2Model;
    }

    /**
     * Fills both slots from a type 14 channel message.
     */
    public void setFrom(BleProtos.Channel channel) {
        lite3 = false;
        ch1Model = isSet(channel.hasCh1(), channel.getCh1()) ? BleChannelUtils.createMi3Channel(channel.getCh1()) : null;
        ch2Model = isSet(channel.hasCh2(), channel.getCh2()) ? BleChannelUtils.createMi3Channel(channel.getCh2()) : null;
    }

    /**
     * Fills both slots from a type 35 channel message.
     */
    public void set3LiteFrom(BleProtos.Channel channel) {
        lite3 = true;
        ch1Model = isSet(channel.hasCh1(), channel.getCh1()) ? BleChannelUtils.createMi3LiteChannel(channel.getCh1()) : null;
        ch2Model = isSet(channel.hasCh2(), channel.getCh2()) ? BleChannelUtils.createMi3LiteChannel(channel.getCh2()) : null;
    }

    private static boolean isSet(boolean has, BleProtos.Frequency frequency) {
        return has && frequency.getSeq() > 0;
    }

    /**
     * The channel message for these slots; an empty slot is sent as an empty Frequency.
     */
    public BleProtos.Channel toProtoChannel() {
        return BleProtos.Channel.newBuilder()
                .setCh1(toProto(ch1Model))
                .setCh2(toProto(ch2Model))
                .build();
    }

    private BleProtos.Frequency toProto(FrequencyModel model) {
        if (model == null) {
            return BleProtos.Frequency.newBuilder().build();
        }
        return lite3 ? BleChannelUtils.toMi3LiteProtoChannel(model) : BleChannelUtils.toMi3ProtoChannel(model);
    }
}
