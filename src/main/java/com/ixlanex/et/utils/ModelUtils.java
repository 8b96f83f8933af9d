/*
 * Holds two groups of static helpers for the model types: debug dumps to the Android log, and
 * converters that turn arrays or collections of users, members, groups and invitations into id
 * arrays, account arrays or comma-separated id strings. Every log method does nothing until
 * switchLog has turned the shared ENABLE flag on, and each call flips it. The converters return
 * null for null or empty input, except memberListToUIDString, uidArrayToString and
 * uidStringArrayToString, which return an empty string.
 */
package com.ixlanex.et.utils;

import android.util.Log;

import com.ixlanex.et.model.ContactInvitation;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupInvitation;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.Notes;
import com.ixlanex.et.model.User;

import java.util.Collection;
import java.util.Set;

public final class ModelUtils
{
	/**
	 * Starts false, so no log method prints anything until switchLog is called once.
	 */
	private static boolean ENABLE = false;

	public static void switchLog()
	{
		// Toggles rather than sets, so two calls restore the previous state.
		ENABLE = !ENABLE;
		Log.i("ModelUtils", "switchLog: " + ENABLE);
	}

	public static void log(String tag, ContactInvitation... contacts)
	{
		if (!ENABLE)
			return;
		// A null array is reported as "null" instead of a count; each item goes out at error level
		// between info-level ruler lines.
		Log.d(tag, "ContactInvitation.size=" + (contacts == null ? "null" : contacts.length));
		Log.i(tag, "===================================================================");
		if (contacts != null)
			for (ContactInvitation contact : contacts)
				Log.e(tag, "contact.invite = " + contact);
		Log.i(tag, "===================================================================");
	}

	public static void log(String tag, GroupInvitation... groups)
	{
		if (!ENABLE)
			return;
		Log.d(tag, "GroupInvitation.size=" + (groups == null ? "null" : groups.length));
		Log.i(tag, "===================================================================");
		if (groups != null)
			for (GroupInvitation group : groups)
				Log.e(tag, "group.invite = " + group);
		Log.i(tag, "===================================================================");
	}

	public static void log(String tag, User... users)
	{
		if (!ENABLE)
			return;
		Log.d(tag, "users.size=" + (users == null ? "null" : users.length));
		Log.i(tag, "===================================================================");
		if (users != null)
			for (User user : users)
				Log.e(tag, "user = " + user);
		Log.i(tag, "===================================================================");
	}

	/**
	 * Unlike the invitation and user overloads, the count is printed inside the rulers and only
	 * when the array is not null.
	 */
	public static void log(String tag, Member... members)
	{
		if (!ENABLE)
			return;
		Log.i(tag, "===================================================================");
		if (members != null)
		{
			Log.d(tag, " size=" + members.length);
			for (Member member : members)
				Log.e(tag, "item = " + member);
		}
		else
		{
			Log.d(tag, " size = null");
		}
		Log.i(tag, "===================================================================");
	}

	/**
	 * Passing one null String makes Java build a one-element array, so this prints size=1 and "str
	 * = null"; strs itself is null only when a null String[] is passed.
	 */
	public static void log(String tag, String... strs)
	{
		if (!ENABLE)
			return;
		Log.i(tag, "===================================================================");
		if (strs != null)
		{
			Log.d(tag, " size=" + strs.length);
			for (String str : strs)
				Log.e(tag, "str = " + str);
		}
		else
		{
			Log.d(tag, " size = null");
		}
		Log.i(tag, "===================================================================");
	}

