package com.xdja.pams.common.basedao;

import com.xdja.pams.common.util.Page;

import java.util.List;

import org.hibernate.SessionFactory;
import org.hibernate.query.NativeQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;

/**
 * 宿主平台通用 DAO 的替身。查询交给本模块的 BaseDaoImpl（同样的 ? 占位符、实体或按列别名映射、
 * Page 总数与 BigDecimal 数值），只是参数顺序按宿主的习惯：先计数语句、后查询语句。
 * 每次调用都在事务中（加入调用方的事务，没有时自开一个）。
 */
@Repository
@Transactional
public class BaseDao {

    private SessionFactory sessionFactory;

    private BaseDaoImpl dao;

    @Autowired
    public BaseDao(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
        this.dao = new BaseDaoImpl(sessionFactory);
    }

    public void create(Object entity) {
        dao.save(entity);
    }

    public void update(Object entity) {
        dao.update(entity);
    }

    @SuppressWarnings("rawtypes")
    public List getListByHQL(String countHql, String hql, Object[] params, Page page) {
        return dao.getListByHQL(hql, countHql, params, page);
    }

    public Object getObjectByHQL(String hql, Object[] params) {
        return dao.getObjectByHQL(hql, params);
    }

    @SuppressWarnings("rawtypes")
    public List getListBySQL(String countSql, String selectSql, Object[] params, Page page, Class clz) {
        return dao.getListBySQL(selectSql, countSql, params, page, clz);
    }

    @SuppressWarnings("rawtypes")
    public List getListBySQL(String sql, Object[] params, Class clz) {
        return dao.getListBySQL(sql, params, null, clz);
    }

    public Object getObjectBySQL(String sql, Object[] params) {
        return dao.getObjectBySQL(sql, params);
    }

    public void updateBySql(String sql, Object[] params) {
        new HibernateTemplate(sessionFactory).execute(session -> {
            NativeQuery<?> query = session.createNativeQuery(sql);
            for (int i = 0; i < params.length; i++) {
                query.setParameter(i + 1, params[i]);
            }
            return query.executeUpdate();
        });
    }

    public void flushSession() {
        sessionFactory.getCurrentSession().flush();
    }
}
