/*
 * Maps one row of T_PERSON_IMG: a person's id, the stored paths of two images, creation and update
 * times as plain numbers, and a state flag. Hibernate's uuid generator fills id when the entity is
 * first saved, so a new PersonImg has a null id until then.
 */
package pams.function.zhengzhou.tdms.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 人员头像与身份证照片（存储路径）：state 1 有效，0 已删除
 */
@Entity
@Table(name = "T_PERSON_IMG")
public class PersonImg {

    @Id
    @GenericGenerator(name = "idGenerator", strategy = "uuid")
    @GeneratedValue(generator = "idGenerator")
    @Column(name = "ID")
    private String id;

    @Column(name = "PERSON_ID")
    private String personId;

    @Column(name = "IMG")
    private String img;

    @Column(name = "IDENTIFY_IMG")
    private String identifyImg;

    /**
     * Stored as a primitive long, so an unset time is 0 rather than null.
     */
    @Column(name = "UPDATE_TIME")
    private long updateTime;

    @Column(name = "CREATE_TIME")
    private long createTime;

    /**
     * Starts at 1, so a newly built record is active unless set otherwise; setting 0 marks it
     * deleted while the row stays in the table.
     */
    @Column(name = "STATE")
    private int state = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIdentifyImg() {
        return identifyImg;
    }

    public void setIdentifyImg(String identifyImg) {
        this.identifyImg = identifyImg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
