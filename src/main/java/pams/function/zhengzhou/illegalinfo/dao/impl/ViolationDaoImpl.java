/*
 * Spring repository registered as ViolationDao. It adds nothing to BaseDaoImpl apart from passing
 * it the injected SessionFactory.
 */
package pams.function.zhengzhou.illegalinfo.dao.impl;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.illegalinfo.dao.ViolationDao;

@Repository
public class ViolationDaoImpl extends BaseDaoImpl implements ViolationDao {

    @Autowired
    public ViolationDaoImpl(SessionFactory sessionFactory) {
        super(sessionFactory);
    }
}
