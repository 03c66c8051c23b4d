/*
 * Spring repository registered as SurveilDao, built on BaseDaoImpl with the injected
 * SessionFactory. SurveilServiceImpl exposes it through getDao.
 */
package pams.function.zhengzhou.illegalinfo.dao.impl;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.illegalinfo.dao.SurveilDao;

@Repository
public class SurveilDaoImpl extends BaseDaoImpl implements SurveilDao {

    @Autowired
    public SurveilDaoImpl(SessionFactory sessionFactory) {
        super(sessionFactory);
    }
}
