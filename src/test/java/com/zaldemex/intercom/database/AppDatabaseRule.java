package com.zaldemex.intercom.database;

import org.junit.rules.ExternalResource;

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

    @Override
    protected void after() {
        try {
            restart();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
