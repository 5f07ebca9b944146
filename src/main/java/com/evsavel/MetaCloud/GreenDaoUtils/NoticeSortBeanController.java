/*
 * Keeps NoticeSortBean records in the maschiperson.db SQLite file through greenDAO. getInstance
 * returns one shared controller. Its constructor opens the file for writing, builds a DaoMaster
 * and a session, and holds that session's NoticeSortBean DAO. Every public method then goes
 * straight to that DAO. The session is owned by this controller alone, so entities it caches are
 * not seen by sessions opened elsewhere on the same file.
 */
package com.evsavel.MetaCloud.GreenDaoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.greendao.DaoMaster;
import com.evsavel.MetaCloud.greendao.DaoSession;
import com.evsavel.MetaCloud.greendao.NoticeSortBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知分类
 */
public class NoticeSortBeanController {
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private final NoticeSortBeanDao personInforDao;
    private Context context;

    /**
     * Assigned lazily by getInstance, so the Context given on that first call is the one the
     * controller keeps.
     */
    private static NoticeSortBeanController mDbController;

    public static NoticeSortBeanController getInstance(Context context){
        // Checked outside the lock for the common case and again inside it, so only one thread
        // constructs the controller on first use.
        if (mDbController==null){
            synchronized (NoticeSortBeanController.class){
                if (mDbController==null){
                    mDbController = new NoticeSortBeanController(context);
                }
            }
        }
        return mDbController;
    }


    public NoticeSortBeanController(Context context){
        this.context = context;
        // Creating the helper first and then opening the writable database makes any schema
        // creation or upgrade happen during construction.
        mHelper = new DaoMaster.DevOpenHelper(context, "maschiperson.db", null);
        //获取Dao对象管理者
        mDaoMaster=new DaoMaster(getWritableDatabase());
        //获取Dao对象的操作
        mDaoSession=mDaoMaster.newSession();
        //对应表的Dao对象
        personInforDao=mDaoSession.getNoticeSortBeanDao();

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
    public void insertOrReplace(NoticeSortBean artBean) {

        // Writes with INSERT OR REPLACE, so an existing row with the same key is overwritten
        // rather than rejected.
        personInforDao.insertOrReplace(artBean);

    }

    /***
     * 插入一条记录
     *
     */
    public long insert(NoticeSortBean artBean) {

        // Gives back the SQLite row id of the inserted row, and throws on a unique-key clash.
        return personInforDao.insert(artBean);
    }


    /***
     *
     *  更新一条记录
     */
    public void update(NoticeSortBean artBean) {
        // update runs only if a stored row has this id. unique() returns null otherwise, and the
        // bean is then silently ignored.
        NoticeSortBean artBean2 = personInforDao.queryBuilder()
                .where(NoticeSortBeanDao.Properties.Id.eq(artBean.getId())).build().unique();

        if (artBean2!=null){
            personInforDao.update(artBean);
        }
    }

    /***
     *
     * 查询一条记录
     */
    public List<NoticeSortBean> searchByWhere(String search) {

        return personInforDao.queryBuilder()
                .where(NoticeSortBeanDao.Properties.Id.eq(search))
                .build()
                .list();
    }

    /***
     *
     *查询全部
     */
    public List<NoticeSortBean> searchAll() {
        // When the guard fails, a new empty ArrayList comes back instead of null, so callers can
        // always iterate the result.
        if (personInforDao!=null&&personInforDao.queryBuilder()!=null)
        return personInforDao.queryBuilder().list();
        return new ArrayList<>();
    }

    /***
     * 删除一条记录
     */
    public void delete(String personid) {

        // The delete runs as SQL without detaching entities, so NoticeSortBean objects already
        // loaded into this session can remain in its cache.
        personInforDao.queryBuilder()
                .where(NoticeSortBeanDao.Properties.Id.eq(personid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /***
     * 删除全部数据
     * 清的是表里的内容，不是表！
     */
    public void clean() {
        personInforDao.deleteAll();
    }

}
