/*
 * Records one operation by an mj on an fj: the ids of both and of the module, the content, the
 * creation time, and display names for both sides, their departments and the module.
 * OperateLogDao.queryNativeByPage takes it as the condition, alongside the controlled department
 * and police strings.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 民警对辅警的操作记录
 */
public class OperateLogBean {

	private String id;

	private String fjId;

	private String mjId;

	private String moduleId;

	/**
	 * Free text; nothing in this bean limits its length or format.
	 */
	private String content;

	/**
	 * Primitive long: an unset time reads as 0.
	 */
	private long createTime;

	private String mjName;

	private String mjDepName;

	private String fjName;

	private String fjDepName;

	private String moduleName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFjId() {
		return fjId;
	}

	public void setFjId(String fjId) {
		this.fjId = fjId;
	}

	public String getMjId() {
		return mjId;
	}

	public void setMjId(String mjId) {
		this.mjId = mjId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getMjName() {
		return mjName;
	}

	public void setMjName(String mjName) {
		this.mjName = mjName;
	}

	public String getMjDepName() {
		return mjDepName;
	}

	public void setMjDepName(String mjDepName) {
		this.mjDepName = mjDepName;
	}

	public String getFjName() {
		return fjName;
	}

	public void setFjName(String fjName) {
		this.fjName = fjName;
	}

	public String getFjDepName() {
		return fjDepName;
	}

	public void setFjDepName(String fjDepName) {
		this.fjDepName = fjDepName;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
}
