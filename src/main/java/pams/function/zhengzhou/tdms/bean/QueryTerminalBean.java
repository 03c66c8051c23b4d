/*
 * Holds both the filters for listing terminal distributions and the values for saving one, plus
 * the page and row count for paging. Its id, imei, personId, state, terminalBrand, terminalModel,
 * boxingNumber, createdBy, updatedBy and distributorId share names with TerminalDistribution
 * fields. Its code, name, identifier, depId and isContain have no field of that name there. Every
 * field is a plain value; nothing here checks or converts them.
 */
package pams.function.zhengzhou.tdms.bean;

/**
 * 终端发放的查询条件与保存参数；isContain 为 "1" 时含下级部门
 */
public class QueryTerminalBean {

    private String id;

    private String imei;

    private String personId;

    /**
     * A String like TerminalDistribution.state, so a filter holds values such as "1" as text
     * rather than numbers; it is null when unset, unlike page and rows.
     */
    private String state;

    private String terminalBrand;

    private String terminalModel;

    private String boxingNumber;

    private String createdBy;

    private String updatedBy;

    private String distributorId;

    private String code;

    private String name;

    private String identifier;

    private String depId;

    /**
     * Also a String: only "1" is described as including lower departments, so "true" or any other
     * text is not that value.
     */
    private String isContain;

    /**
     * page and rows are primitives with defaults, so a request that leaves them out still asks for
     * page 1 with 10 rows, and they can never be null.
     */
    private int page = 1;

    private int rows = 10;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getIsContain() {
        return isContain;
    }

    public void setIsContain(String isContain) {
        this.isContain = isContain;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
