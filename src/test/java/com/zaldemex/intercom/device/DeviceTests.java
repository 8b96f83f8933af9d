package com.zaldemex.intercom.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ble.BleHost;
import com.zaldemex.intercom.testing.AppHost;


import java.util.function.BooleanSupplier;

import standin.device.StandInDevice;

import static org.junit.Assert.assertTrue;

/**
 * What the device-screen tests share: the app started and logged in through its own pages, a
 * walkie-talkie of the device stand-in added from "+" and opened from the device list, the stored
 * record of a gateway, and waiting for the app's background work.
 */
final class DeviceTests {

    private DeviceTests() {
    }

    /**
     * Starts the app from its launcher and goes through consent and login as user 10001: the
     * device tab is in front.
     */
    static AppHost startLoggedIn(AppHost host) {
        return host.launch()
                .tap("cbAgreementUserPrivacy").tap("btnAgree")
                .type("et_phone", "13800000001").type("et_password", "talk1234")
                .tap("cb_user_protocol").tap("btnLogin");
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

    /** A gateway as the device list stores it. */
    static DeviceModel gateway(int userId, String sn) {
        NetDeviceModel net = new NetDeviceModel();
        net.setUserId(userId);
        net.setAccount(String.valueOf(userId));
        net.setSn(sn);
        net.setModel("mipoc");
        DeviceModel device = new DeviceModel();
        device.setAddress(sn);
        device.setDeviceType(13);
        device.setNetDeviceModel(net);
        return device;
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

    /** Taps the "+" of the device tab's top bar. */
    static void tapAdd(AppHost host) {
        View bar = host.find("topbar");
        View add = plusButton(bar);
        assertTrue("no + button", add != null);
        add.performClick();
        host.settle();
    }

    private static View plusButton(View v) {
        if (v instanceof com.qmuiteam.qmui.alpha.QMUIAlphaImageButton && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = plusButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows this QR code to the scanner in front. */
    static void scan(AppHost host, String content) throws Exception {
        RemoteView scanner = null;
        for (View root : host.roots()) {
            RemoteView found = scannerIn(root);
            if (found != null) {
                scanner = found;
            }
        }
        assertTrue("no scanner", scanner != null);
        Bitmap code = ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, 600, 600, null);
        // A camera frame covering the scanner, with the code inside its scan box.
        Rect box = scanner.getBoundingBox();
        if (box == null || box.isEmpty()) {
            box = new Rect(0, 0, 600, 600);
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(scanner.getWidth(), box.right), Math.max(scanner.getHeight(), box.bottom),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        int size = Math.min(box.width(), box.height());
        canvas.drawBitmap(Bitmap.createScaledBitmap(code, size, size, false), box.left, box.top, null);
        scanner.scanFrame(frame);
        host.settle();
    }

    private static RemoteView scannerIn(View v) {
        if (v instanceof RemoteView) {
            return (RemoteView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RemoteView found = scannerIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