	/**
	 * Takes the list before the tag, the reverse of the varargs overloads.
	 */
	public static void log(MemberList memberList, String tag)
	{
		if (!ENABLE)
			return;
		if (null == memberList)
		{
			Log.i(tag, "memberlist is null");
		}
		else if (memberList.size() > 0)
		{
			Log.i(tag, "memberlist.size=" + memberList.size());
			// The in, on and off lines print getInGroupCount, getOutGroupCount and getOfflineCount
			// in that order.
			Log.i(tag, "memberlist.in.size=" + memberList.getInGroupCount());
			Log.i(tag, "memberlist.on.size=" + memberList.getOutGroupCount());
			Log.i(tag, "memberlist.off.size=" + memberList.getOfflineCount());
			Log.i(tag, "===================================================================");
			for (int i = 0; i < memberList.size(); i++)
			{
				Log.i(tag, "" + (memberList.get(i)));
			}
			Log.i(tag, "===================================================================");
			Log.i(tag, "===================================================================");
		}
		else
		{
			Log.i(tag, "memberlist.size=0");
		}
	}

	public static void log(String tag, Notes... notes)
	{
		if (!ENABLE)
			return;
		Log.d(tag, "notes.size=" + (notes == null ? "null" : notes.length));
		Log.i(tag, "===================================================================");
		if (notes != null)
			for (Notes n : notes)
				Log.e(tag, "notes.value = " + n);
		Log.i(tag, "===================================================================");
	}

	public static void log(String tag, Group... groups)
	{
		if (!ENABLE)
			return;
		Log.i(tag, "===================================================================");
		if (groups != null)
		{
			Log.d(tag, " size=" + groups.length);
			for (Group group : groups)
				Log.e(tag, "group = " + group);
		}
		else
		{
			Log.d(tag, " size = null");
		}
		Log.i(tag, "===================================================================");
	}

	/**
	 * The message reads "onGroupList" whatever the caller.
	 */
	public static void log(String tag, long... gids)
	{
		if (!ENABLE)
			return;
		Log.d(tag, "onGroupList: groups.size=" + (gids == null ? "null" : gids.length));
		Log.i(tag, "===================================================================");
		if (gids != null)
			for (long gid : gids)
				Log.e(tag, "gid = " + gid);
		Log.i(tag, "===================================================================");

	}

	public static void log(ContactList contactList, String tag)
	{
		if (!ENABLE)
			return;
		if (contactList == null)
		{
			Log.i(tag, "contactList is null");
		}
		else if (contactList.size() > 0)
		{
			Log.i(tag, "===================================================================");
			Log.i(tag, "contactList.size=" + contactList.size());
			for (int i = 0; i < contactList.size(); i++)
			{
				Log.i(tag, contactList.get(i).toString());
			}
			Log.i(tag, "===================================================================");
			Log.i(tag, "===================================================================");
		}
		else
		{
			Log.i(tag, "contactList.size=0");
		}
	}

	public static void log(String tag, GroupList groups)
	{
		if (!ENABLE)
			return;
		Log.i(tag, "===================================================================");
		if (groups != null)
		{
			Log.d(tag, "groups.size=" + groups.size());
			// The for-each needs GroupList to be Iterable over Group.
			for (Group group : groups)
				Log.e(tag, "group = " + group);
		}
		else
		{
			Log.d(tag, "groups.size = null");
		}
		Log.i(tag, "===================================================================");
	}

	/**
	 * Unboxes each Long in the set's iteration order, e.g. a set iterating 5 then 9 gives [5, 9];
	 * a null element throws NullPointerException on unboxing.
	 */
	public static long[] SetToIDArray(Set<Long> uids)
	{
		if (uids != null && uids.size() > 0)
		{
			long[] ids = new long[uids.size()];
			int i = 0;
			for (long uid : uids)
			{
				ids[i] = uid;
				i += 1;
			}
			return ids;
		}
		else
		{
			return null;
		}
	}

	public static long[] UsersToUidArray(User... users)
	{
		if (users != null && users.length > 0)
		{
			long[] uids = new long[users.length];
			for (int i = 0; i < users.length; i++)
				uids[i] = users[i].getUid();
			return uids;
		}
		else
		{
			return null;
		}
	}

