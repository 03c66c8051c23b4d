/*
 * Implements BaseService by passing each call unchanged to the DAO that a subclass returns from
 * getDao. The DAO is fetched again on every call rather than cached, so a subclass may return a
 * different DAO over time.
 */
package pams.function.zhengzhou.common.service.impl;

import java.io.Serializable;
import java.util.List;

import pams.function.zhengzhou.common.dao.BaseDao;
import pams.function.zhengzhou.common.service.BaseService;

public abstract class BaseServiceImpl implements BaseService {

    public abstract BaseDao getDao();

    @Override
    public <T> T findById(Class<T> clz, Serializable id) {
        return getDao().findById(clz, id);
    }

    @Override
    public <T> List<T> findAll(Class<T> clz) {
        return getDao().findAll(clz);
    }

    @Override
    public <E> Serializable save(E object) {
        return getDao().save(object);
    }

    @Override
    public <E> void update(E object) {
        getDao().update(object);
    }

    @Override
    public <E> void delete(E object) {
        getDao().delete(object);
    }
}
