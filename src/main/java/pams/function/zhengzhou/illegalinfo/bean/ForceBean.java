/*
 * Holds one forced-measure violation record as a mutable bean that adds string fields and one list
 * of strings to what IllegalInfoBean carries. Each field is reached only through a plain getter
 * and setter pair, with no checks, defaults or conversion, so a field that is never set reads back
 * as null. ForceController builds it from parsed request JSON for the approval calls, and
 * ForceService returns lists of it for the paged query.
 */
package pams.function.zhengzhou.illegalinfo.bean;

import java.util.List;

public class ForceBean extends IllegalInfoBean {
    
    /**
     * Every value in this class is kept as a String, codes and flags included, so any parsing or
     * range check belongs to whoever reads it.
     */
    private String pzbh;//协助执法文书编号
    
    private String sgdj;//事故等级
    
    private String jsjqbj;//机动车未能当场收取处罚款标记
    
    private String bz;//备注
    
    private String zjhm;//证件号码
    
    private String dabh;//档案编号
    
    private String qzcslx; //强制措施类型
    
    private String dsryy;//当事人来源
    
    private String dsr;//当事人
    
    private String mjyj;//民警意见
    
    /**
     * The field is stored and returned by reference: the setter keeps the caller's list object
     * itself, so later changes to that list show through getWfxwList, and the field stays null
     * until it is set.
     */
    private List<String> wfxwList;//车辆信息
    
    private String wslb;
    
    private String ryfl;
    
    private String jszh;
    
    private String fzjg;
    
    private String zjcx;
    
    private String jtfs;
    
    /**
     * This is a single String kept apart from wfxwList; setting one never updates the other, so
     * code that fills one must fill the other itself if both are read.
     */
    private String wfxw1;//车辆信息
    
    private String fxjg;

    /**
     * None of the accessors below trims, null-checks or defaults a value; what is set is exactly
     * what is returned.
     */
    public String getFxjg() {
        return fxjg;
    }

    public void setFxjg(String fxjg) {
        this.fxjg = fxjg;
    }

    public String getWfxw1() {
        return wfxw1;
    }

    public void setWfxw1(String wfxw1) {
        this.wfxw1 = wfxw1;
    }

    public String getJtfs() {
        return jtfs;
    }

    public void setJtfs(String jtfs) {
        this.jtfs = jtfs;
    }

    public String getZjcx() {
        return zjcx;
    }

    public void setZjcx(String zjcx) {
        this.zjcx = zjcx;
    }

    public String getFzjg() {
        return fzjg;
    }

    public void setFzjg(String fzjg) {
        this.fzjg = fzjg;
    }

    public String getJszh() {
        return jszh;
    }

    public void setJszh(String jszh) {
        this.jszh = jszh;
    }

    public String getRyfl() {
        return ryfl;
    }

    public void setRyfl(String ryfl) {
        this.ryfl = ryfl;
    }

    public String getWslb() {
        return wslb;
    }

    public void setWslb(String wslb) {
        this.wslb = wslb;
    }

    public String getPzbh() {
        return pzbh;
    }

    public void setPzbh(String pzbh) {
        this.pzbh = pzbh;
    }

    /**
     * @return 返回事故等级
     */
    public String getSgdj() {
        return sgdj;
    }

    /**
     * @param sgdj 设置事故等级
     */
    public void setSgdj(String sgdj) {
        this.sgdj = sgdj;
    }

    /**
     * @return 返回机动车未能当场收取处罚款标记
     */
    public String getJsjqbj() {
        return jsjqbj;
    }

    /**
     * @param jsjqbj 设置机动车未能当场收取处罚款标记
     */
    public void setJsjqbj(String jsjqbj) {
        this.jsjqbj = jsjqbj;
    }

    /**
     * @return 返回备注
     */
    public String getBz() {
        return bz;
    }

    /**
     * @param bz 设置备注
     */
    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * @return 返回证件号码
     */
    public String getZjhm() {
        return zjhm;
    }

    /**
     * @param zjhm 设置证件号码
     */
    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getDabh() {
        return dabh;
    }

    public void setDabh(String dabh) {
        this.dabh = dabh;
    }

    /**
     * @return 返回强制措施类型
     */
    public String getQzcslx() {
        return qzcslx;
    }

    /**
     * @param qzcslx 设置强制措施类型
     */
    public void setQzcslx(String qzcslx) {
        this.qzcslx = qzcslx;
    }

    /**
     * @return 返回当事人来源
     */
    public String getDsryy() {
        return dsryy;
    }

    /**
     * @param dsryy 设置当事人来源
     */
    public void setDsryy(String dsryy) {
        this.dsryy = dsryy;
    }

    /**
     * @return 返回当事人
     */
    public String getDsr() {
        return dsr;
    }

    /**
     * @param dsr 设置当事人
     */
    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    /**
     * @return 返回民警意见
     */
    public String getMjyj() {
        return mjyj;
    }

    /**
     * @param mjyj 民警意见
     */
    public void setMjyj(String mjyj) {
        this.mjyj = mjyj;
    }

    /**
     * @return 返回车辆信息
     */
    public List<String> getWfxwList() {
        return wfxwList;
    }

    /**
     * @param wfxwList 设置车辆信息
     */
    public void setWfxwList(List<String> wfxwList) {
        // No copy is made here, and passing null sets the field back to null.
        this.wfxwList = wfxwList;
    }

}
