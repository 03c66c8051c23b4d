package com.xdja.pams.scms.entity;

import com.xdja.pams.bims.entity.Mobile;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 宿主平台安全终端实体的替身（T_SCMS_DEVICE）。
 */
@Entity
@Table(name = "T_SCMS_DEVICE")
public class Device {

    @Id
    @GenericGenerator(name = "idGenerator", strategy = "uuid")
    @GeneratedValue(generator = "idGenerator")
    @Column(name = "ID")
    private String id;

    @Column(name = "IMEI")
    private String imei;

    @Column(name = "PERSON_ID")
    private String personId;

    @Column(name = "STATE")
    private String state;

    @Column(name = "FLAG")
    private String flag;

    @Column(name = "LOCK_STATE")
    private String lockState;

    @Column(name = "REVOKE_FLAG")
    private String revokeFlag;

    @Column(name = "REVOCATION_DATE")
    private Date revocationDate;

    @Column(name = "BINDING_DATE")
    private Date bindingDate;

    @Column(name = "BINDING_STATE")
    private String bindingState;

    @ManyToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "TERMINAL_ID")
    private Terminal terminal;

    @ManyToOne
    @JoinColumn(name = "MOBILE_ID")
    private Mobile mobile;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLockState() {
        return lockState;
    }

    public void setLockState(String lockState) {
        this.lockState = lockState;
    }

    public String getRevokeFlag() {
        return revokeFlag;
    }

    public void setRevokeFlag(String revokeFlag) {
        this.revokeFlag = revokeFlag;
    }

    public Date getRevocationDate() {
        return revocationDate;
    }

    public void setRevocationDate(Date revocationDate) {
        this.revocationDate = revocationDate;
    }

    public Date getBindingDate() {
        return bindingDate;
    }

    public void setBindingDate(Date bindingDate) {
        this.bindingDate = bindingDate;
    }

    public String getBindingState() {
        return bindingState;
    }

    public void setBindingState(String bindingState) {
        this.bindingState = bindingState;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    public Mobile getMobile() {
        return mobile;
    }

    public void setMobile(Mobile mobile) {
        this.mobile = mobile;
    }
}
