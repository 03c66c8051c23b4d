/*
 * Maps table t_jgys, pairing an ORIJG text with a DESTJG text under an integer key, each text
 * column allowing up to 900 characters.
 */
package pams.function.zhengzhou.illegalinfo.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "t_jgys")
public class Jgys implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id
     *
     */
    @Id
    @Column(name = "ID")
    private int id;

    /**
     * orijg
     *
     */
    @Column(length = 900, name = "ORIJG")
    private String oriJg;

    /**
     * destjg
     *
     */
    @Column(length = 900, name = "DESTJG")
    private String destJg;

    public int getId() {
        return id;
    }
    /**
     * The key has no generator, so a caller must assign it before saving; an unset id stays 0.
     */
    public void setId(int id) {
        this.id = id;
    }
    public String getOriJg() {
        return oriJg;
    }
    public void setOriJg(String oriJg) {
        this.oriJg = oriJg;
    }
    public String getDestJg() {
        return destJg;
    }
    public void setDestJg(String destJg) {
        this.destJg = destJg;
    }
}
