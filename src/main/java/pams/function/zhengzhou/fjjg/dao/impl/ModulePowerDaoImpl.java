/*
 * Stores ModulePower rows, each linking an fjId to a moduleId with an inputNum. query builds an
 * HQL filter from the bean's non-blank fjId and moduleId. remove and removeAll find the matching
 * entities first and then delete them one at a time, while add and update hand off to BaseDaoImpl.
 */
package pams.function.zhengzhou.fjjg.dao.impl;

import com.xdja.pams.common.util.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.fjjg.bean.ModulePowerBean;
import pams.function.zhengzhou.fjjg.dao.ModulePowerDao;
import pams.function.zhengzhou.fjjg.entity.ModulePower;

@Repository
public class ModulePowerDaoImpl extends BaseDaoImpl implements ModulePowerDao {

	@Autowired
	public ModulePowerDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@Override
	public void add(ModulePower modulePower) {
		save(modulePower);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModulePower> query(ModulePowerBean bean, Page page) {
		List<Object> params = new ArrayList<Object>();
		// The 1=1 start lets each optional filter begin with " and "; with both fields blank every
		// ModulePower row is selected.
		StringBuilder hql = new StringBuilder("from ModulePower where 1=1");
		if (StringUtils.isNotBlank(bean.getFjId())) {
			hql.append(" and fjId = ?");
			params.add(bean.getFjId());
		}
		if (StringUtils.isNotBlank(bean.getModuleId())) {
			hql.append(" and moduleId = ?");
			params.add(bean.getModuleId());
		}
		return (List<ModulePower>) getListByHQL(hql.toString(), null, params.toArray(), page);
	}

	@Override
	public void remove(ModulePowerBean bean) {
		// Example: a bean with only fjId set removes all of that fjId's module rows, while one
		// with both fields set removes only the rows for that pair.
		for (ModulePower modulePower : query(bean, null)) {
			delete(modulePower);
		}
	}

	@Override
	public void removeAll(List<String> fjIds) {
		for (Object modulePower : getListByHQL("from ModulePower where fjId in (?)", null, new Object[] { fjIds }, null)) {
			delete(modulePower);
		}
	}

	@Override
	public void update(ModulePower modulePower) {
		super.update(modulePower);
	}
}
