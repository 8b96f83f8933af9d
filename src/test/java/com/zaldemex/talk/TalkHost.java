package com.zaldemex.talk;

import android.app.Application;
import android.os.Looper;

import com.ixlanex.et.core.manager.PocSessionManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.standin.PocEngine;
import com.ixlanex.et.utils.AlarmSchedule;
import com.ixlanex.et.utils.SDKHandler;
import com.zaldemex.talk.helper.SessionHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;

import static org.robolectric.Shadows.shadowOf;

/**
 * The talk SDK on the engine stand-in for the tests. The SDK keeps its account, helpers and event
 * bus in statics, which outlive the application Robolectric makes for each test: restart() logs
 * the last test's user out and builds them again on this test's application, as the app's start-up
 * does, with the PoC server back at its seed. The event bus is fresh already (FreshApp, before the
 * app's start-up registers its subscribers): restart() takes only the old helpers off it and adds
 * nothing the start-up registered.
 */
public final class TalkHost {

    private TalkHost() {
    }

    /**
     * The SDK started afresh on the current application; the app's talk start-up (MiTalkiApp)
     * runs again when it has one.
     */
    public static Account restart(String accountServer) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Robolectric dropped the last application's receivers already.
            Field alarm = PocSessionManager.class.getDeclaredField("alarmSchedule");
            alarm.setAccessible(true);
            Object schedule = alarm.get(PocSessionManager.get());
            if (schedule != null) {
                Field registered = AlarmSchedule.class.getDeclaredField("registered");
                registered.setAccessible(true);
                registered.set(schedule, false);
            }
            if (hasAccount() && Account.account().isOnline()) {
                Account.account().logout();
                settle();
            }
            setStatic(Account.class, "mInstance", null);
            setStatic(AlarmSchedule.class, "instance", null);
            Field client = SlTalkClient.class.getDeclaredField("instance");
            client.setAccessible(true);
            Object old = client.get(null);
            if (old != null) {
                for (Field f : SlTalkClient.class.getDeclaredFields()) {
                    f.setAccessible(true);
                    Object helper = f.get(old);
                    if (helper != null && EventBus.getDefault().isRegistered(helper)) {
                        EventBus.getDefault().unregister(helper);
                    }
                }
            }
            client.set(null, null);
            setStatic(SessionHelper.class, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PocEngine.reset();
        AppContextHolder.init(app);
        PocEngine.hostService(app);
        SlTalkClient.instance().init(Account.build(new TalkAccountOption(app)), accountServer, "127.0.0.1:9099");
        // the app's start-up registered its invite subscriber on this test's (fresh) event bus
        settle();
        return Account.account();
    }

    /**
     * The SDK started afresh and logged in directly at the PoC server.
     */
    public static Account login(String user, String password) {
        Account account = restart("http://127.0.0.1:1");
        account.login(user, password, 0, 0);
        settle();
        return account;
    }

    private static boolean hasAccount() {
        try {
            Field f = Account.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            return f.get(null) != null;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Runs the engine, the SDK's threads and the main looper until nothing is left to do.
     */
    public static void settle() {
        for (int i = 0; i < 6; i++) {
            PocEngine.drain();
            CountDownLatch sdk = new CountDownLatch(1);
            SDKHandler.thread(sdk::countDown);
            try {
                sdk.await(5, TimeUnit.SECONDS);
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the stand-in's timers (another member's answer or talk) run out, then settles.
     */
    public static void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
        }
        settle();
    }
}
