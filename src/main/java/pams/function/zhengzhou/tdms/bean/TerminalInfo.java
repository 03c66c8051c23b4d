/*
 * Carries one terminal record together with its holder, unit and distribution details as plain
 * mutable fields with getters and setters. The fourteen fields marked @ExcelCell are the exported
 * ones, and their declaration order matches the fourteen column titles that the controller's
 * exportExcel builds. The other fields (id, terminalBrand, state, personId, ROWNUM_) hold keys,
 * raw codes or the paging row number, and they are used only in code.
 */
package pams.function.zhengzhou.tdms.bean;

import com.xdja.pams.common.util.excel.ExcelCell;

import java.math.BigDecimal;

public class TerminalInfo {

    private String id;

    //警号
    @ExcelCell
    private String code;

    //姓名
    @ExcelCell
    private String personName;

    //手机号码
    @ExcelCell
    private String mobile;

    //身份证
    @ExcelCell
    private String idNo;

    //所属单位
    @ExcelCell
    private String depName;

    //终端IMEI
    @ExcelCell
    private String imei;

    //工作系统imei
    @ExcelCell
    private String imeiWorkSys;

    //装箱号
    @ExcelCell
    private String boxingNumber;

    //终端型号
    @ExcelCell
    private String terminalModel;

    //终端品牌
    private String terminalBrand;

    @ExcelCell
    private String terminalBrandName;

    //发放状态
    private String state;

    /**
     * Exported in place of state. The raw state stays code-only: the distrib endpoint treats state
     * "1" as already distributed, and the web list counts rows with state "1".
     */
    @ExcelCell
    private String stateName;

    /*
     * 添加时间
     */
    @ExcelCell
    private String createTimeShow;


    /*
     * 发放时间
     */
    @ExcelCell
    private String distributionTimeShow;

    /*
     * 发放人员
     */
    @ExcelCell
    private String distributorName;


    /**
     * Holder's key, left out of exports. Saving through the controller requires a non-blank
     * personId on the query bean.
     */
    private String personId;

    //分页查询行号
    private BigDecimal ROWNUM_;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw state value, not the display name. Callers compare it with "1" to tell
     * whether the terminal has already been handed out.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistributionTimeShow() {
        return distributionTimeShow;
    }

    public void setDistributionTimeShow(String distributionTimeShow) {
        this.distributionTimeShow = distributionTimeShow;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public String getTerminalBrandName() {
        return terminalBrandName;
    }

    public void setTerminalBrandName(String terminalBrandName) {
        this.terminalBrandName = terminalBrandName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getTerminalBrand() {
        return terminalBrand;
    }

    public void setTerminalBrand(String terminalBrand) {
        this.terminalBrand = terminalBrand;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    /**
     * Row number from the paged query, kept as BigDecimal and not annotated, so it never reaches
     * the Excel output.
     */
    public BigDecimal getROWNUM_() {
        return ROWNUM_;
    }

    public void setROWNUM_(BigDecimal ROWNUM_) {
        this.ROWNUM_ = ROWNUM_;
    }

    public String getImeiWorkSys() {
        return imeiWorkSys;
    }

    public void setImeiWorkSys(String imeiWorkSys) {
        this.imeiWorkSys = imeiWorkSys;
    }

    public String getBoxingNumber() {
        return boxingNumber;
    }

    public void setBoxingNumber(String boxingNumber) {
        this.boxingNumber = boxingNumber;
    }
}
