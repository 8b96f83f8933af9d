/*
 * Copies a decoded MitalkProtos.StateUpdate into a Serializable event holding the result, version,
 * mode, channel option and the two optional channel entries. Flags record which optional fields
 * were present in the message.
 */
package com.zaldemex.intercom.events;

import com.zaldemex.intercom.protos.MitalkProtos;

import java.io.Serializable;

public class StateUpdateEvent implements Serializable {
    private MitalkProtos.STATECODE result; /* 操作结果 */
    private int version; /* 版本号 */
    private MitalkProtos.STATEMODE stateMode; /* 对讲机模式 */
    private MitalkProtos.CHOPTION option; /* 通道选项 */
    private MitalkProtos.ChannelInfo ch1; /* 频道1内容 */  // optional
    private MitalkProtos.ChannelInfo ch2; /* 频道2内容 */  // optional
    private boolean ch1Flag;
    private boolean ch2Flag;
    private boolean stateModeFlag; // optional

    /**
     * Leaves every field null or false, so hasCh1 and hasCh2 report false.
     */
    public StateUpdateEvent() {

    }

    /**
     * Protobuf getters on an absent optional message field return a default instance rather than
     * null. The has-flags captured here are therefore the only way to tell a channel that was sent
     * from an empty one.
     */
    public StateUpdateEvent(MitalkProtos.StateUpdate stateUpdate) {
        this.version = stateUpdate.getVersion();
        this.result = stateUpdate.getResult();
        this.stateMode = stateUpdate.getStateMode();
        this.option = stateUpdate.getOption();
        this.ch1 = stateUpdate.getCh1();
        this.ch2 = stateUpdate.getCh2();
        ch1Flag = stateUpdate.hasCh1();
        ch2Flag = stateUpdate.hasCh2();
        stateModeFlag = stateUpdate.hasStateMode();
    }

    public MitalkProtos.CHOPTION getOption() {
        return option;
    }

    public MitalkProtos.STATECODE getResult() {
        return result;
    }

    public MitalkProtos.STATEMODE getStateMode() {
        return stateMode;
    }

    public MitalkProtos.ChannelInfo getCh1() {
        return ch1;
    }

    public MitalkProtos.ChannelInfo getCh2() {
        return ch2;
    }

    public boolean hasCh1() {
        return ch1Flag;
    }

    public boolean hasCh2() {
        return ch2Flag;
    }
}
