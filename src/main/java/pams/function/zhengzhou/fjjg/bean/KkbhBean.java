/*
 * Query filter for Kkbh records, holding only the jh value.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 卡口布控查询条件
 */
public class KkbhBean {

	private String jh;

	public String getJh() {
		return jh;
	}

	public void setJh(String jh) {
		this.jh = jh;
	}
}
