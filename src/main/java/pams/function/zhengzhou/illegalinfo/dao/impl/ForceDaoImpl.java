/*
 * Spring repository registered as ForceDao. Its behaviour all comes from BaseDaoImpl, which
 * receives the injected Hibernate SessionFactory.
 */
package pams.function.zhengzhou.illegalinfo.dao.impl;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.illegalinfo.dao.ForceDao;

@Repository
public class ForceDaoImpl extends BaseDaoImpl implements ForceDao {

    @Autowired
    public ForceDaoImpl(SessionFactory sessionFactory) {
        super(sessionFactory);
    }
}
