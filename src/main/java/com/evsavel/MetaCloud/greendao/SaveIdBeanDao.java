/*
 * Maps SaveIdBean objects to the SAVE_ID_BEAN table. Each row holds an auto-numbered _id, nullable
 * USER_ID text and two flags, IS_AGREE and IS_IN_MONEY, stored as 0 or 1. greenDAO's AbstractDao
 * calls bindValues to fill statements and readEntity or readKey to rebuild objects from cursor
 * rows. After an insert, updateKeyAfterInsert puts the new row id into the entity. Ordinals,
 * CREATE TABLE columns, bind slots (ordinal plus one) and cursor offsets have to line up.
 */
package com.evsavel.MetaCloud.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evsavel.MetaCloud.Bean.SaveIdBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_ID_BEAN", written in the form greenDAO 3.3 generates.
 */
public class SaveIdBeanDao extends AbstractDao<SaveIdBean, Long> {

    public static final String TABLENAME = "SAVE_ID_BEAN";

    /**
     * Properties of entity SaveIdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the numeric key in column _id; the others follow in table order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Both flags are primitive booleans, so their columns are NOT NULL and are read without
         * null checks.
         */
        public final static Property IsAgree = new Property(2, boolean.class, "isAgree", false, "IS_AGREE");
        public final static Property IsInMoney = new Property(3, boolean.class, "isInMoney", false, "IS_IN_MONEY");
    }


    public SaveIdBeanDao(DaoConfig config) {
        super(config);
    }

    public SaveIdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, an already existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_ID_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"IS_AGREE\" INTEGER NOT NULL ," + // 2: isAgree
                "\"IS_IN_MONEY\" INTEGER NOT NULL );"); // 3: isInMoney
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_ID_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveIdBean entity) {
        // Clearing keeps a reused statement from holding the prior entity's id or userId in slots
        // skipped below; a skipped slot is NULL, and a NULL _id lets SQLite assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        // Flags are always bound, as 1 for true and 0 for false, which satisfies the NOT NULL
        // columns.
        stmt.bindLong(3, entity.getIsAgree() ? 1L : 0L);

        stmt.bindLong(4, entity.getIsInMoney() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveIdBean entity) {
        // Keep identical to the DatabaseStatement overload in slot order and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        stmt.bindLong(3, entity.getIsAgree() ? 1L : 0L);

        stmt.bindLong(4, entity.getIsInMoney() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the first of this entity's columns, which begin at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SaveIdBean readEntity(Cursor cursor, int offset) {
        // Any nonzero flag value reads as true, for example 1 gives true and 0 gives false.
        SaveIdBean entity = new SaveIdBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getShort(offset + 2) != 0, // isAgree
            cursor.getShort(offset + 3) != 0 // isInMoney
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaveIdBean entity, int offset) {
        // Refills an existing instance in place, using the same columns as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsAgree(cursor.getShort(offset + 2) != 0);
        entity.setIsInMoney(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SaveIdBean entity, long rowId) {
        // For example, an entity inserted with null id and given row 5 ends up with id 5, and 5 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaveIdBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveIdBean entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
