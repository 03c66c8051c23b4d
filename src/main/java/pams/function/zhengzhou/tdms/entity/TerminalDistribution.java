/*
 * Maps one row of T_TERMINAL_DISTRIBUTION, recording a terminal by imei, brand, model and boxing
 * number together with personId, distributorId and distributionTime, and who created and last
 * changed the record. The id comes from Hibernate's uuid generator on first save, and every other
 * field is written only through its setter. Deletion is a state value, so a deleted record stays
 * in the table.
 */
package pams.function.zhengzhou.tdms.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 终端发放记录：state 1 已发放，2 未发放，3 已删除
 */
@Entity
@Table(name = "T_TERMINAL_DISTRIBUTION")
public class TerminalDistribution {

    @Id
    @GenericGenerator(name = "idGenerator", strategy = "uuid")
    @GeneratedValue(generator = "idGenerator")
    @Column(name = "ID")
    private String id;

    @Column(name = "IMEI")
    private String imei;

    /**
     * A second identifier kept beside imei in its own column; nothing here ties the two together
     * or checks that they agree.
     */
    @Column(name = "IMEI_WORK_SYS")
    private String imeiWorkSys;

    @Column(name = "PERSON_ID")
    private String personId;

    @Column(name = "TERMINAL_BRAND")
    private String terminalBrand;

    @Column(name = "TERMINAL_MODEL")
    private String terminalModel;

    @Column(name = "BOXING_NUMBER")
    private String boxingNumber;

    /**
     * Held as text: the values "1", "2" and "3" in the class comment are Strings, so comparing
     * with the number 1 never matches.
     */
    @Column(name = "STATE")
    private String state;

    @Column(name = "DISTRIBUTOR_ID")
    private String distributorId;

    /**
     * Like the other Date fields, its getter returns the stored Date itself, so changing that
     * object changes this entity.
     */
    @Column(name = "DISTRIBUTION_TIME")
    private Date distributionTime;

    /**
     * createdTime with createdBy, and updatedTime with updatedBy, are separate columns; nothing
     * here sets them together, so the caller fills each pair.
     */
    @Column(name = "CREATED_TIME")
    private Date createdTime;

    @Column(name = "CREATED_BY")
    private String createdBy;

    @Column(name = "UPDATED_TIME")
    private Date updatedTime;

    @Column(name = "UPDATED_BY")
    private String updatedBy;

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

    public String getImeiWorkSys() {
        return imeiWorkSys;
    }

    public void setImeiWorkSys(String imeiWorkSys) {
        this.imeiWorkSys = imeiWorkSys;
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

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public Date getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(Date distributionTime) {
        this.distributionTime = distributionTime;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
