/*
 * Migrates greenDAO tables in place for a schema upgrade. compatibleUpdate walks the given DAO
 * classes in order, using tableExists to decide whether there are rows to keep and columnsOf to
 * read the old column names from the renamed copy. The outcome goes to the callback:
 * onFinalSuccess after commit, onFailedLog with the exception text after rollback. setCallBack
 * must be called first, because both outcomes call the callback without a null check.
 */
package com.evsavel.MetaCloud.GreenDaoUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级时保留旧数据：每张表先改名为临时表，按新结构重建，再把新旧都有的列拷回，最后删掉临时表。
 * All tables are done in one transaction, so a failure leaves the database as it was.
 */
public class GreenDaoCompatibleUpdateHelper {

    public interface GreenDaoCompatibleUpdateCallBack {
        void onFinalSuccess();

        void onFailedLog(String msg);
    }

    private GreenDaoCompatibleUpdateCallBack callBack;

    public GreenDaoCompatibleUpdateHelper setCallBack(GreenDaoCompatibleUpdateCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Rebuilds the table of each DAO with its current columns, keeping the rows. A new column is
     * null in the kept rows (0 when it is primitive), and a column that is gone is dropped.
     */
    @SafeVarargs
    public final void compatibleUpdate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        db.beginTransaction();
        try {
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                // DaoConfig reads the table name and property list from the DAO class's static
                // fields, so no DAO instance is needed.
                DaoConfig config = new DaoConfig(db, daoClass);
                String table = config.tablename;
                String temp = table + "_TEMP";
                // A missing table, such as one for a DAO new in this version, is only created
                // empty and nothing is copied.
                boolean existed = tableExists(db, table);
                if (existed) {
                    // Drops any leftover temp table so the rename cannot fail on a name clash.
                    db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
                }
                // Each DAO has a static createTable method, so calling it reflectively lets one
                // loop serve every DAO; passing true is harmless because the old table has already
                // been renamed away.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                if (existed) {
                    // Read from the renamed table, so these are the column names from before the
                    // upgrade.
                    List<String> oldColumns = columnsOf(db, temp);
                    List<String> into = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    for (Property property : config.properties) {
                        String column = "\"" + property.columnName + "\"";
                        // Names are compared exactly; a renamed column counts as one dropped and
                        // one added, and its data is not carried over.
                        if (oldColumns.contains(property.columnName)) {
                            into.add(column);
                            values.add(column);
                        } else if (property.type.isPrimitive()) {
                            // A new primitive column is NOT NULL, so old rows get 0 (false).
                            into.add(column);
                            values.add("0");
                        }
                    }
                    // Empty only when every property is new and none is primitive; then no rows
                    // are copied.
                    if (!into.isEmpty()) {
                        // Example: the old table has _id and NAME, and the new one adds an int
                        // AGE, giving INSERT INTO "T" ("_id","NAME","AGE") SELECT "_id","NAME",0
                        // FROM "T_TEMP".
                        db.execSQL("INSERT INTO \"" + table + "\" (" + String.join(",", into) + ") SELECT "
                                + String.join(",", values) + " FROM \"" + temp + "\"");
                    }
                    db.execSQL("DROP TABLE \"" + temp + "\"");
                }
            }
            // Marks the work for commit; endTransaction in finally commits it, or rolls back if an
            // exception skipped this line.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Reflection and SQL exceptions all land here; return skips onFinalSuccess, and
            // finally still ends the transaction without commit.
            callBack.onFailedLog(String.valueOf(e));
            return;
        } finally {
            db.endTransaction();
        }
        callBack.onFinalSuccess();
    }

    private static boolean tableExists(Database db, String table) {
        // The table name is bound as a parameter; sqlite_master lists every table in the main
        // database.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        // LIMIT 0 fetches no rows, but the cursor still reports the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
