/*
 * Filter pairing an fj id with a module id, used by ModulePowerDao for query and remove.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 模块权限查询条件
 */
public class ModulePowerBean {

	private String fjId;

	private String moduleId;

	public String getFjId() {
		return fjId;
	}

	public void setFjId(String fjId) {
		this.fjId = fjId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
}
