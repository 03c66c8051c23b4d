package com.xdja.pams.common.data;

import com.alibaba.fastjson.JSONObject;

/**
 * 宿主平台统一请求的替身，以键值读取 dataObject.rows 中的数据。
 */
public class RequestDataMap {

    private JSONObject rows;

    public RequestDataMap(JSONObject rows) {
        this.rows = rows == null ? new JSONObject() : rows;
    }

    public String get(String key) {
        return rows.getString(key);
    }
}
