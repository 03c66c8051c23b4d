package com.xdja.pams.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xdja.pams.common.data.DataObject;
import com.xdja.pams.common.data.RequestData;
import com.xdja.pams.common.data.RequestDataMap;

/**
 * 宿主平台统一请求解析的替身：{"dataObject":{"rows":{...}},"page":{"page":1,"rp":10}}。
 */
public class RequestParserUtils {

    public static <T> RequestData<T> fromJson(String json, Class<T> clz) {
        JSONObject root = JSON.parseObject(json);
        DataObject<T> dataObject = new DataObject<T>();
        JSONObject data = root.getJSONObject("dataObject");
        dataObject.setRows(data == null ? null : data.getObject("rows", clz));
        RequestData<T> requestData = new RequestData<T>();
        requestData.setDataObject(dataObject);
        Page page = root.getObject("page", Page.class);
        requestData.setPage(page == null ? new Page() : page);
        return requestData;
    }

    public static RequestDataMap fromJsonToMap(String json) {
        JSONObject data = JSON.parseObject(json).getJSONObject("dataObject");
        return new RequestDataMap(data == null ? null : data.getJSONObject("rows"));
    }
}
