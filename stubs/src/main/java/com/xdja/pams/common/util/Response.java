package com.xdja.pams.common.util;

/**
 * 宿主平台统一响应对象的替身：code 为 "0" 表示成功，"1" 表示失败；data 为数据，page 为分页信息。
 */
public class Response {

    public static final String SUCCESS = "0";

    public static final String FAIL = "1";

    private String code;

    private String msg;

    private Object data;

    private Page page;

    public Response() {
    }

    public Response(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static Response successData(Object data) {
        Response response = new Response(SUCCESS, "操作成功");
        response.setData(data);
        return response;
    }

    public static Response successData(Object data, Page page) {
        Response response = successData(data);
        response.setPage(page);
        return response;
    }

    public static Response failData(Object data) {
        Response response = new Response(FAIL, "操作失败");
        response.setData(data);
        return response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
