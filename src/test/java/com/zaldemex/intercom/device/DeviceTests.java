package com.zaldemex.intercom.device;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldemex.intercom.ble.BleHost;
import com.zaldemex.intercom.testing.AppHost;

import java.util.function.BooleanSupplier;

import standin.device.StandInDevice;

import static org.junit.Assert.assertTrue;

/**
 * What the device-screen tests share: a walkie-talkie of the device stand-in added from "+" and
 * opened from the device list, and waiting for the app's background work.
 */
final class DeviceTests {

    private DeviceTests() {
    }

    /**
     * From the launcher: the radio of this type added from "+" (BleHost.added), then its row tapped
     * in the device list: its page opens.
     */
    static StandInDevice opened(AppHost host, int type) {
        StandInDevice radio = BleHost.added(host, type);
        host.tap(BleHost.rowName(type));
        return radio;
    }

    /**
     * Types digits on the frequency keypad in front (its keys are a grid), then taps its confirm
     * key when one is named.
     */
    static void keypad(AppHost host, String digits, String confirm) {
        for (char digit : digits.toCharArray()) {
            tapItem(host, String.valueOf(digit));
        }
        if (confirm != null) {
            tapItem(host, confirm);
        }
    }

    /** Taps the item of a list or grid (an AdapterView) that shows this label. */
    static void tapItem(AppHost host, String label) {
        View view = null;
        for (View root : host.roots()) {
            View found = keyIn(root, label);
            if (found != null) {
                view = found;
            }
        }
        assertTrue("no item " + label, view != null);
        View item = view;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        int position = grid.getPositionForView(item);
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        host.settle();
    }

    private static View keyIn(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && inGrid(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = keyIn(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean inGrid(View v) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    /** Drags the wheel picker with this id name by this many rows (positive: down the list). */
    static void pick(AppHost host, String id, int rows) {
        View picker = host.find(id);
        float row = picker.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y - rows * row, 0));
        host.settle();
    }

    /** Runs the app until the condition holds (at most 60 s: the machine may be slow and busy). */
    static void until(AppHost host, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.waitFor(0.2);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the app until this text is shown. */
    static void untilShown(AppHost host, String text) {
        until(host, () -> host.find(text) != null);
    }
}
