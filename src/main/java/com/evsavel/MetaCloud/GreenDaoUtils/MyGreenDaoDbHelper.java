/*
 * A greenDAO open helper that replaces the development helper's default upgrade with a migration
 * that keeps data. On an upgrade it runs GreenDaoCompatibleUpdateHelper over the SortBeanDao
 * table, then logs success, any failure message, and completion.
 */
package com.evsavel.MetaCloud.GreenDaoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evsavel.MetaCloud.greendao.DaoMaster;
import com.evsavel.MetaCloud.greendao.SortBeanDao;

import org.greenrobot.greendao.database.Database;

public class MyGreenDaoDbHelper extends DaoMaster.DevOpenHelper {
    public MyGreenDaoDbHelper(Context context, String name) {
        super(context, name);
    }

    public MyGreenDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Left empty so that the parent's upgrade, which drops and recreates every table, does
     * nothing. The SQLiteDatabase overload below reaches this method through its super call.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        // The migration runs only when the stored schema version is lower than the version in the
        // code.
        if (oldVersion < newVersion) {
            new GreenDaoCompatibleUpdateHelper()
                    .setCallBack(new GreenDaoCompatibleUpdateHelper.GreenDaoCompatibleUpdateCallBack() {
                        @Override
                        public void onFinalSuccess() {
                            Log.e("MyGreenDaoDbHelper", "进行数据库升级 ===> 成功");
                        }

                        @Override
                        public void onFailedLog(String msg) {
                            Log.e("MyGreenDaoDbHelper", "升级失败日志 ===> " + msg);
                        }
                    })
                    .compatibleUpdate(db
                            , SortBeanDao.class
                    );
            Log.e("MyGreenDaoDbHelper", "进行数据库升级--完成");
        }
    }
}
