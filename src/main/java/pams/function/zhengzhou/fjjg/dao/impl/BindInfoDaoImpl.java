/*
 * Binding access on top of BaseDaoImpl. A private where builder turns the non-blank fjId, mjId and
 * state of a BindInfoBean into HQL equality conditions and fills the matching parameter list.
 * query and queryBindInfoCount share that builder, so listing and counting apply the same filter.
 * queryNativeByPage runs caller-supplied SQL and returns maps, and add and remove change one mj's
 * bindings for a list of fj ids.
 */
package pams.function.zhengzhou.fjjg.dao.impl;

import com.xdja.pams.common.util.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.dao.BindInfoDao;
import pams.function.zhengzhou.fjjg.entity.BindInfo;

@Repository
public class BindInfoDaoImpl extends BaseDaoImpl implements BindInfoDao {

	@Autowired
	public BindInfoDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<BindInfo> query(BindInfoBean bean, Page page) {
		List<Object> params = new ArrayList<Object>();
		// No count query is passed, so page is used only for offset and limit.
		return (List<BindInfo>) getListByHQL("from BindInfo" + where(bean, params), null, params.toArray(), page);
	}

	@Override
	public long queryBindInfoCount(BindInfoBean bean) {
		List<Object> params = new ArrayList<Object>();
		// HQL count(*) yields a Long, read here through Number; an all-blank bean counts every
		// row.
		return ((Number) getObjectByHQL("select count(*) from BindInfo" + where(bean, params), params.toArray())).longValue();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List<Map> queryNativeByPage(String countSql, String selectSql, Object[] params, Page page) {
		// The interface takes countSql first, while getListBySQL takes the select first; Map.class
		// sends each row through the alias-to-map branch unchanged.
		return (List<Map>) getListBySQL(selectSql, countSql, params, page, Map.class);
	}

	@Override
	public void remove(String mjId, List<String> fjIds) {
		// The mj id and the whole fj id list are bound positionally as ?1 and ?2; matches are
		// loaded and deleted one by one.
		for (Object bindInfo : getListByHQL("from BindInfo where mjId = ? and fjId in (?)", null, new Object[] { mjId, fjIds }, null)) {
			delete(bindInfo);
		}
	}

	@Override
	public void add(String mjId, List<String> fjIds) {
		// Each id in fjIds, repeats included, yields its own new row, saved in its own template
		// call.
		for (String fjId : fjIds) {
			BindInfo bindInfo = new BindInfo();
			bindInfo.setMjId(mjId);
			bindInfo.setFjId(fjId);
			bindInfo.setState("0");	// 未申请
			save(bindInfo);
		}
	}

	@Override
	public void update(BindInfo bindInfo) {
		super.update(bindInfo);
	}

	private static String where(BindInfoBean bean, List<Object> params) {
		// Starts with " where 1=1" so every added condition can begin with " and".
		StringBuilder where = new StringBuilder(" where 1=1");
		if (StringUtils.isNotBlank(bean.getFjId())) {
			where.append(" and fjId = ?");
			params.add(bean.getFjId());
		}
		if (StringUtils.isNotBlank(bean.getMjId())) {
			where.append(" and mjId = ?");
			params.add(bean.getMjId());
		}
		if (StringUtils.isNotBlank(bean.getState())) {
			where.append(" and state = ?");
			params.add(bean.getState());
		}
		return where.toString();
	}
}
