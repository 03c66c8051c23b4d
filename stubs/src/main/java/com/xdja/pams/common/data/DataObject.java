package com.xdja.pams.common.data;

/**
 * 宿主平台统一请求中数据部分的替身：rows 为请求的数据。
 */
public class DataObject<T> {

    private T rows;

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }
}
