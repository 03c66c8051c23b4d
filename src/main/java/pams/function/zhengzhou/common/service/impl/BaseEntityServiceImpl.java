/*
 * Ties the generic service to one entity DAO, which a subclass supplies through getEntityDao.
 */
package pams.function.zhengzhou.common.service.impl;

import java.io.Serializable;
import java.util.List;

import pams.function.zhengzhou.common.dao.BaseDao;
import pams.function.zhengzhou.common.dao.BaseEntityDao;
import pams.function.zhengzhou.common.entity.BaseEntity;
import pams.function.zhengzhou.common.service.BaseEntityService;

public abstract class BaseEntityServiceImpl<E extends BaseEntity> extends BaseServiceImpl implements BaseEntityService<E> {

    /**
     * Returning the entity DAO here makes the inherited save, update and delete go through the
     * same DAO as the typed lookups.
     */
    @Override
    public BaseDao getDao() {
        return this.getEntityDao();
    }

    public abstract BaseEntityDao<E> getEntityDao();

    @Override
    public E findById(Serializable id) {
        return getEntityDao().findById(id);
    }

    @Override
    public boolean checkIfExist(E object) {
        return getEntityDao().checkIfExist(object);
    }

    @Override
    public List<E> findAll() {
        return getEntityDao().findAll();
    }
}
