/*
 * Persists and looks up InputApply rows. Both queries share the private where builder, which
 * appends one AND clause and one positional parameter for each non-blank bean field, so clause
 * order and params order stay in step. queryNativeByPage joins t_person so only rows for people in
 * the controlled departments come back, plus the controlled police values unless controlPolices is
 * "all", newest first. query runs the same filters as HQL over the entity. remove and removeAll
 * load the matching entities first and then delete each one.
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
import pams.function.zhengzhou.fjjg.bean.InputApplyBean;
import pams.function.zhengzhou.fjjg.dao.InputApplyDao;
import pams.function.zhengzhou.fjjg.entity.InputApply;

@Repository
public class InputApplyDaoImpl extends BaseDaoImpl implements InputApplyDao {

	@Autowired
	public InputApplyDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<InputApply> queryNativeByPage(InputApplyBean bean, String controlDepIds, String controlPolices, Page page) {
		List<Object> params = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(" from t_fjjg_input_apply a, t_person p where a.fj_id = p.id and p.dep_id in ("
				+ BimsUtil.getChildDepsSql(controlDepIds) + ")");
		// The literal "all" skips the police clause, so only the department restriction applies.
		if (!"all".equals(controlPolices)) {
			where.append(" and p.police in (" + BimsUtil.getControlPoliceSql(controlPolices) + ")");
		}
		where.append(where(bean, true, params));
		// The select and the count reuse the same where text and params, so the page total counts
		// exactly the rows the select can return.
		return (List<InputApply>) getListBySQL("select a.*" + where + " order by a.create_time desc", "select count(a.id)" + where,
				params.toArray(), page, InputApply.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<InputApply> query(InputApplyBean bean, Page page) {
		List<Object> params = new ArrayList<Object>();
		// The 1=1 prefix lets where start every clause with " and "; an all-blank bean adds
		// nothing and selects every InputApply row.
		return (List<InputApply>) getListByHQL("from InputApply where 1=1" + where(bean, false, params), null, params.toArray(), page);
	}

	@Override
	public void add(InputApply inputApply) {
		save(inputApply);
	}

	@Override
	public void update(InputApply inputApply) {
		super.update(inputApply);
	}

	@Override
	public void remove(InputApplyBean bean) {
		// Deletes each row query returns for this bean; an all-blank bean adds no filter, so every
		// InputApply row would be selected.
		for (InputApply inputApply : query(bean, null)) {
			delete(inputApply);
		}
	}

	/**
	 * 删除这些辅警的全部录入申请
	 */
	public void removeAll(List<String> fjIds) {
		for (Object inputApply : getListByHQL("from InputApply where fjId in (?)", null, new Object[] { fjIds }, null)) {
			delete(inputApply);
		}
	}

	/**
	 * 查询条件，nativeSql 为 true 时用表 a 的列名，否则用实体属性名
	 */
	private static String where(InputApplyBean bean, boolean nativeSql, List<Object> params) {
		StringBuilder where = new StringBuilder();
		// Example: fjId "a" and state "0" with the other fields blank give " and a.fj_id = ? and
		// a.state = ?" in native mode and params [a, 0].
		if (StringUtils.isNotBlank(bean.getFjId())) {
			where.append(nativeSql ? " and a.fj_id = ?" : " and fjId = ?");
			params.add(bean.getFjId());
		}
		if (StringUtils.isNotBlank(bean.getMjId())) {
			where.append(nativeSql ? " and a.mj_id = ?" : " and mjId = ?");
			params.add(bean.getMjId());
		}
		if (StringUtils.isNotBlank(bean.getModuleId())) {
			where.append(nativeSql ? " and a.module_id = ?" : " and moduleId = ?");
			params.add(bean.getModuleId());
		}
		if (StringUtils.isNotBlank(bean.getState())) {
			where.append(nativeSql ? " and a.state = ?" : " and state = ?");
			params.add(bean.getState());
		}
		return where.toString();
	}
}
