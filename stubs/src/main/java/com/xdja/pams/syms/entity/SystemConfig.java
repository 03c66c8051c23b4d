package com.xdja.pams.syms.entity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * 宿主平台系统配置实体的替身（T_SYSTEM_CONFIG）：分组配置以 PARENT_ID 挂在父配置下。
 */
@Entity
@Table(name = "T_SYSTEM_CONFIG")
public class SystemConfig {

    @Id
    @Column(name = "ID")
    private String id;

    @Column(name = "CODE")
    private String code;

    @Column(name = "NAME")
    private String name;

    @Column(name = "CONFIG_VALUE")
    private String value;

    @Column(name = "NOTE")
    private String note;

    @Column(name = "PARENT_ID")
    private String parentId;

    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "PARENT_ID", insertable = false, updatable = false)
    @OrderBy("id")
    private List<SystemConfig> cSystemConfig;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<SystemConfig> getcSystemConfig() {
        return cSystemConfig;
    }

    public void setcSystemConfig(List<SystemConfig> cSystemConfig) {
        this.cSystemConfig = cSystemConfig;
    }
}
