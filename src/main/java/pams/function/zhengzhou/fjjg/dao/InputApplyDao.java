/*
 * Access to input applications: scoped paged native queries, condition queries, insert, update and
 * removal by condition.
 */
package pams.function.zhengzhou.fjjg.dao;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.InputApplyBean;
import pams.function.zhengzhou.fjjg.entity.InputApply;

/**
 * 辅警录入申请
 */
public interface InputApplyDao {

	/**
	 * 按条件、管辖部门和管辖警种分页查询
	 */
	public List<InputApply> queryNativeByPage(InputApplyBean bean, String controlDepIds, String controlPolices, Page page);

	/**
	 * Filters by the bean only, with no department or police scoping.
	 */
	public List<InputApply> query(InputApplyBean bean, Page page);

	public void add(InputApply inputApply);

	public void update(InputApply inputApply);

	/**
	 * 删除符合条件的申请
	 */
	public void remove(InputApplyBean bean);
}
