/*
 * Callbacks a business layer receives for connect and key-exchange replies, link-up and errors.
 */
package com.zaldemex.intercom.ble;

import com.zaldemex.blelib.command.Commend;

public interface IBleBusinessCallBack {

    void connectDeviceResponse(Commend commend);

    void exchangeKeyResponse(Commend commend);

    void bleConnected();

    void error(int errorType);

}
