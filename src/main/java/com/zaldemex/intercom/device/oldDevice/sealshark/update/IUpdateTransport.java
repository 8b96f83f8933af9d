/*
 * Steps of an update transfer: request, offset-driven data sends, finish and restart, plus
 * progress and acknowledgement tracking.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.update;

interface IUpdateTransport {

	void init(String filePath, int version);

	boolean hasNext(int respOffset);

	boolean sendUpdateRequest(); //发送升级请求

	boolean sendData(int respOffset); //发送升级数据

	boolean sendFinish(); //发送升级结束

	boolean sendRestart();

	int getCurrentPercent(int offset);

	boolean isResending();

	void notifyReceivedAck(int offset);

	void release();
}
