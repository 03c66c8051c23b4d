/*
 * Binds the generic DAO to one entity class given at construction. The one-argument lookups then
 * delegate to the class-keyed methods inherited from BaseDaoImpl.
 */
package pams.function.zhengzhou.common.dao.impl;

import java.io.Serializable;
import java.util.List;

import org.hibernate.SessionFactory;

import pams.function.zhengzhou.common.dao.BaseEntityDao;
import pams.function.zhengzhou.common.entity.BaseEntity;

public class BaseEntityDaoImpl<E extends BaseEntity> extends BaseDaoImpl implements BaseEntityDao<E> {

    private Class<E> clz;

    public BaseEntityDaoImpl(SessionFactory sessionFactory, Class<E> clz) {
        super(sessionFactory);
        this.clz = clz;
    }

    @Override
    public E findById(Serializable id) {
        return findById(clz, id);
    }

    @Override
    public List<E> findAll() {
        return findAll(clz);
    }

    @Override
    public boolean checkIfExist(E object) {
        // A null primary key counts as a new object and returns false without querying. Otherwise
        // existence is decided by loading the object by its key.
        if (object.getEntityPk() == null)
            return false;

        E e = findById(object.getEntityPk());

        return e != null;
    }
}
