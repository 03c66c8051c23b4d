/*
 * Reads Module rows. queryList returns modules ordered by sort, optionally limited to one state,
 * and queryById loads a single module by its primary key through the inherited findById.
 */
package pams.function.zhengzhou.fjjg.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.fjjg.bean.ModuleBean;
import pams.function.zhengzhou.fjjg.dao.ModuleDao;
import pams.function.zhengzhou.fjjg.entity.Module;

@Repository
public class ModuleDaoImpl extends BaseDaoImpl implements ModuleDao {

	@Autowired
	public ModuleDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Module> queryList(ModuleBean bean) {
		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder("from Module where 1=1");
		// A blank state adds no clause, so the empty bean that ModuleServiceImpl passes gets every
		// module for its tree.
		if (StringUtils.isNotBlank(bean.getState())) {
			hql.append(" and state = ?");
			params.add(bean.getState());
		}
		// Ordering by sort ascending fixes the order of siblings in the tree built from this list.
		return (List<Module>) getListByHQL(hql.append(" order by sort").toString(), null, params.toArray(), null);
	}

	@Override
	public Module queryById(String moduleId) {
		return findById(Module.class, moduleId);
	}
}
