/*
 * Declares a Room database over nine entity tables at schema version 1 and hands out one shared,
 * lazily built instance. Callers reach each table through that instance's DAO getters. The first
 * getInstance call builds the database, and every later call returns that same object.
 */
package com.zaldemex.intercom.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zaldemex.intercom.database.contacts.ContactDao;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.GroupDao;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.database.repository.ConfigFileDao;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.database.repository.FrequencyDao;
import com.zaldemex.intercom.database.repository.FrequencyGroupDao;
import com.zaldemex.intercom.database.repository.NetDeviceDao;
import com.zaldemex.intercom.database.repository.ProductDao;
import com.zaldemex.intercom.database.repository.ShareLocationDao;
import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.library.base.BaseApp;

/**
 * The app's local database, one per process. Its tables live in the app's databases folder under
 * DB_NAME, so they are there again after the app restarts. The DAOs run on the calling thread,
 * the main thread included.
 */
@Database(entities = {DeviceModel.class, NetDeviceModel.class, FrequencyModel.class, CustomFrequencyGroup.class,
        ConfigFileModel.class, ProductModel.class, ContactModel.class, RxGroupModel.class, ShareLocationModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // File name under the databases folder; a different name would open a separate, empty
    // database.
    public static final String DB_NAME = "intercom_db";

    // Volatile so the unlocked null check in getInstance sees a fully built database once another
    // thread has set it.
    private static volatile AppDatabase sInstance;

    // Uses the application object from BaseApp as the context, so callers need not pass one.
    public static AppDatabase getInstance() {
        return getInstance(BaseApp.getInstance());
    }

    // The context is used only on the call that builds the instance; later calls return the
    // existing database and ignore the argument.
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the class lock, so two threads that both saw null at the
                // first check build only one database.
                if (sInstance == null) {
                    // Taking the application context means the singleton keeps no Activity alive
                    // however long it lives.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract DeviceDao getDeviceDao();

    public abstract NetDeviceDao getNetDeviceDao();

    public abstract FrequencyDao getFrequencyDao();

    public abstract FrequencyGroupDao getFrequencyGroupDao();

    public abstract ConfigFileDao getConfigFileDao();

    public abstract ProductDao getProductDao();

    public abstract ShareLocationDao getShareLocationDao();

    public abstract ContactDao getContactDao();

    public abstract GroupDao getGroupDao();
}
