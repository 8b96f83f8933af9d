/*
 * Reports a history audio playback status for a sid; instances are made only through build.
 */
package com.ixlanex.et.notice.event;

public class HistoryAudioPlayEvent extends BaseEvent
{
	private long status;
	private long sid;

	private HistoryAudioPlayEvent(long status, long sid)
	{
		this.status = status;
		this.sid = sid;
	}

	public static HistoryAudioPlayEvent build(long status, long sid)
	{
		return new HistoryAudioPlayEvent(status, sid);
	}
	public long getSID()
	{
		return this.sid;
	}
	public long getStatus()
	{
		return this.status;
	}

	/**
	 * Any non-zero status counts as playing.
	 */
	public boolean isPlaying()
	{
		return this.status != 0;
	}
	@Override
	public String toString()
	{
		// Status 1 with sid 42 prints as /1|42.
		return "/"+this.status + "|" +this.sid;
	}
}
