/*
 * Wraps one group, as given, alongside the inherited event time.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Group;

public class GroupAudioStateEvent extends BaseEvent
{
	private Group group;

	public GroupAudioStateEvent(Group group)
	{
		this.group = group;
	}

	public Group getGroup()
	{
		return this.group;
	}
}
