/*
 * Maps one row of t_tp_dep_info, linking a department code and name to its jwtCode. The id has no
 * generator, so it must be set before saving; TrafficPoliceDepServiceImpl looks rows up by
 * jwtCode.
 */
package pams.function.zhengzhou.trafficpolice.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 交警部门与警务通部门代码的对应
 */
@Entity
@Table(name = "t_tp_dep_info")
public class DepInfoEntity {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "code")
    private String code;

    @Column(name = "name")
    private String name;

    /**
     * The field that findByJwtCode matches exactly.
     */
    @Column(name = "jwt_code")
    private String jwtCode;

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

    public String getJwtCode() {
        return jwtCode;
    }

    public void setJwtCode(String jwtCode) {
        this.jwtCode = jwtCode;
    }
}
