/*
 * Narrows BaseDao to one BaseEntity type so that lookups need no class argument.
 */
package pams.function.zhengzhou.common.dao;

import java.io.Serializable;
import java.util.List;

import pams.function.zhengzhou.common.entity.BaseEntity;

public interface BaseEntityDao<E extends BaseEntity> extends BaseDao {

	E findById(Serializable id);

	boolean checkIfExist(E object);

	List<E> findAll();

}
