/*
 * Tracks real-time location sharing within the current group and reports this device's positions
 * through CoreEngine. locationShareGroup marks the group this device shares in and is set or
 * cleared only by setLocationShare(Group, boolean) after a successful engine call.
 * locationShareList holds the latest SLocation of each sharing member, filled and pruned by
 * onNotifyChanged and updateStatus(User...). Changes are announced as LocationEvent posts on
 * EventBus, and release empties both.
 */
package com.ixlanex.et.core.manager;

import android.util.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.SLocation;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.LocationEvent;
import com.ixlanex.et.utils.ModelUtils;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.TimeInernetNow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class PocLocationManager {

    private static final String TAG = "PocLocationManager";
    private static final PocLocationManager instance = new PocLocationManager();

    private PocLocationManager() {
    }

    public static PocLocationManager instance() {
        return instance;
    }


    /**
     * Keyed by sender uid, so each member has at most one entry, replaced by every newer location;
     * there is one list, not one per group.
     */
    private LongSparseArray<SLocation> locationShareList = new LongSparseArray<>();

    /**
     * Returns null for any group that is not the current one, so callers must check before
     * iterating.
     */
    public LongSparseArray<SLocation> getLocationShareList(Group group) {
        if (!group.isCurrentGroup()) {
            return null;
        }
        if (locationShareList == null) {
            locationShareList = new LongSparseArray<>();
        }
        return locationShareList;
    }

    /**
     * Counts entries only for the current group and gives 0 for any other.
     */
    public int getLocationShareMemberCount(Group group) {
        if (group.isCurrentGroup()) {
            return locationShareList.size();
        }
        return 0;
    }

    private Group locationShareGroup;

    public boolean isLocationShare(Group group) {
        // Matches by gid, so a different Group object with the same gid also counts as sharing.
        return locationShareGroup != null && group.getGid() == locationShareGroup.getGid();
    }

    /**
     * single inverts the realtime flag sent to the engine: single=true reports a one-off position,
     * false a real-time one; the SLocation is marked before sending.
     */
    public boolean sendSLocation(Group group, SLocation slocation, boolean single) {
        MyLog.d(TAG, String.format("checkLocation.send: sender=[%s] lat=[%s] lon=[%s] address=[%s]",
                slocation.getUid(), slocation.getLat(), slocation.getLon(), slocation.getAddress()));

        boolean flag = false;
        if (group == null) {
            MyLog.w(TAG, "sendSLocation: break by <group> is null...");
            // A null group returns false without any engine call.
            return false;
        }
        slocation.setSingle(single);
        flag = CoreEngine.reportPositionToGroup(!single,
                group.getGid(),
                slocation.getLon(),
                slocation.getLat(),
                slocation.getSpeed(),
                slocation.getType(),
                slocation.getAddress()) >= ETStatusCode.SUCCESS;
        MyLog.d(TAG, String.format("sendSLocation: group=[%s] realtime=[%s] result=[%s]", group.getGid(), !single, flag));
        return flag;
    }

    /**
     * Routes an incoming location notice: realtime notices update the share list and post share
     * events, others with a positive gid go to CacheManager's locate history.
     */
    public void onNotifyChanged(long uid, boolean realtime, SLocation slocation, boolean open) {

        if (slocation != null) {
            // The location is stamped with TimeInernetNow's time on arrival, overwriting any time
            // it carried.
            slocation.setTime(TimeInernetNow.getInstance().getNowInternetTime());
        }
        MyLog.e(TAG, String.format("onNotifyChanged: myuid=[%s] sender=[%s] realtime=[%s] shareOpen=[%s] location=[%s]",
                CacheManager.instance().getUID(), uid, realtime, open, slocation));


        if (realtime) {
            // 实时
            if (slocation != null) {
                // Locations for groups other than the current one are dropped before they reach
                // the list.
                if (!PocGroupManager.instance().isCurrentGroup(slocation.getGid())) {
                    // 不是我当前所在组的，忽略
                    MyLog.e(TAG, "onNotifyChanged: 不是当前所在组的消息，忽略");
                    return;
                }
                locationShareList.put(uid, slocation);
                MyLog.e(TAG, "onNotifyChanged: 有位置消息 share.count=" + locationShareList.size());
                // SHARE_MEMBER_LOCATION carries the SLocation itself, while the started and
                // stopped events carry only the uid.
                EventBus.getDefault().post(new LocationEvent(LocationEvent.Type.SHARE_MEMBER_LOCATION, slocation));
            } else {

                // 纯实时报告，没位置信息
                if (open) {
                    MyLog.e(TAG, "onNotifyChanged: 没位置消息");
                    // A member who starts sharing is announced here but enters locationShareList
                    // only when its first location arrives.
                    EventBus.getDefault().post(new LocationEvent(LocationEvent.Type.SHARE_MEMBER_STARTED, uid));
                } else {
                    // open=false removes the member even if it never sent a location; removing an
                    // absent uid does nothing.
                    locationShareList.remove(uid);
                    MyLog.e(TAG, String.format("onNotifyChanged: sender[%s] leave locationShare...count=[%s]",
                            uid, locationShareList.size()));

                    EventBus.getDefault().post(new LocationEvent(LocationEvent.Type.SHARE_MEMBER_STOPED, uid));
                }
            }
            MyLog.e(TAG, "onNotifyChanged: sharelocation.account.size=" + locationShareList.size());
        } else {
            // 非实时
            if (slocation != null) {
                // Only notices with a positive gid are stored; 0 or negative ends with a log.
                if (slocation.getGid() > 0) {

                    try {
                        if (slocation.getUid() == Account.account().getUid()) {
                            HashMap<String, Object> params = new HashMap<>();


                            Gson gson = new GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .disableHtmlEscaping()
                                    .create();
                            params.put("msgType", 4);
                            params.put("body", gson.toJson(slocation));
                            params.put("msgTime", slocation.getTime());
                            params.put("sender", slocation.getUid());
                            params.put("receiver", slocation.getGid());
                            params.put("receiverType", 1);


                            String paramsStr = "";
                            StringBuffer stringBuffer = new StringBuffer();
                            for (Map.Entry<String, Object> entry : params.entrySet()) {
                                stringBuffer.append(entry.getKey() + "=" + entry.getValue());
                                stringBuffer.append("&");
                            }
                            paramsStr = stringBuffer.toString();
                            if (paramsStr.endsWith("&")) {
                                paramsStr = paramsStr.substring(0, paramsStr.length() - 1);
                            }

                        }

                    } catch (Exception e) {
                        // The exception is printed and swallowed, so addLocateHistory below still
                        // runs.
                        e.printStackTrace();
                    }

                    CacheManager.instance().addLocateHistory(slocation);
                } else {
                    MyLog.e(TAG, "onNotifyChanged: break by <slocation.getGid()> is 0.");
                }

            } else {
                MyLog.e(TAG, "onNotifyChanged: break by <single.slocation> is null...");
            }
        }

        MyLog.e(TAG, "onNotifyChanged: end.");
    }

    /**
     * Returns false without an engine call when group is null or the state already matches, e.g.
     * open=true while already sharing in this group.
     */
    public boolean setLocationShare(Group group, boolean open) {
        if (group == null) {
            MyLog.w(TAG, "startLocationShare: break by <group> is null...");
            return false;
        }

        if (isLocationShare(group) == open) {
            return false;
        }
        boolean result = CoreEngine.realtimeReportToGroup(open, group.getGid()) >= ETStatusCode.SUCCESS;
        if (result) {
            if (open) {
                // The stored group and the posted event change only after the engine accepts the
                // request.
                locationShareGroup = group;
                EventBus.getDefault().post(new LocationEvent(LocationEvent.Type.SHARE_STARTED, CacheManager.instance().getUID()));
            } else {
                locationShareGroup = null;
                EventBus.getDefault().post(new LocationEvent(LocationEvent.Type.SHARE_STOPED, CacheManager.instance().getUID()));
            }
        } else {
            // On failure the event carries -100 and a message, and locationShareGroup keeps its
            // old value.
            EventBus.getDefault().post(new LocationEvent(-100, "操作失败"));
        }
        MyLog.d(TAG, String.format("changLocationShareStatus: group=[%s] open=[%s] result=[%s]", group.getName(), open, result));
        return result;
    }

    public boolean updateStatus(Group group) {
        // When the group passed in has a different gid from the sharing group, sharing there is
        // stopped; the result is ignored and true is always returned.
        if (locationShareGroup != null && group.getGid() != locationShareGroup.getGid()) {
            setLocationShare(locationShareGroup, false);
        }
        return true;
    }

    public void updateStatus(User... user) {
        if (user != null) {
            // Offline users are pruned from the list only while a sharing group is set.
            if (locationShareGroup != null) {
                for (User u : user) {
                    if (!u.online()) {
                        if (locationShareList != null)
                            locationShareList.remove(u.getUid());
                    }
                }
            }
        }
    }

    public boolean sendSLocation(SLocation slocation, boolean single, User... user) {
        long[] uids = ModelUtils.UsersToUidArray(user);
        if (slocation == null) {
            MyLog.w(TAG, "sendLocation: break by <location> is null...");
            return false;
        }
        if (uids == null) {
            MyLog.w(TAG, "sendLocation: break by <users> is null.");
            return false;
        }
        boolean flag = false;
        MyLog.d(TAG, String.format("sendLocation: single=[%s] users.size=[%s] result=[%s] location=[%s]", single, user.length, flag, slocation));
        return flag;
    }

    /**
     * Reports to individual users by uid; a null array returns false, and neither
     * locationShareGroup nor the list changes.
     */
    public boolean setLocationShare(boolean open, long... user) {
        boolean flag = false;
        if (user == null) {
            MyLog.w(TAG, "setLocationShare: break by <ids> is null...");
            return false;
        }
        flag = CoreEngine.realtimeReportToUsers(open, user) >= ETStatusCode.SUCCESS;
        MyLog.d(TAG, String.format("setLocationShare: "));
        return flag;
    }

    public boolean setLocationShare(boolean open, User... user) {
        // Users are turned into uids by ModelUtils and handled by the long overload, including its
        // null check.
        return setLocationShare(open, ModelUtils.UsersToUidArray(user));
    }

    public void release() {
        locationShareList.clear();
        locationShareGroup=null;
    }
}
