/*
 * Plain mutable holder for a person's image record and for the filters used to look one up. Every
 * field has a getter and setter, and none are validated. Primitive fields default to 0, so an
 * unset time or state cannot be told apart from a real zero.
 */
package pams.function.zhengzhou.tdms.bean;

/**
 * 人员头像信息与查询条件；isContain 为 "1" 时含下级部门
 */
public class PersonImgBean {

    private String id;

    private String personId;

    /**
     * img and identifyImg are kept separately, so each image can be set or left empty on its own.
     */
    private String img;

    private String identifyImg;

    /**
     * The time fields are long values with no unit stated here; callers must agree on one.
     */
    private long updateTime;

    private long createTime;

    /**
     * An int, not a String, so it is never null and reads 0 when not set.
     */
    private int state;

    private String code;

    private String name;

    private String identifier;

    /**
     * depId and depName come with isContain, so a filter can name a department and choose whether
     * its sub-departments are included.
     */
    private String depId;

    private String depName;

    private String isContain;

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

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getIsContain() {
        return isContain;
    }

    public void setIsContain(String isContain) {
        this.isContain = isContain;
    }
}
