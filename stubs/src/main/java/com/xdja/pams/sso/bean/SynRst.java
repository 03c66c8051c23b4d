package com.xdja.pams.sso.bean;

import java.util.List;

/**
 * 宿主平台同步结果的替身：code 为 "0" 表示成功；count 为总数，time 为本页最后一条的更新时间。
 */
public class SynRst<T> {

    private String code;

    private String msg;

    private int count;

    private List<T> list;

    private long time;

    public void setResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
