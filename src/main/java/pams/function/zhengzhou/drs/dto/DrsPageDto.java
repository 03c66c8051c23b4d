/*
 * Holds paging metadata: page number, page size and total count, as plain int fields that default
 * to 0. EMPTY is one shared instance whose setters stay public, so any change made to it is seen
 * by every holder.
 */
package pams.function.zhengzhou.drs.dto;

/**
 * 分页信息
 */
public class DrsPageDto {

    /**
     * 空分页，用于不分页的结果
     */
    public static final DrsPageDto EMPTY = new DrsPageDto();

    private int pageNumber;

    private int pageSize;

    private int total;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
