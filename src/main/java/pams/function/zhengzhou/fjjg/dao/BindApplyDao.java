/*
 * Access to bind applications: scoped paged native queries, plain condition queries, insert,
 * update and bulk removal by fj ids.
 */
package pams.function.zhengzhou.fjjg.dao;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.BindApplyBean;
import pams.function.zhengzhou.fjjg.entity.BindApply;

/**
 * 辅警绑定申请
 */
public interface BindApplyDao {

	/**
	 * 按条件、管辖部门和管辖警种分页查询
	 */
	public List<BindApply> queryNativeByPage(BindApplyBean bean, String controlDepIds, String controlPolices, Page page);

	/**
	 * Filters by the bean only, with no department or police scoping.
	 */
	public List<BindApply> query(BindApplyBean bean, Page page);

	public void add(BindApply bindApply);

	public void update(BindApply bindApply);

	/**
	 * 删除这些辅警的申请
	 */
	public void removeAll(List<String> fjIds);
}
