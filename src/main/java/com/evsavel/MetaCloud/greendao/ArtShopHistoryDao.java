/*
 * Maps ArtShopHistory entities to a two-column SQLite table with an autoincrement _id key and a
 * nullable NAME text. bindValues fills insert and update statements, readEntity and readKey turn
 * cursor rows back into entities, and updateKeyAfterInsert stores the new row id on the entity.
 * Column order must match across Properties, createTable, bindValues and readEntity: index 0 is
 * the id and index 1 the name, bound at positions 1 and 2.
 */
package com.evsavel.MetaCloud.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evsavel.MetaCloud.Bean.ArtShopHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ART_SHOP_HISTORY", written in the form greenDAO 3.3 generates.
 */
public class ArtShopHistoryDao extends AbstractDao<ArtShopHistory, Long> {

    public static final String TABLENAME = "ART_SHOP_HISTORY";

    /**
     * Properties of entity ArtShopHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary key, stored as column _id; the ordinal is the cursor offset used when
         * reading below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public ArtShopHistoryDao(DaoConfig config) {
        super(config);
    }

    public ArtShopHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating an existing table is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ART_SHOP_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ART_SHOP_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArtShopHistory entity) {
        // Clears earlier bindings because the statement is reused; a null field then binds as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding for the Android statement type; both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArtShopHistory entity) {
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
        // offset is where this entity's columns begin in the cursor row, which is nonzero when
        // other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArtShopHistory readEntity(Cursor cursor, int offset) {
        ArtShopHistory entity = new ArtShopHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArtShopHistory entity, int offset) {
        // Fills an existing entity in place instead of creating a new one, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArtShopHistory entity, long rowId) {
        // Copies the SQLite row id onto the entity; with INTEGER PRIMARY KEY the row id is the _id
        // value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArtShopHistory entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArtShopHistory entity) {
        // Unlike getKey, this throws on a null entity; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated by key, not only inserted and deleted.
        return true;
    }

}
