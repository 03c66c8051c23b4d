/*
 * Adds lookups for one entity type, without a class argument, to BaseService.
 */
package pams.function.zhengzhou.common.service;

import java.io.Serializable;
import java.util.List;

public interface BaseEntityService<E> extends BaseService {
	
	E findById(Serializable id);
	
	boolean checkIfExist(E object);

	List<E> findAll();
	
}
