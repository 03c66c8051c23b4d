package com.xdja.pams.common.util;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 宿主平台分页对象的替身：page 为页号（从 1 开始），rp 为每页行数，total 为总行数。
 */
public class Page {

    private int page = 1;

    private int rp = 10;

    private int total;

    public Page() {
    }

    public Page(String page, String rp) {
        this.page = NumberUtils.toInt(page, 1);
        this.rp = NumberUtils.toInt(rp, 10);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRp() {
        return rp;
    }

    public void setRp(int rp) {
        this.rp = rp;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
