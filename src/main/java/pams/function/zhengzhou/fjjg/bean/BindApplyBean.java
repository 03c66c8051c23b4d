/*
 * Carries a bind application: the fj and mj ids, its state, create and update times, and display
 * fields for names, department names, fj code, fj mobile and apply content. BindApplyDaoImpl reads
 * only fjId, mjId and state, each as an equality filter added when not blank. The other fields
 * play no part in those queries.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 绑定申请
 */
public class BindApplyBean {

	private String id;

	private String fjId;

	private String mjId;

	/**
	 * A blank or null state adds no filter, so it matches every state.
	 */
	private String state;

	/**
	 * Primitive long: an unset time reads as 0, never null.
	 */
	private long createTime;

	/**
	 * Same 0 default as createTime when left unset.
	 */
	private long updateTime;

	private String mjName;

	private String mjDepName;

	private String fjName;

	private String fjDepName;

	private String fjCode;

	private String fjMobile;

	private String applyContent;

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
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

	public String getFjCode() {
		return fjCode;
	}

	public void setFjCode(String fjCode) {
		this.fjCode = fjCode;
	}

	public String getFjMobile() {
		return fjMobile;
	}

	public void setFjMobile(String fjMobile) {
		this.fjMobile = fjMobile;
	}

	public String getApplyContent() {
		return applyContent;
	}

	public void setApplyContent(String applyContent) {
		this.applyContent = applyContent;
	}
}
