package com.xdja.pams.common.data;

/**
 * 宿主平台统一请求的替身：action 为该请求转向的视图或处理路径（如 forward:/force/query.do）。
 */
public class RequestBean {

    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
