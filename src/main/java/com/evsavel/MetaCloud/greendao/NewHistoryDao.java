/*
 * Maps NewHistory objects to the NEW_HISTORY table, whose rows hold an auto-incremented numeric
 * _id and a nullable NAME. greenDAO's AbstractDao drives the calls: bindValues fills an insert or
 * update statement, and readEntity and readKey turn a cursor row back into an object or key.
 * updateKeyAfterInsert copies the row id that SQLite assigned back into the entity. Property
 * ordinals, CREATE TABLE column order, bind indexes (ordinal plus one) and cursor offsets must all
 * stay in step.
 */
package com.evsavel.MetaCloud.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evsavel.MetaCloud.Bean.NewHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_HISTORY", written in the form greenDAO 3.3 generates.
 */
public class NewHistoryDao extends AbstractDao<NewHistory, Long> {

    public static final String TABLENAME = "NEW_HISTORY";

    /**
     * Properties of entity NewHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to column _id, so in a cursor it sits at offset +
         * 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public NewHistoryDao(DaoConfig config) {
        super(config);
    }

    public NewHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating a table that already exists makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewHistory entity) {
        // A reused statement would otherwise keep the previous entity's values in slots skipped
        // below. A skipped slot binds as NULL, so a null id lets SQLite pick the next row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; both must keep identical column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them; a NULL _id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewHistory readEntity(Cursor cursor, int offset) {
        NewHistory entity = new NewHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewHistory entity, long rowId) {
        // After inserting an entity whose id was null, for example one given row id 7, this sets
        // id to 7, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewHistory entity) {
        // Unlike getKey, this dereferences entity, so it must not be called with null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
