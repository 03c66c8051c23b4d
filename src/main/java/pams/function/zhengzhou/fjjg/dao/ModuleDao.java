/*
 * Read-only access to modules: a list filtered through a state-only bean, and a lookup by id.
 */
package pams.function.zhengzhou.fjjg.dao;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.ModuleBean;
import pams.function.zhengzhou.fjjg.entity.Module;

/**
 * 模块
 */
public interface ModuleDao {

	public List<Module> queryList(ModuleBean bean);

	public Module queryById(String moduleId);
}