	public static long[] GroupsToGidArray(Group... groups)
	{
		if (groups != null && groups.length > 0)
		{
			long[] gids = new long[groups.length];
			for (int i = 0; i < groups.length; i++)
				gids[i] = groups[i].getGid();
			return gids;
		}
		else
		{
			return null;
		}
	}

	public static String[] UsersToAccountArray(User... users)
	{
		if (users != null && users.length > 0)
		{
			String[] accounts = new String[users.length];
			for (int i = 0; i < accounts.length; i++)
				accounts[i] = users[i].getAccount();
			return accounts;
		}
		return null;
	}

	public static String[] MembersToAccountArray(Member... members)
	{
		if (members != null && members.length > 0)
		{
			String[] accounts = new String[members.length];
			for (int i = 0; i < accounts.length; i++)
				accounts[i] = members[i].getUser().getAccount();
			return accounts;
		}
		return null;
	}

	public static long[] MembersToUidArray(Member... members)
	{
		if (members != null && members.length > 0)
		{
			long[] uids = new long[members.length];
			for (int i = 0; i < members.length; i++)
				uids[i] = members[i].getUid();
			return uids;
		}
		return null;
	}

	public static String MembersToUidString(Member... members)
	{
		if (members != null && members.length > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < members.length; i++)
			{
				// Appends "uid," for each member and then drops the last comma: uids 3 and 7 give
				// "3,7".
				sb.append(members[i].getUid()).append(",");
			}
			return sb.substring(0, sb.length() - 1);
		}
		return null;
	}

	public static String UsersToUidString(User... users)
	{
		if (users != null && users.length > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < users.length; i++)
			{
				sb.append(users[i].getUid()).append(",");
			}
			return sb.substring(0, sb.length() - 1);
		}
		return null;
	}

	/**
	 * This Collection overload reads getInviteId, while the varargs overload below reads the
	 * invite_id field directly.
	 */
	public static long[] GroupInvitationToIDArray(Collection<GroupInvitation> list)
	{
		if (list != null && list.size() > 0)
		{
			long[] ids = new long[list.size()];
			int i = 0;
			for (GroupInvitation invitation : list)
			{
				ids[i] = invitation.getInviteId();
				i += 1;
			}
			return ids;
		}
		else
		{
			return null;
		}
	}

	public static long[] GroupInvitationToIDArray(GroupInvitation... list)
	{
		if (list != null && list.length > 0)
		{
			long[] ids = new long[list.length];
			for (int i = 0; i < list.length; i++)
			{
				ids[i] = (list[i]).invite_id;
			}
			return ids;
		}
		else
		{
			return null;
		}
	}

	public static long[] ContactInvitationToIDArray(ContactInvitation... list)
	{
		if (list != null && list.length > 0)
		{
			long[] ids = new long[list.length];
			for (int i = 0; i < list.length; i++)
			{
				ids[i] = (list[i]).invite_id;
			}
			return ids;
		}
		else
		{
			return null;
		}
	}

	/**
	 * A null or empty list gives "" rather than null.
	 */
	public static String memberListToUIDString(MemberList ml)
	{
		if (ml != null && ml.size() > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < ml.size(); i++)
			{
				sb.append(ml.get(i).getUid()).append(",");
			}
			return sb.substring(0, sb.length() - 1);
		}
		return "";
	}

	public static String uidArrayToString(long... ids)
	{
		if (ids != null && ids.length > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (long id : ids)
			{
				// Ids 12 and 40 become "12,40".
				sb.append(id).append(",");
			}
			return sb.substring(0, sb.length() - 1);
		}
		return "";
	}


	public static String uidStringArrayToString(String... ids)
	{
		if (ids != null && ids.length > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (String id : ids)
			{
				// A null element is appended as the text "null".
				sb.append(id).append(",");
			}
			return sb.substring(0, sb.length() - 1);
		}
		return "";
	}
}
