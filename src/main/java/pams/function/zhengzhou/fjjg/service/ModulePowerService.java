package pams.function.zhengzhou.fjjg.service;

import java.util.List;

import pams.function.zhengzhou.fjjg.mobile.bean.ModuleAuthBean;

/**
 *
 * 模块授权
 * @camelName ModulePower
 */
public interface ModulePowerService {

	/**
	 * 批量授权
	 * @param fjIds
	 */
	public void initModulePower(List<String> fjIds) ;
	
	
	/**
	 * 授权
	 * @param authBean 授权信息
	 */
	public void authModule(ModuleAuthBean authBean) throws Exception;

}
