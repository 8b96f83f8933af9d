/*
 * Gives the app one Room database file, named talk_db, that holds the recent_talk and history_msg
 * tables, and exposes a DAO for each. The first call to getInstance builds it from the application
 * context, and every later call returns that same object.
 */
package com.zaldemex.talk.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.RecentTalkModel;

import app.AppContextHolder;

/**
 * The talk client's own database: recent talks and group message history.
 */
@Database(entities = {RecentTalkModel.class, HistoryMsgModel.class}, version = 1, exportSchema = false)
public abstract class TalkDatabase extends RoomDatabase {
    // volatile makes a fully built instance visible to other threads once it is set, so the
    // unlocked null check in getInstance is valid.
    private static volatile TalkDatabase instance;

    public static TalkDatabase getInstance() {
        if (instance == null) {
            synchronized (TalkDatabase.class) {
                if (instance == null) {
                    // Checked again under the lock so that two threads racing past the first check
                    // build only one database. allowMainThreadQueries lets the blocking DAO calls
                    // run on the main thread, as ExternalMsgHelper does when it inserts a history
                    // line.
                    instance = Room.databaseBuilder(AppContextHolder.getContext(), TalkDatabase.class, "talk_db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RecentTalkDao getRecentTalkDao();

    public abstract HistoryMsgDao getHistoryMsgDao();
}
