/*
 * Bind application access on top of BaseDaoImpl. A private where builder turns the non-blank
 * fields of a BindApplyBean into equality conditions, using native column names or HQL property
 * names, and fills the parameter list in placeholder order. queryNativeByPage adds department and
 * police scoping through a join with t_person and runs a counted, paged native query. query runs
 * the same filters in HQL without a count. removeAll loads matching entities and deletes them one
 * at a time.
 */
package pams.function.zhengzhou.fjjg.dao.impl;

import com.xdja.pams.bims.util.BimsUtil;
import com.xdja.pams.common.util.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.fjjg.bean.BindApplyBean;
import pams.function.zhengzhou.fjjg.dao.BindApplyDao;
import pams.function.zhengzhou.fjjg.entity.BindApply;

@Repository
public class BindApplyDaoImpl extends BaseDaoImpl implements BindApplyDao {

	/**
	 * The SessionFactory is injected and handed to BaseDaoImpl, which builds its template from it.
	 */
	@Autowired
	public BindApplyDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<BindApply> queryNativeByPage(BindApplyBean bean, String controlDepIds, String controlPolices, Page page) {
		List<Object> params = new ArrayList<Object>();
		// The department scope is inlined from BimsUtil.getChildDepsSql rather than bound, so it
		// adds nothing to params.
		StringBuilder where = new StringBuilder(" from t_fjjg_bind_apply a, t_person p where a.fj_id = p.id and p.dep_id in ("
				+ BimsUtil.getChildDepsSql(controlDepIds) + ")");
		// Only the exact string "all" skips the police filter; null or any other value goes to
		// getControlPoliceSql.
		if (!"all".equals(controlPolices)) {
			where.append(" and p.police in (" + BimsUtil.getControlPoliceSql(controlPolices) + ")");
		}
		where.append(where(bean, true, params));
		// The same where text feeds both the count and the select, so the total matches the
		// filtered rows, and both queries share params.
		return (List<BindApply>) getListBySQL("select a.*" + where + " order by a.create_time desc", "select count(a.id)" + where,
				params.toArray(), page, BindApply.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<BindApply> query(BindApplyBean bean, Page page) {
		List<Object> params = new ArrayList<Object>();
		// 1=1 lets every condition start with " and". Example: fjId "x" and state "1" give "from
		// BindApply where 1=1 and fjId = ? and state = ?" with params [x, 1], numbered to ?1 and
		// ?2. No count query is passed, so the page total is left as it was.
		return (List<BindApply>) getListByHQL("from BindApply where 1=1" + where(bean, false, params), null,
				params.toArray(), page);
	}

	@Override
	public void add(BindApply bindApply) {
		save(bindApply);
	}

	@Override
	public void update(BindApply bindApply) {
		super.update(bindApply);
	}

	@Override
	public void removeAll(List<String> fjIds) {
		// The whole list is bound to the single placeholder of in (?); each matching entity is
		// loaded and then deleted in its own call.
		for (Object bindApply : getListByHQL("from BindApply where fjId in (?)", null, new Object[] { fjIds }, null)) {
			delete(bindApply);
		}
	}

	/**
	 * 查询条件，nativeSql 为 true 时用表 a 的列名，否则用实体属性名
	 */
	private static String where(BindApplyBean bean, boolean nativeSql, List<Object> params) {
		// Each condition and its parameter are appended together, so params stays in step with the
		// ? marks; null or blank fields add neither.
		StringBuilder where = new StringBuilder();
		if (StringUtils.isNotBlank(bean.getFjId())) {
			where.append(nativeSql ? " and a.fj_id = ?" : " and fjId = ?");
			params.add(bean.getFjId());
		}
		if (StringUtils.isNotBlank(bean.getMjId())) {
			where.append(nativeSql ? " and a.mj_id = ?" : " and mjId = ?");
			params.add(bean.getMjId());
		}
		if (StringUtils.isNotBlank(bean.getState())) {
			where.append(nativeSql ? " and a.state = ?" : " and state = ?");
			params.add(bean.getState());
		}
		return where.toString();
	}
}
