/*
 * Wraps the greenDAO dao for SaveIdBean rows in the SQLite file named by DB_NAME. The constructor
 * opens the helper, then a writable database, a DaoMaster and a session, and keeps the resulting
 * dao. Each public method then runs one query, insert, update or delete through that dao.
 * getInstance keeps one shared instance, built with the first caller's context.
 */
package com.evsavel.MetaCloud.GreenDaoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evsavel.MetaCloud.Bean.SaveIdBean;
import com.evsavel.MetaCloud.greendao.DaoMaster;
import com.evsavel.MetaCloud.greendao.DaoSession;
import com.evsavel.MetaCloud.greendao.SaveIdBeanDao;

import java.util.List;

/**
 * dao数据库操作类
 * db数据库操作业务逻辑处理类
 */
public class SaveIdController {

    /**
     * SortBeanController uses the same file name, so both tables live in one database file.
     */
    private static final String DB_NAME = "maschiperson.db";
    /**
     * 上下文
     */
    private Context context;
    /**
     * 单例SaveIdController对象
     */
    private static SaveIdController mDbController;
    /**
     * 数据库的帮助类
     */
    private DaoMaster.DevOpenHelper mHelper;

    /**
     * 数据库对象
     */
    private SQLiteDatabase db;

    /**
     * DaoMaster
     */
    private DaoMaster mDaoMaster;

    /**
     * DaoSession
     */
    private DaoSession mDaoSession;

    /**
     * 与SaveIdBean表相关的dao
     */
    private final SaveIdBeanDao personInforDao;

    /**
     * 获取单例
     */
    public static SaveIdController getInstance(Context context) {
        // The unlocked check comes first, and the locked re-check stops two racing threads from
        // both constructing. Later calls ignore their context argument.
        if (mDbController == null) {
            synchronized (SaveIdController.class) {
                if (mDbController == null)
                    mDbController = new SaveIdController(context);
            }
        }
        return mDbController;
    }


    /**
     * 初始化数据库
     */
    public SaveIdController(Context context) {
        this.context = context;
        // The helper is set before getWritableDatabase runs, so that method's null check does not
        // build a second helper.
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // Opening the writable database creates the file and schema if they are missing, so the
        // first getInstance call does disk work.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        // The dao is final and assigned once, and every public method below depends on it.
        personInforDao = mDaoSession.getSaveIdBeanDao();
    }

    /**
     * 取得可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 取得可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * 插入或者数据，有就替换，没有就插入
     */
    public void insertOrReplace(SaveIdBean hint) {
        personInforDao.insertOrReplace(hint);
    }

    /**
     * 插入数据
     */
    public long insert(SaveIdBean hint) {
        return personInforDao.insert(hint);
    }

    /**
     * 按id查找记录，并将其userId置为"0"
     */
    public void update(SaveIdBean state) {
        // unique() gives null when no row has this id, and only the id of state is read.
        SaveIdBean stater = personInforDao.queryBuilder()
                .where(SaveIdBeanDao.Properties.Id.eq(state.getId())).build()
                .unique();
        if (stater != null) {
            // The other columns keep their stored values. Example: a state with id 5 sets row 5's
            // userId to "0".
            stater.setUserId("0");
            personInforDao.update(stater);
        }
    }

    /**
     * 按userId查询
     */
    public List<SaveIdBean> searchByWhere(String key) {
        // Matches userId exactly and returns an empty list when nothing matches.
        return personInforDao.queryBuilder().where(SaveIdBeanDao.Properties.UserId.eq(key)).build().list();
    }

    public List<SaveIdBean> searchAll() {
        return personInforDao.queryBuilder().list();
    }

    /**
     * 按userId删除
     */
    public void delete(String way) {
        // Deletes every row whose userId equals way in one statement, without detaching already
        // loaded entities from the session.
        personInforDao.queryBuilder()
                .where(SaveIdBeanDao.Properties.UserId.eq(way))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清空表中全部数据
     */
    public void clean() {
        personInforDao.deleteAll();
    }
}
