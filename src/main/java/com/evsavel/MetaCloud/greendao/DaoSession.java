/*
 * Builds one session's set of six entity DAOs over a single database. For each DAO class it takes
 * the matching template DaoConfig from the supplied map, clones it, and gives the clone an
 * identity scope of the requested type. It then wraps that config in a DAO bound to this session
 * and registers the DAO under its entity class. The getters hand out those same instances for the
 * session's lifetime. Configs must be fully prepared before the DAOs are built, because each DAO
 * is constructed from its finished config.
 */
package com.evsavel.MetaCloud.greendao;

import com.evsavel.MetaCloud.Bean.ArtShopHistory;
import com.evsavel.MetaCloud.Bean.NewHistory;
import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.Bean.PromptHistory;
import com.evsavel.MetaCloud.Bean.SaveIdBean;
import com.evsavel.MetaCloud.Bean.SortBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs; each carries this session's own identity scope.
     */
    private final DaoConfig sortBeanDaoConfig;
    private final DaoConfig noticeSortBeanDaoConfig;
    private final DaoConfig saveIdBeanDaoConfig;
    private final DaoConfig artShopHistoryDaoConfig;
    private final DaoConfig newHistoryDaoConfig;
    private final DaoConfig promptHistoryDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters, so all callers of one
     * session share each DAO and its cached entities.
     */
    private final SortBeanDao sortBeanDao;
    private final NoticeSortBeanDao noticeSortBeanDao;
    private final SaveIdBeanDao saveIdBeanDao;
    private final ArtShopHistoryDao artShopHistoryDao;
    private final NewHistoryDao newHistoryDao;
    private final PromptHistoryDao promptHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up next off the shared template in the map, so two
        // sessions built from one map do not share cached entities. A missing map entry makes get
        // return null, and this line then throws NullPointerException.
        sortBeanDaoConfig = daoConfigMap.get(SortBeanDao.class).clone();
        sortBeanDaoConfig.initIdentityScope(type);

        noticeSortBeanDaoConfig = daoConfigMap.get(NoticeSortBeanDao.class).clone();
        noticeSortBeanDaoConfig.initIdentityScope(type);

        saveIdBeanDaoConfig = daoConfigMap.get(SaveIdBeanDao.class).clone();
        saveIdBeanDaoConfig.initIdentityScope(type);

        artShopHistoryDaoConfig = daoConfigMap.get(ArtShopHistoryDao.class).clone();
        artShopHistoryDaoConfig.initIdentityScope(type);

        newHistoryDaoConfig = daoConfigMap.get(NewHistoryDao.class).clone();
        newHistoryDaoConfig.initIdentityScope(type);

        promptHistoryDaoConfig = daoConfigMap.get(PromptHistoryDao.class).clone();
        promptHistoryDaoConfig.initIdentityScope(type);

        // Each DAO receives this session as well as its config, which ties the DAO back to the
        // session that registers it below.
        sortBeanDao = new SortBeanDao(sortBeanDaoConfig, this);
        noticeSortBeanDao = new NoticeSortBeanDao(noticeSortBeanDaoConfig, this);
        saveIdBeanDao = new SaveIdBeanDao(saveIdBeanDaoConfig, this);
        artShopHistoryDao = new ArtShopHistoryDao(artShopHistoryDaoConfig, this);
        newHistoryDao = new NewHistoryDao(newHistoryDaoConfig, this);
        promptHistoryDao = new PromptHistoryDao(promptHistoryDaoConfig, this);

        // Registration lets the session's class-based methods, such as insert(entity) or
        // load(Class, key), find the DAO for an entity type.
        registerDao(SortBean.class, sortBeanDao);
        registerDao(NoticeSortBean.class, noticeSortBeanDao);
        registerDao(SaveIdBean.class, saveIdBeanDao);
        registerDao(ArtShopHistory.class, artShopHistoryDao);
        registerDao(NewHistory.class, newHistoryDao);
        registerDao(PromptHistory.class, promptHistoryDao);
    }

    public SortBeanDao getSortBeanDao() {
        return sortBeanDao;
    }

    public NoticeSortBeanDao getNoticeSortBeanDao() {
        return noticeSortBeanDao;
    }

    public SaveIdBeanDao getSaveIdBeanDao() {
        return saveIdBeanDao;
    }

    public ArtShopHistoryDao getArtShopHistoryDao() {
        return artShopHistoryDao;
    }

    public NewHistoryDao getNewHistoryDao() {
        return newHistoryDao;
    }

    public PromptHistoryDao getPromptHistoryDao() {
        return promptHistoryDao;
    }

}
