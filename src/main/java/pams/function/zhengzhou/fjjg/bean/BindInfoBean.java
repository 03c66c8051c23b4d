/*
 * Filter for BindInfo queries and counts: BindInfoDaoImpl adds an equality condition for each of
 * fjId, mjId and state that is not blank, so an all-blank bean matches every row.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 辅警绑定查询条件
 */
public class BindInfoBean {

	private String fjId;

	private String mjId;

	private String state;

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
