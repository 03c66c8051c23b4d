/*
 * Plain mutable holder of string fields with no logic; every field starts as null and is read and
 * written only through its getter and setter.
 */
package pams.function.zhengzhou.illegalinfo.bean;

/**
 * 违法信息共有的属性：强制措施、违法停车与交通违法记录
 */
public class IllegalInfoBean {

    /**
     * zqmj and zqmjName are independent fields; nothing in this class derives the name from the
     * code, so each must be set on its own.
     */
    private String zqmj;

    private String zqmjName;

    /**
     * zqxj and zqxjName follow the same pattern: two separate values with no link kept between
     * them here.
     */
    private String zqxj;

    private String zqxjName;

    /**
     * state pairs with stateVal rather than a Name-suffixed field, so its companion accessors are
     * getStateVal and setStateVal.
     */
    private String state;

    private String stateVal;

    /**
     * hpzl pairs with hpzlVal in the same way as state; setting one leaves the other unchanged.
     */
    private String hpzl;

    private String hpzlVal;

    private String hphm;

    /**
     * wfsj is kept as a String, so any date parsing, format checking or comparison happens outside
     * this bean.
     */
    private String wfsj;

    private String wfdz;

    /**
     * Unlike zqmj or hpzl, clfl has no companion display field in this class.
     */
    private String clfl;

    private String jdcsyr;

    private String zsxzqh;

    private String zsxxdz;

    private String syxz;

    private String xzqh;

    private String wfdd;

    private String lddm;

    private String ddms;

    private String wfdm;

    private String wfnr;

    private String clpp;

    private String csys;

    private String clsbdh;

    private String fdjh;

    /**
     * Accessors are plain: getters return the stored reference, and setters replace it without
     * validation, trimming or null checks.
     */
    public String getZqmj() {
        return zqmj;
    }

    public void setZqmj(String zqmj) {
        this.zqmj = zqmj;
    }

    public String getZqmjName() {
        return zqmjName;
    }

    public void setZqmjName(String zqmjName) {
        this.zqmjName = zqmjName;
    }

    public String getZqxj() {
        return zqxj;
    }

    public void setZqxj(String zqxj) {
        this.zqxj = zqxj;
    }

    public String getZqxjName() {
        return zqxjName;
    }

    public void setZqxjName(String zqxjName) {
        this.zqxjName = zqxjName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateVal() {
        return stateVal;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }

    public String getHpzl() {
        return hpzl;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public String getHpzlVal() {
        return hpzlVal;
    }

    public void setHpzlVal(String hpzlVal) {
        this.hpzlVal = hpzlVal;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getWfsj() {
        return wfsj;
    }

    public void setWfsj(String wfsj) {
        this.wfsj = wfsj;
    }

    public String getWfdz() {
        return wfdz;
    }

    public void setWfdz(String wfdz) {
        this.wfdz = wfdz;
    }

    public String getClfl() {
        return clfl;
    }

    public void setClfl(String clfl) {
        this.clfl = clfl;
    }

    public String getJdcsyr() {
        return jdcsyr;
    }

    public void setJdcsyr(String jdcsyr) {
        this.jdcsyr = jdcsyr;
    }

    public String getZsxzqh() {
        return zsxzqh;
    }

    public void setZsxzqh(String zsxzqh) {
        this.zsxzqh = zsxzqh;
    }

    public String getZsxxdz() {
        return zsxxdz;
    }

    public void setZsxxdz(String zsxxdz) {
        this.zsxxdz = zsxxdz;
    }

    public String getSyxz() {
        return syxz;
    }

    public void setSyxz(String syxz) {
        this.syxz = syxz;
    }

    public String getXzqh() {
        return xzqh;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public String getWfdd() {
        return wfdd;
    }

    public void setWfdd(String wfdd) {
        this.wfdd = wfdd;
    }

    public String getLddm() {
        return lddm;
    }

    public void setLddm(String lddm) {
        this.lddm = lddm;
    }

    public String getDdms() {
        return ddms;
    }

    public void setDdms(String ddms) {
        this.ddms = ddms;
    }

    public String getWfdm() {
        return wfdm;
    }

    public void setWfdm(String wfdm) {
        this.wfdm = wfdm;
    }

    public String getWfnr() {
        return wfnr;
    }

    public void setWfnr(String wfnr) {
        this.wfnr = wfnr;
    }

    public String getClpp() {
        return clpp;
    }

    public void setClpp(String clpp) {
        this.clpp = clpp;
    }

    public String getCsys() {
        return csys;
    }

    public void setCsys(String csys) {
        this.csys = csys;
    }

    public String getClsbdh() {
        return clsbdh;
    }

    public void setClsbdh(String clsbdh) {
        this.clsbdh = clsbdh;
    }

    public String getFdjh() {
        return fdjh;
    }

    public void setFdjh(String fdjh) {
        this.fdjh = fdjh;
    }
}
