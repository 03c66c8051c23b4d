/*
 * Serves as both the filter and the row of a list of fj-to-mj bindings. It holds codes, names and
 * department names for each side, the fj mobile, the state, and depId and isContain. Every field
 * is a String, so flags such as isContain are carried as text, and an unset field is null rather
 * than empty.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 辅警绑定民警列表的查询条件与行
 */
public class FjBindInfoBean {

	private String mjCode;

	private String fjCode;

	private String mjName;

	private String fjName;

	/**
	 * Plain text state; this bean checks no allowed values.
	 */
	private String state;

	private String depId;

	private String isContain;

	private String mjDepName;

	private String fjDepName;

	private String fjMobile;

	public String getMjCode() {
		return mjCode;
	}

	public void setMjCode(String mjCode) {
		this.mjCode = mjCode;
	}

	public String getFjCode() {
		return fjCode;
	}

	public void setFjCode(String fjCode) {
		this.fjCode = fjCode;
	}

	public String getMjName() {
		return mjName;
	}

	public void setMjName(String mjName) {
		this.mjName = mjName;
	}

	public String getFjName() {
		return fjName;
	}

	public void setFjName(String fjName) {
		this.fjName = fjName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDepId() {
		return depId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getIsContain() {
		return isContain;
	}

	public void setIsContain(String isContain) {
		this.isContain = isContain;
	}

	public String getMjDepName() {
		return mjDepName;
	}

	public void setMjDepName(String mjDepName) {
		this.mjDepName = mjDepName;
	}

	public String getFjDepName() {
		return fjDepName;
	}

	public void setFjDepName(String fjDepName) {
		this.fjDepName = fjDepName;
	}

	public String getFjMobile() {
		return fjMobile;
	}

	public void setFjMobile(String fjMobile) {
		this.fjMobile = fjMobile;
	}
}
