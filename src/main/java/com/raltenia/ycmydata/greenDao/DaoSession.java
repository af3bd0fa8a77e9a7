/*
 * Holds the session's only DAO. It clones the Data01Dao config from the master's shared map, so
 * the identity scope set up here belongs to this session alone. It then registers the DAO, so
 * generic calls such as loadAll(Data01.class) reach it.
 */
package com.raltenia.ycmydata.greenDao;

import com.raltenia.ycmydata.Enity.Data01;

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
    private final DaoConfig data01DaoConfig;
    private final Data01Dao data01Dao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same DaoMaster.
        data01DaoConfig = daoConfigMap.get(Data01Dao.class).clone();
        data01DaoConfig.initIdentityScope(type);

        data01Dao = new Data01Dao(data01DaoConfig, this);

        registerDao(Data01.class, data01Dao);
    }
}
