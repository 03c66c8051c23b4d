/*
 * Access to module powers: insert, update, condition query with paging, removal by an fj and
 * module condition, and bulk removal for a list of fj ids.
 */
package pams.function.zhengzhou.fjjg.dao;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.ModulePowerBean;
import pams.function.zhengzhou.fjjg.entity.ModulePower;

/**
 * 模块授权
 */
public interface ModulePowerDao {

	public void add(ModulePower modulePower);

	public List<ModulePower> query(ModulePowerBean bean, Page page);

	public void remove(ModulePowerBean bean);

	/**
	 * 删除这些辅警的全部模块权限
	 */
	public void removeAll(List<String> fjIds);

	public void update(ModulePower modulePower);
}
