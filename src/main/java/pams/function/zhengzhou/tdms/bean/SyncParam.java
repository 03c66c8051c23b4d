/*
 * Holds the page and the cutoff time for an avatar sync request; as primitives, all three fields
 * are 0 when unset, and lastTime is a long like PersonImg.updateTime.
 */
package pams.function.zhengzhou.tdms.bean;

/**
 * 头像同步参数：lastTime 之后更新的记录，按页同步
 */
public class SyncParam {

    private int pageNo;

    private int pageSize;

    private long lastTime;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
