/*
 * Request body for module authorization; MobileController.authModule reads it from JSON and passes
 * it to ModulePowerService.authModule as is.
 */
package pams.function.zhengzhou.fjjg.mobile.bean;

import java.util.List;

/**
 * 模块授权：辅警与授予的模块
 */
public class ModuleAuthBean {

	private String fjId;

	private List<String> moduleIds;

	public String getFjId() {
		return fjId;
	}

	public void setFjId(String fjId) {
		this.fjId = fjId;
	}

	public List<String> getModuleIds() {
		return moduleIds;
	}

	public void setModuleIds(List<String> moduleIds) {
		this.moduleIds = moduleIds;
	}
}
