/*
 * greenDAO mapping between UserDefineChannel objects and rows of USER_DEFINE_CHANNEL. The
 * Properties ordinals fix the column order that both directions rely on: bindValues writes
 * statement parameter ordinal + 1, because SQL parameters are 1-based, and readEntity reads cursor
 * column offset + ordinal. Changing a column means keeping Properties, both bindValues overloads
 * and both readEntity methods in step. After an insert, the new row id is written back into the
 * entity as its key.
 */
package com.zaldemex.intercom.greendao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class UserDefineChannelDao extends AbstractDao<UserDefineChannel, Long> {

    public static final String TABLENAME = "USER_DEFINE_CHANNEL";

    /**
     * Properties of entity UserDefineChannel.
     */
    public static class Properties {
        public final static Property idProp = new Property(0, Long.class, "id", true, "_id");
        public final static Property noProp = new Property(1, int.class, "no", false, "NO");
        public final static Property typeProp = new Property(2, int.class, "type", false, "TYPE");
        public final static Property freqProp = new Property(3, int.class, "freq", false, "FREQ");
        public final static Property nameProp = new Property(4, String.class, "name", false, "NAME");
        public final static Property cssTypeProp = new Property(5, int.class, "cssType", false, "CSS_TYPE");
        public final static Property cssCodeProp = new Property(6, int.class, "cssCode", false, "CSS_CODE");
        public final static Property cssInvertProp = new Property(7, int.class, "cssInvert", false, "CSS_INVERT");
    }


    protected UserDefineChannelDao() {
        super(null, null);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDefineChannel entity) {
        // Statements are reused between entities, so old bindings are cleared first; otherwise a
        // null id or name would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so an insert supplies
        // no value for _id. Example: an entity with id null, no 3 and name "A" binds only
        // parameters 2 to 8, with 5 = "A".
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNo());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getFreq());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCssType());
        stmt.bindLong(7, entity.getCssCode());
        stmt.bindLong(8, entity.getCssInvert());
    }

    /**
     * Same binding as the overload above, for Android's SQLiteStatement type; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDefineChannel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNo());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getFreq());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCssType());
        stmt.bindLong(7, entity.getCssCode());
        stmt.bindLong(8, entity.getCssInvert());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id, and a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public UserDefineChannel readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the Properties
        // ordinals; only id and name are checked for NULL.
        UserDefineChannel entity = new UserDefineChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // no
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // freq
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // cssType
            cursor.getInt(offset + 6), // cssCode
            cursor.getInt(offset + 7) // cssInvert
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDefineChannel entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNo(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setFreq(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCssType(cursor.getInt(offset + 5));
        entity.setCssCode(cursor.getInt(offset + 6));
        entity.setCssInvert(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserDefineChannel entity, long rowId) {
        // The rowId from the insert becomes the entity's id, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDefineChannel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDefineChannel entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
