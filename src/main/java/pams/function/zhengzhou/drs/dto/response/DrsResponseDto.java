/*
 * Response of a bridged call: adds a status code, a message and a DrsDataDto payload to the
 * inherited message id and version.
 */
package pams.function.zhengzhou.drs.dto.response;

import pams.function.zhengzhou.drs.dto.DrsRestDto;

/**
 * 桥接调用的响应：code 为 200 表示成功，500 表示失败
 */
public class DrsResponseDto extends DrsRestDto {

    /**
     * Kept as text, so callers compare strings such as "200" rather than numbers.
     */
    private String code;

    private String message;

    private DrsDataDto data;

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

    public DrsDataDto getData() {
        return data;
    }

    public void setData(DrsDataDto data) {
        this.data = data;
    }
}
