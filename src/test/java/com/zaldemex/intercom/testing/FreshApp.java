package com.zaldemex.intercom.testing;

import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.helper.FrequencyConfigHelp;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.talk.database.TalkDatabase;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Every test starts from a fresh app on fresh files, as after a new start of the app's process.
 * Robolectric makes a new application and new, empty data folders for each test, but the app's
 * process-wide singletons live on in the class loader Robolectric keeps for all tests: an open
 * database on the last test's (deleted) files, the BLE client with its managers, the event bus with
 * the last test's subscribers, the dialogs waiting to be restored, the helpers holding the first
 * application. Before each test's application is created, reset() drops them (closing what they
 * hold open), so the app's start-up and first use build them again. Registered as a Robolectric
 * plugin (src/test/resources/META-INF/services), so it runs before every Robolectric test, whatever
 * its base class. close() ends a test's app as the end of its process would.
 */
public class FreshApp implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // a phone's shared storage is mounted (Robolectric's starts removed): the app keeps its log there
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        reset();
    }

    /** The app's screens closed and its radios disconnected, at the end of a test. */
    public static void close(AppHost host) {
        host.finishAll();
        BleCoreClient.instance().disConnectAllDevice();
        host.settle();
    }

    /** The process-wide state of the app dropped; the next use builds it anew. */
    public static void reset() {
        try {
            BaseApp.activityStack.clear();
            closeDatabases();
            FrequencyConfigHelp.destory();
            resetBleClient();
            if (Looper.getMainLooper() != null) { // else no test ran before: the queues don't exist yet
                com.zaldemex.blelib.callback.ListenerQueue.instance().onDestroy();
                com.zaldemex.intercom.ble.ListenerQueue.instance().onDestroy();
                resetActivityTracker();
            }
            setStatic(com.zaldemex.intercom.ble.BleLinkerManager.class, "sInstance", null);
            // the time of the last test's connect answer, on a clock each test starts again
            setStatic(com.zaldemex.intercom.utils.DoubleClickUtils.class, "lastClickTime", 0L);
            setStatic(com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare.class, "sInstance", null);
            setStatic(com.zaldemex.intercom.helper.FlutterMessageHelp.class, "sInstance", null);
            setStatic(com.zaldemex.intercom.ui.fragment.tab.DeviceFragment.class, "Instance", null);
            setStatic(com.zaldemex.intercom.ui.fragment.tab.DeviceFragment.class, "bindDevice", null);
            resetDialogs();
            // a fresh bus: the last test's subscribers are gone, and its main-thread poster may
            // still count a message queued on the last test's looper, which would stop delivery
            setStatic(EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the app's databases and drops their instances, as when the app's process ends. The
     * files stay: the next getInstance() opens them again.
     */
    public static void closeDatabases() throws ReflectiveOperationException {
        AppDatabase db = (AppDatabase) getStatic(AppDatabase.class, "sInstance");
        if (db != null) {
            db.close();
        }
        setStatic(AppDatabase.class, "sInstance", null);
        TalkDatabase talk = (TalkDatabase) getStatic(TalkDatabase.class, "instance");
        if (talk != null) {
            talk.close();
        }
        setStatic(TalkDatabase.class, "instance", null);
    }

    /** The BLE client without managers (a connection the last test left is closed). */
    private static void resetBleClient() throws ReflectiveOperationException {
        BleCoreClient client = BleCoreClient.instance();
        Map<?, ?> managers = (Map<?, ?>) get(client, "managers");
        for (Object manager : managers.values()) {
            ((no.nordicsemi.android.ble.BleManager) manager).close();
        }
        managers.clear();
        client.setCurBleManager(null);
        set(client, "connectDeviceTypeCode", 0);
    }

    /** No dialog shown, waiting or saved for restoring (the dialogs of the last test's screens). */
    private static void resetDialogs() throws ReflectiveOperationException {
        Class<?> dialogs = com.zaldemex.intercom.utils.GlobalDialogUtil.class;
        ((Map<?, ?>) getStatic(dialogs, "dialogStateMap")).clear();
        ((Map<?, ?>) getStatic(dialogs, "activeDialogs")).clear();
        ((java.util.Collection<?>) getStatic(dialogs, "pendingDialogQueue")).clear();
        setStatic(dialogs, "currentHighestPriority", Integer.MIN_VALUE);
        setStatic(dialogs, "instance", null);
    }

    /**
     * utilcode's Utils and its activity tracker (AppUtils.isAppForeground, which the device tab's
     * polling asks): Utils keeps the first application it met, and the tracker's counts of started
     * activities outlive each test's app and drift, so a later test's app could count as in the
     * background. Back to a new process's state: no application yet, no activity, foreground.
     */
    private static void resetActivityTracker() throws ReflectiveOperationException {
        setStatic(com.blankj.utilcode.util.Utils.class, "sApp", null);
        Object tracker = getStatic(Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
        ((java.util.Collection<?>) get(tracker, "mActivityList")).clear();
        ((java.util.Collection<?>) get(tracker, "mStatusListeners")).clear();
        ((Map<?, ?>) get(tracker, "mActivityLifecycleCallbacksMap")).clear();
        set(tracker, "mForegroundCount", 0);
        set(tracker, "mConfigCount", 0);
        set(tracker, "mIsBackground", false);
    }

    private static Object getStatic(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static Object get(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void set(Object o, String name, Object value) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }
}
