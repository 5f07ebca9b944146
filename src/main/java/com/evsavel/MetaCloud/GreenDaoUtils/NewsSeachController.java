/*
 * Reads and writes NewHistory rows in the maschiperson.db file through greenDAO. One controller is
 * shared through getInstance. Its constructor opens a writable handle, wraps it in a DaoMaster,
 * starts a session, and keeps the session's NewHistory DAO, which every public method calls. The
 * session is private to this controller, so its identity cache holds only the NewHistory objects
 * that this controller has loaded.
 */
package com.evsavel.MetaCloud.GreenDaoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evsavel.MetaCloud.Bean.NewHistory;
import com.evsavel.MetaCloud.greendao.DaoMaster;
import com.evsavel.MetaCloud.greendao.DaoSession;
import com.evsavel.MetaCloud.greendao.NewHistoryDao;

import java.util.List;

public class NewsSeachController {
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private final NewHistoryDao artInforDao;
    private Context context;

    /**
     * Filled on the first getInstance call, and it keeps that call's Context for as long as it
     * holds the controller.
     */
    private static NewsSeachController mDbController;

    public static NewsSeachController getInstance(Context context){
        // The second null check inside the lock stops a concurrent first call from building a
        // second controller.
        if (mDbController==null){
            synchronized (NewsSeachController.class){
                if (mDbController==null){
                    mDbController = new NewsSeachController(context);
                }
            }
        }
        return mDbController;
    }
    public NewsSeachController(Context context){
        this.context = context;
        // The helper is created before getWritableDatabase, so that method's null branch is
        // skipped here and opening the file runs any schema creation or upgrade right away.
        mHelper = new DaoMaster.DevOpenHelper(context, "maschiperson.db", null);
        //获取Dao对象管理者
        mDaoMaster=new DaoMaster(getWritableDatabase());
        //获取Dao对象的操作
        mDaoSession=mDaoMaster.newSession();
        //对应表的Dao对象
        artInforDao=mDaoSession.getNewHistoryDao();

    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "maschiperson.db", null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     * 初始化数据库信息,用来获取对象管理者，及数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "maschiperson.db", null);
        }
        return mHelper.getWritableDatabase();
    }

    /***
     * 插入或替换
     *
     */
    public void insertOrReplace(NewHistory artBean) {

        // INSERT OR REPLACE: a bean with an existing key overwrites the stored row.
        artInforDao.insertOrReplace(artBean);

    }

    /***
     * 插入一条记录
     *
     */
    public long insert(NewHistory artBean) {

        // Returns the SQLite row id of the new row, and throws if the bean clashes with a unique
        // key.
        return artInforDao.insert(artBean);
    }


    /***
     *
     *  更新一条记录
     */
    public void update(NewHistory artBean) {
        // unique() yields null when no row has this id, and in that case the bean is not written
        // at all.
        NewHistory artBean2 = artInforDao.queryBuilder()
                .where(NewHistoryDao.Properties.Id.eq(artBean.getId())).build().unique();

        if (artBean2!=null){
            artInforDao.update(artBean);
        }
    }

    /***
     *
     * 查询一条记录
     */
    public List<NewHistory> searchByWhere(String search) {

        return artInforDao.queryBuilder()
                .where(NewHistoryDao.Properties.Id.eq(search))
                .build()
                .list();
    }

    /***
     *
     *查询全部
     */
    public List<NewHistory> searchAll() {

        return artInforDao.queryBuilder().list();
    }

    /***
     * 删除一条记录
     */
    public void delete(String searchid) {

        // The rows are removed in SQL, but entities already cached by this session stay attached
        // to it.
        artInforDao.queryBuilder()
                .where(NewHistoryDao.Properties.Id.eq(searchid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /***
     * 删除全部数据
     * 清的是表里的内容，不是表！
     */
    public void clean() {
        artInforDao.deleteAll();
    }
}
