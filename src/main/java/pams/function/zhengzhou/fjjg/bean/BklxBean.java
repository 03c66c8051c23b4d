/*
 * Query filter for Bklx records, holding only the jh value.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 布控类型查询条件
 */
public class BklxBean {

	private String jh;

	public String getJh() {
		return jh;
	}

	public void setJh(String jh) {
		this.jh = jh;
	}
}
