/*
 * Callback for update acknowledgements, carrying success and offset, and for low-power reports.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.update;

public interface ISealSharkUpdateAckReceived {

    void processReceivedAck(boolean suc, int offset);

    void processReceivedLowPower();
}
