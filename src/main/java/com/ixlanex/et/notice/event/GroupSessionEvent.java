/*
 * Describes a group session state or an invitation failure and lets the UI act on it. Normal
 * events take their inviter from the group's current session, while error events are built with an
 * explicit inviter and reason and set the error flag. The accept, refuse, stop and cancel methods
 * hand the event or its group to PocGroupManager, and the static helpers post events on the
 * default EventBus, normally only for session groups.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;
import com.ixlanex.et.utils.MyLog;

import org.greenrobot.eventbus.EventBus;

public class GroupSessionEvent extends BaseEvent
{
	private Group group;
	private User inviter;
	private boolean error;
	private int reason;
	private boolean is_on_created = false;

	public enum ERROR
	{
		NONE, NOT_SUPPORT, OFFLINE,BUSY,IGNORE,INVITE_DISABLE;

		/*
		 *  1:不支持
		 *  2:不在线
		 *  3:已在会话
		 */
		private static ERROR build(int reason)
		{
			// Codes 1 to 5 map to the named errors; 0 and any other value give NONE, e.g. 4 yields
			// IGNORE and 9 yields NONE.
			switch (reason)
			{
				case 1:
					return NOT_SUPPORT;
				case 2:
					return OFFLINE;
				case 3:
					return BUSY;
				case 4:
					return IGNORE;
				case 5:
					return INVITE_DISABLE;
				default:
					return NONE;
			}
		}
	}

	/**
	 * group must be non-null, since the inviter is looked up from its session immediately.
	 */
	public GroupSessionEvent(Group group)
	{
		this.group = group;
		this.inviter = PocAccountManager.instance().getUser(group.getGroupSession().getInviter());
		this.error = false;
	}

	private GroupSessionEvent(Group group, boolean is_on_created)
	{
		this.group = group;
		this.inviter = PocAccountManager.instance().getUser(group.getGroupSession().getInviter());
		this.error = false;
		this.is_on_created = is_on_created;
	}

	/**
	 * inviter may be null here; getInviter then falls back to the session's inviter.
	 */
	private GroupSessionEvent(Group group, User inviter, int reason)
	{
		this.group = group;
		this.inviter = inviter;
		this.reason = reason;
		this.error = true;
	}

	public boolean accept()
	{
		MyLog.e("GroupSessionEvent", "APPGG-accept UI同意会话");
		return PocGroupManager.instance().responseSession(this, true, 0);
	}

	/**
	 * Only the session owner can end it this way; for anyone else nothing is sent and false is
	 * returned.
	 */
	public boolean cancel()
	{
		MyLog.e("GroupSessionEvent", "APPGG-cancel");
		if (this.isMySession())
		{
			return this.stop();
		}
		return false;
	}

	public ERROR getErrorCode()
	{
		return ERROR.build(reason);
	}

	public Group getGroup()
	{
		return group;
	}
	/**
	 * Returns null without a group; otherwise the refuse reason recorded for the current account's
	 * UID.
	 */
	public Integer getMyResponse(){
		if (this.group != null){
			return PocGroupManager.instance().getRefuseReason(group.getGid(), PocAccountManager.instance().UID());
		}
		return null;
	}
	public Integer getRefuseReason(Member member){
		return PocGroupManager.instance().getRefuseReason(group.getGid(), member.getUid());
	}
	public Integer getRefuseReason(User user){
		return PocGroupManager.instance().getRefuseReason(group.getGid(), user.getUid());
	}
	public Integer getRefuseReason(long UID){
		return PocGroupManager.instance().getRefuseReason(group.getGid(), UID);
	}
	/**
	 * Lazily fills a null inviter from the group's current session and keeps it for later calls.
	 */
	public User getInviter()
	{
		if (this.inviter == null)
		{
			inviter = PocAccountManager.instance().getUser(group.getGroupSession().getInviter());
		}
		return inviter;
	}

	public int getReason()
	{
		return this.reason;
	}

	/**
	 * Read live from the group's session, not captured when the event was made.
	 */
	public int getStatus()
	{
		return this.group.getGroupSession().getStatus();
	}

	public boolean isError()
	{
		return this.error;
	}

	public boolean isMySession()
	{
		return this.group.getGroupSession().isMySession();
	}
	public boolean isOnCreated()
	{
		return this.is_on_created;
	}

	public boolean refuse(int reason)
	{
		MyLog.e("GroupSessionEvent", "APPGG-refuse UI拒绝会话reason--" + reason);
		return PocGroupManager.instance().responseSession(this, false, reason);
	}

	public boolean stop()
	{
		MyLog.e("GroupSessionEvent", "APPGG-stop()");
		return this.stop(0);
	}

	public boolean stop(int reason)
	{
		MyLog.e("GroupSessionEvent", "APPGG-stop停止会话reason--" + reason + "----" + (group != null ? group.getGid() : "gidNull"));
		return PocGroupManager.instance().stopSession(this.group, reason);
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("GroupSessionEvent{");
		sb.append("group=").append(group);
		sb.append(", inviter=").append(inviter);
		sb.append(", error=").append(error);
		sb.append(", reason=").append(reason);
		sb.append(", is_on_created=").append(is_on_created);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Events for null or non-session groups are dropped silently; the sticky post makes EventBus
	 * keep the latest one for later subscribers.
	 */
	public static void postSticky(GroupSessionEvent event)
	{
		if (event.getGroup() != null && event.getGroup().isSessionGroup())
		{
			EventBus.getDefault().postSticky(event);
		}
	}

	public static void post(Group group, boolean is_on_created)
	{
		if (group != null && group.isSessionGroup())
		{
			EventBus.getDefault().post(new GroupSessionEvent(group, is_on_created));
		}
	}

	public static void postSticky(Group group)
	{
		if (group != null && group.isSessionGroup())
		{
			EventBus.getDefault().postSticky(new GroupSessionEvent(group));
		}
	}

	/**
	 * Unlike the other helpers this posts without checking the group, so error events go out even
	 * for a null or non-session group.
	 */
	public static void postSticky(Group group, User inviter, int reason)
	{
		EventBus.getDefault().postSticky(new GroupSessionEvent(group, inviter, reason));
	}

}
