/*
 * Declares generic persistence operations keyed by entity class, plus HQL and SQL queries that
 * take positional parameters and optional paging through Page.
 */
package pams.function.zhengzhou.common.dao;

import com.xdja.pams.common.util.Page;

import java.io.Serializable;
import java.util.List;

public interface BaseDao {

	<T> T findById(Class<T> clz, Serializable id);

	<T> List<T> findAll(Class<T> clz);

	<E> Serializable save(E object);

	<E> void update(E object);

	<E> void delete(E object);

	List<?> getListByHQL(String hql, String countHql, Object[] param, Page page);

	/**
	 * There are two getListBySQL overloads: this one also takes a separate count query next to the
	 * list query, and the other takes only the list query.
	 */
	List<?> getListBySQL(String sqlQuery, String sqlCountQuery,
			Object[] values, Page page, Class<?> clz);
	
	Object getObjectByHQL(String hqlQuery, Object[] values);

	Object getObjectBySQL(String sqlQuery, Object[] values);

	Object queryObjectBySQL(String sqlQuery, Object[] values);

	List<?> getListBySQL(String sqlQuery, Object[] values,Page page, Class<?> clz);

}
