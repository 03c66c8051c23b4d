/*
 * Holds one traffic-violation record as a mutable bean extending IllegalInfoBean, adding string
 * fields that each have a bare getter and setter. Values enter and leave only through these
 * accessors, with no defaults or validation, so an unset field reads back as null.
 */
package pams.function.zhengzhou.illegalinfo.bean;

/**
 * ClassName: ViolationBean    
 * @description   交通违章
 *
 */
public class ViolationBean extends IllegalInfoBean {
    
    private String jdsbh;//决定书编号
    
    /**
     * This field shares its name with sgdj in ForceBean, but each class declares its own copy, so
     * the two bean types never share the value.
     */
    private String sgdj;//事故等级
    
    private String clsj;//车辆时间
    
    /**
     * This is kept as a String rather than a number, so a score such as "3" is stored as text;
     * arithmetic or comparison needs parsing by the caller, and a non-numeric value is accepted
     * unchanged.
     */
    private String wfjfs;//违法记分数
    
    /**
     * This is also a String, so an amount such as "200.00" keeps its exact text and formatting;
     * the bean never rounds or validates it.
     */
    private String fkje;//付款金额
    
    private String jkfs;//缴款方式
    
    /**
     * This flag is held as a String, and the bean imposes no allowed set of values, so whatever
     * the source supplies is kept.
     */
    private String jsjqbj;//机动车未能当场收取处罚款标记
    
    private String bz;//备注
    
    private String zjhm;//证件号码
    
    private String cfzl;//处罚种类
    
    /**
     * The fields from here to jkbj carry no description in this class; each is a plain String
     * passed through its accessors unchanged.
     */
    private String ryfl;
    
    private String jszh;
    
    private String dabh;
    
    private String fzjg;
    
    private String zjcx;
    
    private String dsr;
    
    private String jtfs;
    
    private String jkbj;

    /**
     * Each getter and setter pair below is symmetric: a value that is set comes back as the same
     * object, null included.
     */
    public String getJkbj() {
        return jkbj;
    }

    public void setJkbj(String jkbj) {
        this.jkbj = jkbj;
    }

    public String getJtfs() {
        return jtfs;
    }

    public void setJtfs(String jtfs) {
        this.jtfs = jtfs;
    }

    public String getDsr() {
        return dsr;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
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

    public String getDabh() {
        return dabh;
    }

    public void setDabh(String dabh) {
        this.dabh = dabh;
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

    /**
     * @return 返回决定书编号
     */
    public String getJdsbh() {
        return jdsbh;
    }

    /**
     * @param jdsbh 设置决定书编号
     */
    public void setJdsbh(String jdsbh) {
        this.jdsbh = jdsbh;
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
     * @return 返回车辆时间
     */
    public String getClsj() {
        return clsj;
    }

    /**
     * @param clsj 设置车辆时间
     */
    public void setClsj(String clsj) {
        this.clsj = clsj;
    }

    /**
     * @return 返回违法记分数
     */
    public String getWfjfs() {
        return wfjfs;
    }

    /**
     * @param wfjfs 设置违法记分数
     */
    public void setWfjfs(String wfjfs) {
        this.wfjfs = wfjfs;
    }

    /**
     * @return 返回付款金额
     */
    public String getFkje() {
        return fkje;
    }

    /**
     * @param fkje 设置付款金额
     */
    public void setFkje(String fkje) {
        this.fkje = fkje;
    }

    /**
     * @return 返回缴款方式
     */
    public String getJkfs() {
        return jkfs;
    }

    /**
     * @param jkfs 设置缴款方式
     */
    public void setJkfs(String jkfs) {
        this.jkfs = jkfs;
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

    /**
     * @return 返回处罚种类
     */
    public String getCfzl() {
        return cfzl;
    }

    /**
     * @param cfzl 设置处罚种类
     */
    public void setCfzl(String cfzl) {
        this.cfzl = cfzl;
    }
}
