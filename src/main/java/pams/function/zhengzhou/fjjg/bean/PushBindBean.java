/*
 * Content of a bind push: the state, fj name and mj name. The three-argument constructor sets all
 * three in the order state, fjName, mjName; the no-argument one leaves them null.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 绑定推送内容：state 为审批结果
 */
public class PushBindBean {

	private String state;

	private String fjName;

	private String mjName;

	public PushBindBean() {
	}

	public PushBindBean(String state, String fjName, String mjName) {
		this.state = state;
		this.fjName = fjName;
		this.mjName = mjName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getFjName() {
		return fjName;
	}

	public void setFjName(String fjName) {
		this.fjName = fjName;
	}

	public String getMjName() {
		return mjName;
	}

	public void setMjName(String mjName) {
		this.mjName = mjName;
	}
}
