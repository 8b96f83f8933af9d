/*
 * Static launchers that open NativeRouteActivity hosting one chosen fragment: a permission screen,
 * a device QR scan, device group creation, or adding group members. Each builds an Intent through
 * intentOf with the activity and fragment classes, plus a Bundle where parameters exist, then
 * starts it from the given context. Parameter maps are wrapped in FySerializableMap and stored
 * under the key "actionParams", so target fragments must read that same key.
 */
package com.zaldemex.intercom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldemex.intercom.device.mi3gw.fragment.AddGroupForDeviceQrScanFragment;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceCreateGroupFragment;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.fragment.SystemPermissionFragment;
import com.zaldemex.intercom.ui.talk.GroupAddMemberFragment;
import com.zaldemex.intercom.utils.FySerializableMap;

import java.util.Map;

public class NativeRouteActivity extends BaseFragmentActivity {

    /**
     * No Bundle is passed, so the permission fragment starts without arguments.
     */
    public static void startPermissionActivity(Context context) {
        Intent intent = intentOf(context, NativeRouteActivity.class, SystemPermissionFragment.class);
        context.startActivity(intent);
    }


    /**
     * Overload for plain maps that wraps the map and delegates, so both QR entry points put the
     * same object type under "actionParams".
     */
    public static void startQrScanFragment(Context context, Map<String, Object> actionParams) {
        FySerializableMap fySerializableMap = new FySerializableMap();
        fySerializableMap.setMap(actionParams);
        startQrScanFragment(context, fySerializableMap);
    }

    public static void startQrScanFragment(Context context, FySerializableMap actionParams) {
        Bundle bundle = new Bundle();
        // The Map interface does not extend Serializable, which is why the FySerializableMap
        // wrapper is what goes into putSerializable.
        bundle.putSerializable("actionParams", actionParams);
        Intent intent = intentOf(context, NativeRouteActivity.class, AddGroupForDeviceQrScanFragment.class, bundle);
        context.startActivity(intent);
    }


    public static void startCreateGroupFragment(Context context, Map<String, Object> actionParams) {
        Bundle bundle = new Bundle();
        FySerializableMap fySerializableMap = new FySerializableMap();
        fySerializableMap.setMap(actionParams);
        bundle.putSerializable("actionParams", fySerializableMap);
        // Same wrapping as the QR path, written inline instead of through an overload.
        Intent intent = intentOf(context, NativeRouteActivity.class, DeviceCreateGroupFragment.class, bundle);
        context.startActivity(intent);
    }



    public static void startAddNewMemberPage( Context context, Map<String, Object> actionParams) {
        GroupAddMemberFragment groupAddMemberFragment = new GroupAddMemberFragment();

        Bundle bundle = new Bundle();
        FySerializableMap fySerializableMap = new FySerializableMap();
        fySerializableMap.setMap(actionParams);
        bundle.putSerializable("actionParams", fySerializableMap);
        groupAddMemberFragment.setArguments(bundle);

        Intent intent = intentOf(context, NativeRouteActivity.class, GroupAddMemberFragment.class, bundle);
        context.startActivity(intent);
    }

}
