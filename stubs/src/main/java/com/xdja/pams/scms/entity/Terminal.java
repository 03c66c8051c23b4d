package com.xdja.pams.scms.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 宿主平台终端信息实体的替身（T_SCMS_TERMINAL）。
 */
@Entity
@Table(name = "T_SCMS_TERMINAL")
public class Terminal {

    @Id
    @GenericGenerator(name = "idGenerator", strategy = "uuid")
    @GeneratedValue(generator = "idGenerator")
    @Column(name = "ID")
    private String id;

    @Column(name = "TERMINALNAME")
    private String terminalname;

    @Column(name = "TERMINALBAND")
    private String terminalband;

    @Column(name = "TERMINALOS")
    private String terminalos;

    @Column(name = "TERMINALTYPE")
    private String terminaltype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTerminalname() {
        return terminalname;
    }

    public void setTerminalname(String terminalname) {
        this.terminalname = terminalname;
    }

    public String getTerminalband() {
        return terminalband;
    }

    public void setTerminalband(String terminalband) {
        this.terminalband = terminalband;
    }

    public String getTerminalos() {
        return terminalos;
    }

    public void setTerminalos(String terminalos) {
        this.terminalos = terminalos;
    }

    public String getTerminaltype() {
        return terminaltype;
    }

    public void setTerminaltype(String terminaltype) {
        this.terminaltype = terminaltype;
    }
}
