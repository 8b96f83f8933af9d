package com.zaldemex.intercom.database;

import com.blankj.utilcode.util.Utils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Each test gets the app's database anew: after the test (and on restart()) the open instance is
 * closed and AppDatabase's singleton dropped, as when the app's process ends. The files stay, so a
 * reopened instance reads what the previous one wrote.
 */
public class AppDatabaseRule extends ExternalResource {

    /** Closes the database and lets the next AppDatabase.getInstance() open it again. */
    public void restart() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    /**
     * blankj's utilcode (LogUtils, GsonUtils) finds the app through its own provider, which the
     * merged manifest of a Gradle build declares; this build's manifest doesn't, so it is given here.
     */
    @Override
    protected void before() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        try {
            restart();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
