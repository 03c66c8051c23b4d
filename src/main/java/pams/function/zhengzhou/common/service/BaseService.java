/*
 * Declares the generic find, save, update and delete operations that BaseServiceImpl passes on to
 * a DAO.
 */
package pams.function.zhengzhou.common.service;

import java.io.Serializable;
import java.util.List;

public interface BaseService {

	<T> T findById(Class<T> clz, Serializable id);

	<T> List<T> findAll(Class<T> clz);

	<E> Serializable save(E object);

	<E> void update(E object);

	<E> void delete(E object);

}
