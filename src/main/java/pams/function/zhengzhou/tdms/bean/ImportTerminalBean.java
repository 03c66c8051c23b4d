/*
 * Holds one row of imported terminal data as strings, plus the personId it relates to. Seven
 * descriptive columns are followed by errorMsg. Getters and setters are plain, and the class is
 * Serializable so rows can be stored or sent between components.
 */
package pams.function.zhengzhou.tdms.bean;

import com.xdja.pams.common.util.excel.ExcelCell;

import java.io.Serializable;

/**
 * 导入的一行终端信息；带 ExcelCell 的字段依次为导出错误信息的各列
 */
public class ImportTerminalBean implements Serializable {

    /**
     * A fixed version id keeps serialized rows compatible as long as the fields do not change.
     */
    private static final long serialVersionUID = 1L;

    @ExcelCell
    private String imei;

    @ExcelCell
    private String identifier;

    @ExcelCell
    private String name;

    @ExcelCell
    private String terminalBrand;

    @ExcelCell
    private String terminalModel;

    @ExcelCell
    private String boxingNumber;

    @ExcelCell
    private String state;

    /**
     * Last of the annotated fields, so the error text comes after the terminal's own data.
     */
    @ExcelCell
    private String errorMsg;

    /**
     * Has no ExcelCell annotation, so it is never one of the exported columns.
     */
    private String personId;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerminalBrand() {
        return terminalBrand;
    }

    public void setTerminalBrand(String terminalBrand) {
        this.terminalBrand = terminalBrand;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public String getBoxingNumber() {
        return boxingNumber;
    }

    public void setBoxingNumber(String boxingNumber) {
        this.boxingNumber = boxingNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
