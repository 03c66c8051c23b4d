package com.xdja.pams.scms.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 宿主平台安全终端实体的替身（T_SCMS_DEVICE）。
 */
@Entity
@Table(name = "T_SCMS_DEVICE")
public class Device {

    @Id
    @Column(name = "ID")
    private String id;

    @Column(name = "IMEI")
    private String imei;

    @Column(name = "PERSON_ID")
    private String personId;

    @Column(name = "STATE")
    private String state;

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
}
