/*
 * Reply object returned by the mobile methods; the no-argument constructor lets a serializer build
 * it empty and fill code and message through the setters.
 */
package pams.function.zhengzhou.fjjg.mobile.bean;

/**
 * 移动端接口结果：code 为 1 表示成功，0 表示失败
 */
public class ResultBean {

	private String code;

	private String message;

	public ResultBean() {
	}

	public ResultBean(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
