/*
 * Carries the message id and version common to DRS requests and responses; DrsResponseDto extends
 * it and inherits both fields.
 */
package pams.function.zhengzhou.drs.dto;

/**
 * DRS 请求与响应共有的消息标识与版本
 */
public class DrsRestDto {

    private String messageId;

    private String version;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
