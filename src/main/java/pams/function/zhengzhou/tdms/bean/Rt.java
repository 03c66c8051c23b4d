/*
 * Builds the JSON reply for mobile endpoints: each static method makes a private Rt with a fixed
 * code, and for success a fixed message, then serializes it with fastjson, so callers receive a
 * String and never hold an Rt.
 */
package pams.function.zhengzhou.tdms.bean;

import com.alibaba.fastjson.JSON;

/**
 * 移动端接口的结果：code 为 1 成功，0 失败，-1 系统异常；各静态方法返回结果的 JSON
 */
public class Rt {

    private String code;

    private String msg;

    private Object data;

    private Rt(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static String success(Object data) {
        return JSON.toJSONString(new Rt("1", "成功", data));
    }

    public static String faile(String msg) {
        return JSON.toJSONString(new Rt("0", msg, null));
    }

    public static String error(String msg) {
        return JSON.toJSONString(new Rt("-1", msg, null));
    }

    /**
     * fastjson reads the private fields through these getters.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
