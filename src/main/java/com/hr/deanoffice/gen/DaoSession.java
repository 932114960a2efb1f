/*
 * Builds one session's DAOs from the shared per-DAO configurations that DaoMaster registered. The
 * constructor clones each configuration and gives the clone an identity scope of the requested
 * type, so every session gets its own entity cache. It then builds each DAO on its clone and
 * registers it under its entity class. The session's generic entity methods route through that
 * registration, and clear() empties only this session's caches.
 */
package com.hr.deanoffice.gen;

import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.entity.MenuBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one open database; see {@link DaoMaster}. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userMenusInfoDaoConfig;
    private final DaoConfig dBMsgTipDoInfoDaoConfig;
    private final DaoConfig m_employeeDaoConfig;
    private final DaoConfig m_fictitious_deptDaoConfig;

    private final UserMenusInfoDao userMenusInfoDao;
    private final DBMsgTipDoInfoDao dBMsgTipDoInfoDao;
    private final M_employeeDao m_employeeDao;
    private final M_fictitious_deptDao m_fictitious_deptDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null for a DAO class DaoMaster never registered, and clone() would then
        // throw a NullPointerException, so every DAO added here must also be passed to
        // registerDaoClass in DaoMaster's constructor.
        userMenusInfoDaoConfig = daoConfigMap.get(UserMenusInfoDao.class).clone();
        userMenusInfoDaoConfig.initIdentityScope(type);
        dBMsgTipDoInfoDaoConfig = daoConfigMap.get(DBMsgTipDoInfoDao.class).clone();
        dBMsgTipDoInfoDaoConfig.initIdentityScope(type);
        m_employeeDaoConfig = daoConfigMap.get(M_employeeDao.class).clone();
        m_employeeDaoConfig.initIdentityScope(type);
        m_fictitious_deptDaoConfig = daoConfigMap.get(M_fictitious_deptDao.class).clone();
        m_fictitious_deptDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned configuration, so its cache is the one clear()
        // empties below.
        userMenusInfoDao = new UserMenusInfoDao(userMenusInfoDaoConfig, this);
        dBMsgTipDoInfoDao = new DBMsgTipDoInfoDao(dBMsgTipDoInfoDaoConfig, this);
        m_employeeDao = new M_employeeDao(m_employeeDaoConfig, this);
        m_fictitious_deptDao = new M_fictitious_deptDao(m_fictitious_deptDaoConfig, this);

        // The key is the entity class, not the DAO's name: a MenuBean handed to the session's
        // generic insert or load goes to UserMenusInfoDao.
        registerDao(MenuBean.class, userMenusInfoDao);
        registerDao(DBMsgTipDoInfo.class, dBMsgTipDoInfoDao);
        registerDao(M_employee.class, m_employeeDao);
        registerDao(M_fictitious_dept.class, m_fictitious_deptDao);
    }

    /** Forgets the entities cached by the identity scopes, so the next reads come from the database. */
    public void clear() {
        userMenusInfoDaoConfig.clearIdentityScope();
        dBMsgTipDoInfoDaoConfig.clearIdentityScope();
        m_employeeDaoConfig.clearIdentityScope();
        m_fictitious_deptDaoConfig.clearIdentityScope();
    }

    public UserMenusInfoDao getUserMenusInfoDao() {
        return userMenusInfoDao;
    }

    public DBMsgTipDoInfoDao getDBMsgTipDoInfoDao() {
        return dBMsgTipDoInfoDao;
    }

    public M_employeeDao getM_employeeDao() {
        return m_employeeDao;
    }

    public M_fictitious_deptDao getM_fictitious_deptDao() {
        return m_fictitious_deptDao;
    }
}
