/*
 * Names a group by gid and resolves its group, history and current-group flag on demand.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocHistoryManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.HistoryList;

public class HistoryEvent extends BaseEvent
{
	long gid;

	public HistoryEvent(long gid)
	{
		this.gid = gid;
	}

	public long getGid()
	{
		return gid;
	}

	/**
	 * Looked up at call time rather than when the event was built, so the result follows later
	 * changes in the manager, as do getHistory and isCurrentGroup.
	 */
	public Group getGroup()
	{
		return PocGroupManager.instance().getGroup(gid);
	}

	public HistoryList getHistory()
	{
		return PocHistoryManager.instance().getHistory(this.gid);
	}

	public boolean isCurrentGroup()
	{
		return PocGroupManager.instance().isCurrentGroup(this.gid);
	}

	@Override
	public String toString()
	{
		return "HistoryEvent" + "gid=" + gid;
	}
}
