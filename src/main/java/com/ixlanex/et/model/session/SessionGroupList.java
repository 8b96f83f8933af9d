/*
 * Holds an ordered list of groups tied to one account UID and lets callers walk it as a wrapping
 * cursor through the ETList methods. The UID comes from the constructor argument or, for the
 * collection and varargs constructors, from PocAccountManager at construction time. Lookups by gid
 * or current flag scan the list's own elements, whereas the static getGroupByGid asks
 * PocGroupManager instead. The cursor field and the watched-ID list are static, so every instance
 * shares them.
 */
package com.ixlanex.et.model.session;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.sl.model.list.IGroupList;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.slinterface.ETList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SessionGroupList extends ArrayList<Group> implements ETList<Group>, IGroupList
{
	private static final String TAG = "SessionGroupList";

	/**
	 * Guarded by its own monitor in isWatching; contains boxes the gid to Long for the comparison.
	 */
	private static List<Long> watchIDs = new ArrayList<>();

	public static Group getGroupByGid(long gid)
	{
		return PocGroupManager.instance().getGroup(gid);
	}

	public static boolean isWatching(long gid)
	{
		synchronized (watchIDs)
		{
			return watchIDs.contains(gid);
		}
	}

	private long uid;

	public SessionGroupList(long uid)
	{
		super();
		this.uid = uid;
	}

	/**
	 * Null or empty input yields an empty list, with the UID still taken from the account manager.
	 */
	public SessionGroupList(Collection<? extends Group> collection)
	{
		super();
		this.uid = PocAccountManager.instance().UID();
		if (collection != null && collection.size() > 0)
		{
			addAll(collection);
		}
	}

	public SessionGroupList(Group... groups)
	{
		super();
		this.uid = PocAccountManager.instance().UID();
		if (groups != null && groups.length > 0)
		{
			addAll(Arrays.asList(groups));
		}
	}

	public Account getAccount()
	{
		return Account.account();
	}

	/**
	 * Linear scan that returns the first element whose isCurrentGroup is true, or null when none
	 * matches or the list is empty.
	 */
	public Group getCurrentGroup()
	{
		for (Group group : this)
		{
			if (group.isCurrentGroup())
			{
				return group;
			}
		}
		return null;
	}

	public Group getGroup(long gid)
	{
		for (Group group : this)
		{
			if (group.getGid() == gid)
			{
				return group;
			}
		}
		return null;
	}

	public long getUID()
	{
		return this.uid;
	}

	@Override
	public Group startSelect()
	{
		return null;
	}

	/**
	 * Cursor shared by every instance; first, last, next and previous move it, while select leaves
	 * it alone.
	 */
	protected volatile static int index = 0;

	@Override
	public Group first()
	{
		if (size() == 0)
		{
			return null;
		}
		index = 0;
		return get(index);
	}

	@Override
	public Group last()
	{
		if (size() == 0)
		{
			return null;
		}
		index = size() - 1;
		return get(index);
	}

	@Override
	public int index()
	{
		return index;
	}

	@Override
	public Group next()
	{
		if (size() == 0)
		{
			return null;
		}
		// Wraps past the end: with size 3, index 2 becomes 3 and is reset to 0; a cursor left
		// beyond a list that has since shrunk also restarts at 0.
		index = index + 1;
		if (index >= size())
		{
			index = 0;
		}
		return get(index);
	}

	@Override
	public Group previous()
	{
		if (size() == 0)
		{
			return null;
		}
		index = index - 1;
		// The upper check covers a cursor left beyond a list that has since shrunk: with size 3,
		// index 5 becomes 4 and moves to 2, and index 0 becomes -1 and also wraps to 2.
		if (index < 0 || index >= size())
		{
			index = size() - 1;
		}
		return get(index);
	}

	/**
	 * Clamps rather than throws: with size 3, -2 yields element 0 and 7 yields element 2; the
	 * parameter shadows the static cursor, which stays unchanged.
	 */
	public Group select(int index)
	{
		if (size() > 0)
		{
			if (index < 0)
			{
				index = 0;
			}
			if (index >= size())
			{
				index = size() - 1;
			}
			return get(index);
		}
		return null;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(TAG);
		sb.append(">");
		sb.append("count:");
		sb.append(this.size());
		sb.append("/");
		sb.append("watchcount:");
		sb.append(watchIDs.size());
		sb.append("/");
		sb.append("uid:");
		sb.append(uid);

		return sb.toString();
	}

	public String toString(boolean details)
	{
		StringBuilder sb = new StringBuilder(toString());
		if (details)
		{
			for (Group gp : this)
			{
				sb.append("\n\t\r");
				sb.append(gp.toString());
			}
		}
		return sb.toString();
	}
}
