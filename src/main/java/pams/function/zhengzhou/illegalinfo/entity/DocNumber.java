/*
 * Maps one row of the T_FJJG_WSBH table as a JPA entity with a Hibernate-generated string key and
 * eleven string columns, read and written through plain getters and setters. getIdOfEntity and
 * getEntityPk both hand BaseEntity the same id, so callers using either see one key.
 */
package pams.function.zhengzhou.illegalinfo.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

import pams.function.zhengzhou.common.entity.BaseEntity;

@Table
@Entity(name = "T_FJJG_WSBH")
public class DocNumber extends BaseEntity implements Serializable {
    /**
     * id
     */
    @Id
    @GenericGenerator(name = "idGenerator", strategy = "uuid")
    @GeneratedValue(generator = "idGenerator")
    @Column(length = 128, name = "ID")
    private String id;

    /**
     * 文书类别
     */
    @Column(name = "wslb")
    private String wslb;

    /**
     * 文书编号
     */
    @Column(name = "wsbh")
    private String wsbh;

    @Column(name = "ffbm")
    private String ffbm;

    /**
     * 经办人
     */
    @Column(name = "jbr")
    private String jbr;

    /**
     * 领用时间
     */
    @Column(name = "lysj")
    private String lysj;

    @Column(name = "lymj")
    private String lymj;

    /**
     * 文书状态
     */
    @Column(name = "wszt")
    private String wszt;

    /**
     * 使用时间
     */
    @Column(name = "sysj")
    private String sysj;

    /**
     * 领用编码
     */
    @Column(name = "lybm")
    private String lybm;

    /**
     * 领用标记
     */
    @Column(name = "lybj")
    private String lybj;

    @Column(name = "yybm")
    private String yybm;

    public String getId() {
        return id;
    }

    /**
     * Mainly needed for existing rows: on persist Hibernate fills id from its uuid generator, a
     * 32-character hex string well within the 128-length column.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getWslb() {
        return wslb;
    }

    public void setWslb(String wslb) {
        this.wslb = wslb;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getFfbm() {
        return ffbm;
    }

    public void setFfbm(String ffbm) {
        this.ffbm = ffbm;
    }

    public String getJbr() {
        return jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public String getLysj() {
        return lysj;
    }

    /**
     * Times are held as plain strings, so the entity enforces no format and stores whatever text a
     * caller sets.
     */
    public void setLysj(String lysj) {
        this.lysj = lysj;
    }

    public String getLymj() {
        return lymj;
    }

    public void setLymj(String lymj) {
        this.lymj = lymj;
    }

    public String getWszt() {
        return wszt;
    }

    public void setWszt(String wszt) {
        this.wszt = wszt;
    }

    public String getSysj() {
        return sysj;
    }

    public void setSysj(String sysj) {
        this.sysj = sysj;
    }

    public String getLybm() {
        return lybm;
    }

    public void setLybm(String lybm) {
        this.lybm = lybm;
    }

    public String getLybj() {
        return lybj;
    }

    public void setLybj(String lybj) {
        this.lybj = lybj;
    }

    public String getYybm() {
        return yybm;
    }

    public void setYybm(String yybm) {
        this.yybm = yybm;
    }

    @Override
    public String getIdOfEntity() {
        return this.id;
    }

    /**
     * Returns the same String id as getIdOfEntity, typed as Serializable; it is null until the
     * entity is persisted or given an id.
     */
    @Override
    public Serializable getEntityPk() {
        return this.id;
    }
}
