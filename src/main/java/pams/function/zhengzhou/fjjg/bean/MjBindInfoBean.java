/*
 * Filter and row for listing mj entries with their bound fj: id, code, name, department name and
 * mobile, plus depId and isContain as text.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 民警绑定辅警列表的查询条件与行
 */
public class MjBindInfoBean {

	private String mjId;

	private String mjCode;

	private String mjName;

	private String mjDepName;

	private String mjMobile;

	private String depId;

	private String isContain;

	/**
	 * Primitive long, so a row without a count reads 0; when mapped through BaseDaoImpl.toBean, a
	 * BigDecimal count column is converted to it.
	 */
	private long fjNum;

	public String getMjId() {
		return mjId;
	}

	public void setMjId(String mjId) {
		this.mjId = mjId;
	}

	public String getMjCode() {
		return mjCode;
	}

	public void setMjCode(String mjCode) {
		this.mjCode = mjCode;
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

	public String getMjMobile() {
		return mjMobile;
	}

	public void setMjMobile(String mjMobile) {
		this.mjMobile = mjMobile;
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

	public long getFjNum() {
		return fjNum;
	}

	public void setFjNum(long fjNum) {
		this.fjNum = fjNum;
	}
}
