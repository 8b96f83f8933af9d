// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no served repository
// holds. Written from the app's callers, over Android's runtime permissions: what is granted
// already is answered at once; the rest is asked for through a hidden fragment, whose result
// goes to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    static final String FRAGMENT_TAG = "XXPermissions";
    private static final AtomicInteger NEXT_CODE = new AtomicInteger(1);

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (name != null && !permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public static boolean isGranted(Activity activity, List<String> names) {
        for (String name : names) {
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * This stub sends every name through the ordinary runtime permission dialog, whereas
     * XXPermissions itself opens the matching settings page for special permissions such as
     * drawing over other apps or all-files access.
     */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        if (isGranted(activity, requested)) {
            callback.onGranted(requested, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", requested.toArray(new String[0]));
        args.putInt("code", NEXT_CODE.getAndIncrement() & 0xff);
        fragment.setArguments(args);
        fragment.callback = callback;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Splits a result into granted and refused and tells the callback: the refused first, then any granted. */
    static void deliver(Activity activity, String[] names, int[] results, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            boolean ok = i < results.length ? results[i] == PackageManager.PERMISSION_GRANTED
                    : activity.checkSelfPermission(names[i]) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(names[i]);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        for (String name : denied) {
            if (!activity.shouldShowRequestPermissionRationale(name)) {
                never = true;
                break;
            }
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    /** Asks for the permissions once it is attached, and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        OnPermissionCallback callback;
        private boolean requested;

        @Override
        public void onResume() {
            super.onResume();
            if (requested) {
                return;
            }
            requested = true;
            requestPermissions(getArguments().getStringArray("permissions"), getArguments().getInt("code"));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Activity activity = getActivity();
            OnPermissionCallback cb = callback;
            callback = null;
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (cb == null || activity == null) {
                return;
            }
            String[] asked = names != null && names.length > 0 ? names : getArguments().getStringArray("permissions");
            deliver(activity, asked, results != null ? results : new int[0], cb);
        }

        @Override
        public String toString() {
            return "XXPermissions" + Arrays.toString(getArguments().getStringArray("permissions"));
        }
    }
}
