/*
 * Push message made of a type and a content string; the two-argument constructor sets both, while
 * the no-argument one leaves them null until the setters run.
 */
package pams.function.zhengzhou.fjjg.bean;

/**
 * 推送消息：type 为消息类型，content 为消息内容（JSON）
 */
public class FjjgPushBean {

	private String type;

	private String content;

	public FjjgPushBean() {
	}

	public FjjgPushBean(String type, String content) {
		this.type = type;
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
