/*
 * Mutable set of optional filter values for illegal-record lookups, all kept as strings with no
 * defaults, checks or logic.
 */
package pams.function.zhengzhou.illegalinfo.bean;

/**
 * 违法信息查询条件
 */
public class QueryBean {

    private String controlDep;

    private String state;

    /**
     * beginTime and endTime are plain strings, so parsing them and checking that the range is in
     * order are left to whatever builds the query.
     */
    private String beginTime;

    private String endTime;

    private String hpzl;

    private String hphm;

    private String zqmj;

    private String clzl;

    /**
     * Getters and setters pass references straight through with no trimming, so a blank string and
     * null stay distinct here.
     */
    public String getControlDep() {
        return controlDep;
    }

    public void setControlDep(String controlDep) {
        this.controlDep = controlDep;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHpzl() {
        return hpzl;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getZqmj() {
        return zqmj;
    }

    public void setZqmj(String zqmj) {
        this.zqmj = zqmj;
    }

    public String getClzl() {
        return clzl;
    }

    public void setClzl(String clzl) {
        this.clzl = clzl;
    }
}
