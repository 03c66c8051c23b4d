package pams.function.zhengzhou.fjjg.dao;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.OperateLogBean;
import pams.function.zhengzhou.fjjg.entity.OperateLog;

/**
 * 民警对于辅警操作记录
 */
public interface OperateLogDao {

	/**
	 * 按条件、管辖部门和管辖警种分页查询
	 */
	public List<OperateLog> queryNativeByPage(OperateLogBean bean, String controlDepIds, String controlPolices, Page page);
}
