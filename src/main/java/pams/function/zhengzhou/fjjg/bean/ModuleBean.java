/*
 * Module filter holding only a state string.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 模块查询条件
 */
public class ModuleBean {

	private String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
