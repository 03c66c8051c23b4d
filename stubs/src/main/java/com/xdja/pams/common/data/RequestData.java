package com.xdja.pams.common.data;

import com.xdja.pams.common.util.Page;

/**
 * 宿主平台统一请求的替身：{"dataObject":{"rows":{...}},"page":{"page":1,"rp":10}}。
 */
public class RequestData<T> {

    private DataObject<T> dataObject;

    private Page page;

    public DataObject<T> getDataObject() {
        return dataObject;
    }

    public void setDataObject(DataObject<T> dataObject) {
        this.dataObject = dataObject;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
