/*
 * Maps NoticeSortBean objects to the NOTICE_SORT_BEAN table, keyed by a caller-supplied text ID
 * rather than a generated number. Each row also holds nullable NAME and WORD text and a TOP flag
 * stored as an integer. AbstractDao calls bindValues to write an entity into a statement and
 * readEntity or readKey to rebuild it from a cursor. The Properties ordinals, the CREATE TABLE
 * column order, the bind indexes (ordinal plus one) and the cursor offsets must stay aligned.
 */
package com.evsavel.MetaCloud.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evsavel.MetaCloud.Bean.NoticeSortBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICE_SORT_BEAN", written in the form greenDAO 3.3 generates.
 */
public class NoticeSortBeanDao extends AbstractDao<NoticeSortBean, String> {

    public static final String TABLENAME = "NOTICE_SORT_BEAN";

    /**
     * Properties of entity NoticeSortBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key of type String; the DAO's second type parameter matches it.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Word = new Property(2, String.class, "word", false, "WORD");
        /**
         * Declared as primitive boolean, so the column is NOT NULL and is read without a null
         * check.
         */
        public final static Property Top = new Property(3, boolean.class, "top", false, "TOP");
    }


    public NoticeSortBeanDao(DaoConfig config) {
        super(config);
    }

    public NoticeSortBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false while the table already exists makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_SORT_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"WORD\" TEXT," + // 2: word
                "\"TOP\" INTEGER NOT NULL );"); // 3: top
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_SORT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeSortBean entity) {
        // Clearing first stops values from an earlier entity lingering in the slots skipped below;
        // a skipped slot binds as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, which the ID column's NOT NULL constraint rejects, so
            // the insert fails.
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }

        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.isTop() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeSortBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }

        // Must match the DatabaseStatement overload slot for slot.
        stmt.bindLong(4, entity.isTop() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NoticeSortBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. Text columns become null when
        // NULL, while TOP becomes true for any nonzero value, for example 1 gives true and 0 gives
        // false.
        NoticeSortBean entity = new NoticeSortBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // word
            cursor.getShort(offset + 3) != 0 // top
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoticeSortBean entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTop(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(NoticeSortBean entity, long rowId) {
        // The text key is not the SQLite row id, so rowId is ignored and the entity keeps the id
        // it was inserted with.
        return entity.getId();
    }

    @Override
    public String getKey(NoticeSortBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticeSortBean entity) {
        // Dereferences entity, unlike getKey, so null input throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
