/*
 * Pages through OperateLog rows with native SQL. Each log is joined to t_person by fj_id, so
 * results stay inside the caller's controlled departments and, unless controlPolices is "all",
 * inside its controlled police values. The optional fjId, mjId and moduleId filters each add one
 * clause and one positional parameter in the same order.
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
import pams.function.zhengzhou.fjjg.bean.OperateLogBean;
import pams.function.zhengzhou.fjjg.dao.OperateLogDao;
import pams.function.zhengzhou.fjjg.entity.OperateLog;

@Repository
public class OperateLogDaoImpl extends BaseDaoImpl implements OperateLogDao {

	@Autowired
	public OperateLogDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<OperateLog> queryNativeByPage(OperateLogBean bean, String controlDepIds, String controlPolices, Page page) {
		List<Object> params = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(" from t_fjjg_operate_log a, t_person p where a.fj_id = p.id and p.dep_id in ("
				+ BimsUtil.getChildDepsSql(controlDepIds) + ")");
		if (!"all".equals(controlPolices)) {
			where.append(" and p.police in (" + BimsUtil.getControlPoliceSql(controlPolices) + ")");
		}
		// Each clause and its param are appended together, so the ? order always matches params; a
		// blank field adds neither.
		if (StringUtils.isNotBlank(bean.getFjId())) {
			where.append(" and a.fj_id = ?");
			params.add(bean.getFjId());
		}
		if (StringUtils.isNotBlank(bean.getMjId())) {
			where.append(" and a.mj_id = ?");
			params.add(bean.getMjId());
		}
		if (StringUtils.isNotBlank(bean.getModuleId())) {
			where.append(" and a.module_id = ?");
			params.add(bean.getModuleId());
		}
		// The row query and the count share where and params, and rows come newest create_time
		// first.
		return (List<OperateLog>) getListBySQL("select a.*" + where + " order by a.create_time desc", "select count(a.id)" + where,
				params.toArray(), page, OperateLog.class);
	}
}
