/*
 * Wraps the greenDAO dao for SortBean rows, stored in the same SQLite file as SaveIdController's
 * table. The constructor builds the helper, writable database, DaoMaster, session and dao in that
 * order, and every public method goes through that one dao. getInstance shares one instance
 * created with the first caller's context. update copies a new name onto an existing row, and the
 * lookup and delete methods match rows by id.
 */
package com.evsavel.MetaCloud.GreenDaoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.greendao.DaoMaster;
import com.evsavel.MetaCloud.greendao.DaoSession;
import com.evsavel.MetaCloud.greendao.SortBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * dao数据库操作类
 * db数据库操作业务逻辑处理类
 */
public class SortBeanController {

    private static final String DB_NAME = "maschiperson.db";
    /**
     * 上下文
     */
    private Context context;
    /**
     * 单例SortBeanController对象
     */
    private static SortBeanController mDbController;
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
     * 与SortBean表相关的dao
     */
    private final SortBeanDao personInforDao;

    /**
     * 获取单例
     */
    public static SortBeanController getInstance(Context context) {
        // The locked re-check stops racing threads from each building an instance. Later context
        // arguments are ignored.
        if (mDbController == null) {
            synchronized (SortBeanController.class) {
                if (mDbController == null)
                    mDbController = new SortBeanController(context);
            }
        }
        return mDbController;
    }


    /**
     * 初始化数据库
     */
    public SortBeanController(Context context) {
        this.context = context;
        // The helper is created first, so getWritableDatabase finds it non-null and reuses it.
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        // The dao is final and assigned once, and all public methods depend on it.
        personInforDao = mDaoSession.getSortBeanDao();
    }

    /**
     * 取得可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        // The helper is rebuilt only if it is null, and the constructor always sets it.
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
    public void insertOrReplace(SortBean hint) {
        personInforDao.insertOrReplace(hint);
    }

    /**
     * 插入数据
     */
    public long insert(SortBean hint) {
        return personInforDao.insert(hint);
    }

    /**
     * 按id查找记录并更新其名称
     */
    public void update(SortBean state) {
        // unique() returns null when no row has state's id.
        SortBean stater = personInforDao.queryBuilder()
                .where(SortBeanDao.Properties.Id.eq(state.getId())).build()
                .unique();
        // Only a row that already exists is changed. The name written comes from state.
        if (stater != null) {
            // Only the name changes. For example, state {id 3, name "A"} renames row 3 to "A" and
            // leaves its other columns as they were.
            stater.setName(state.getName());
            personInforDao.update(stater);
        }
    }

    /**
     * 按id查询
     */
    public List<SortBean> searchByWhere(String key) {
        // Returns a list, which is empty when no row has id key.
        return personInforDao.queryBuilder().where(SortBeanDao.Properties.Id.eq(key)).build().list();
    }

    public List<SortBean> searchAll() {
        // Falls back to an empty list instead of null when the dao or query builder is missing.
        if (personInforDao != null && personInforDao.queryBuilder()!=null){
          return   personInforDao.queryBuilder().list();
        }else {
            return new ArrayList<>();
        }

    }

    /**
     * 按id删除
     */
    public void delete(String way) {
        // Removes the rows whose id equals way in one delete statement, leaving loaded entities
        // attached to the session.
        personInforDao.queryBuilder()
                .where(SortBeanDao.Properties.Id.eq(way))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清空表中全部数据
     */
    public void clean() {
        // Deletes every row of this table only. SaveIdBean rows in the same file are untouched.
        personInforDao.deleteAll();
    }
}
