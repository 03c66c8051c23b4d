/*
 * Carries one parking-violation record for SurveilController, which gets it in two ways: Spring
 * binds it from form parameters in approvePass and approveNotPass, and the JSON parser builds it
 * in the approvePass2 and approveNotPass2 variants. Those two handlers read id and tzsh before
 * approving. Fields are plain strings or string lists with bare accessors and no validation.
 */
package pams.function.zhengzhou.illegalinfo.bean;

import java.util.List;

public class SurveilBean extends IllegalInfoBean {
    
    /**
     * The approvePass2 and approveNotPass2 handlers read this as the record key and pass it to
     * updateVioSurveil.
     */
    private String id;
    
    /**
     * This value is passed with id to updateVioSurveil in the approvePass2 and approveNotPass2
     * handlers, so it is written before the approval step runs.
     */
    private String tzsh;//执勤民警意见
    
    private String cjfs;//处理方式
    
    private String cjjg;//处理结果
    
    private String cjjgmc;//处理结果明确
    
    private String fkje;//付款金额
    
    /**
     * Both list fields keep the caller's list object itself, and the getters hand back that same
     * object, so edits made through either side are shared.
     */
    private List<String> zpxh;//车辆信息
    
    private List<String> zp64;
    
    private String fjjh;//附件警号
    
    private String fjxm;//附件姓名
    
    private String wfxw;
    
    private String fzjg;
    
    private String jtfs;

    public String getFzjg() {
        return fzjg;
    }
    
    public String getWfxw() {
        return wfxw;
    }

    public void setWfxw(String wfxw) {
        this.wfxw = wfxw;
    }

    public String getJtfs() {
        return jtfs;
    }

    public void setJtfs(String jtfs) {
        this.jtfs = jtfs;
    }

    public void setFzjg(String fzjg) {
        this.fzjg = fzjg;
    }

    /**
     * @return 返回车辆信息
     */
    public List<String> getZpxh() {
        return zpxh;
    }

    /**
     * @param zpxh 设置车辆信息
     */
    public void setZpxh(List<String> zpxh) {
        this.zpxh = zpxh;
    }

    public String getTzsh() {
        return tzsh;
    }

    public void setTzsh(String tzsh) {
        this.tzsh = tzsh;
    }

    public String getCjfs() {
        return cjfs;
    }

    public void setCjfs(String cjfs) {
        this.cjfs = cjfs;
    }

    public String getCjjg() {
        return cjjg;
    }

    public void setCjjg(String cjjg) {
        this.cjjg = cjjg;
    }

    public String getCjjgmc() {
        return cjjgmc;
    }

    public void setCjjgmc(String cjjgmc) {
        this.cjjgmc = cjjgmc;
    }

    public String getFkje() {
        return fkje;
    }

    public void setFkje(String fkje) {
        this.fkje = fkje;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return 返回拓展码部分数据
     */
    public List<String> getZp64() {
        return zp64;
    }

    public void setZp64(List<String> zp64) {
        this.zp64 = zp64;
    }

    /**
     * @return 返回附件警号
     */
    public String getFjjh() {
        return fjjh;
    }

    /**
     * @param fjjh 设置附件警号
     */
    public void setFjjh(String fjjh) {
        this.fjjh = fjjh;
    }

    /**
     * @return 返回附件姓名
     */
    public String getFjxm() {
        return fjxm;
    }

    /**
     * @param fjxm 设置附件姓名
     */
    public void setFjxm(String fjxm) {
        this.fjxm = fjxm;
    }
    
}
