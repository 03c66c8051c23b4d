/*
 * Content of an input authority push: the module id and name, the fj name and a value string. All
 * four are plain strings set only through the setters, and nothing here checks value.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 录入权限推送内容
 */
public class PushAuthorityBean {

	private String moduleId;

	private String moduleName;

	private String fjName;

	private String value;

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getFjName() {
		return fjName;
	}

	public void setFjName(String fjName) {
		this.fjName = fjName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
