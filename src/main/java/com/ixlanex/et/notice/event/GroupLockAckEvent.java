/*
 * Pairs a group id with an integer result code in public fields.
 */
package com.ixlanex.et.notice.event;

/**
 * 群组锁定确认消息通知
 */
public class GroupLockAckEvent extends BaseEvent {

	public long gid;
	public int result;
	public GroupLockAckEvent(long gid,int result){
		this.gid = gid;
		this.result = result;
	}
}
