/*
 * greenDAO mapping between UserRelayChannel objects and rows of USER_RELAY_CHANNEL. The Properties
 * ordinals fix the layout: statement parameters are ordinal + 1 and cursor columns are offset +
 * ordinal, so name sits at parameter 3 and at column offset + 2. The key column is _id, which the
 * entity holds as channelId; it is bound only when set and is written back after an insert. Both
 * bindValues overloads and both readEntity methods must change together with Properties.
 */
package com.zaldemex.intercom.greendao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class UserRelayChannelDao extends AbstractDao<UserRelayChannel, Long> {

    public static final String TABLENAME = "USER_RELAY_CHANNEL";

    /**
     * Properties of entity UserRelayChannel.
     */
    public static class Properties {
        /**
         * The property name is "id" while the entity field is channelId, so queries through this
         * Property address the _id column.
         */
        public final static Property channelIdProp = new Property(0, Long.class, "id", true, "_id");
        public final static Property noProp = new Property(1, int.class, "no", false, "NO");
        public final static Property nameProp = new Property(2, String.class, "name", false, "NAME");
        public final static Property upFreqProp = new Property(3, int.class, "upFreq", false, "UP_FREQ");
        public final static Property downFreqProp = new Property(4, int.class, "downFreq", false, "DOWN_FREQ");
        public final static Property upToneProp = new Property(5, int.class, "upTone", false, "UP_TONE");
        public final static Property downToneProp = new Property(6, int.class, "downTone", false, "DOWN_TONE");
    }


    protected UserRelayChannelDao() {
        super(null, null);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRelayChannel entity) {
        // Clears bindings left from the previous use of the reused statement, so a null id or name
        // is not carried over from another entity.
        stmt.clearBindings();
 
        Long id = entity.getChannelId();
        // An unset channelId leaves parameter 1 as NULL, so the insert supplies no value for _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNo());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getUpFreq());
        stmt.bindLong(5, entity.getDownFreq());
        stmt.bindLong(6, entity.getUpTone());
        stmt.bindLong(7, entity.getDownTone());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind
     * identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRelayChannel entity) {
        stmt.clearBindings();
 
        Long id = entity.getChannelId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNo());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getUpFreq());
        stmt.bindLong(5, entity.getDownFreq());
        stmt.bindLong(6, entity.getUpTone());
        stmt.bindLong(7, entity.getDownTone());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public UserRelayChannel readEntity(Cursor cursor, int offset) {
        // Example with offset 0 and a row (7, 2, NULL, 100, 200, 0, 0): channelId 7, no 2, name
        // null, upFreq 100, downFreq 200, and both tones 0.
        UserRelayChannel entity = new UserRelayChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // upFreq
            cursor.getInt(offset + 4), // downFreq
            cursor.getInt(offset + 5), // upTone
            cursor.getInt(offset + 6) // downTone
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserRelayChannel entity, int offset) {
        // Fills an existing instance from the same column positions as the constructor-based
        // readEntity, so the two must change together.
        entity.setChannelId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNo(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpFreq(cursor.getInt(offset + 3));
        entity.setDownFreq(cursor.getInt(offset + 4));
        entity.setUpTone(cursor.getInt(offset + 5));
        entity.setDownTone(cursor.getInt(offset + 6));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserRelayChannel entity) {
        // A key is present once channelId has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getChannelId() != null;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserRelayChannel entity, long rowId) {
        // After insert the row id becomes channelId.
        entity.setChannelId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserRelayChannel entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getChannelId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
