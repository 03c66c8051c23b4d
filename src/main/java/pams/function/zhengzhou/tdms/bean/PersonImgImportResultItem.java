/*
 * Describes one person whose images could not be imported, with idNo, personId and name to find
 * that person and errMsg holding the reason; PersonImgImportResult gathers these in its errors
 * list.
 */
package pams.function.zhengzhou.tdms.bean;

/**
 * 头像导入中出错的一个人员
 */
public class PersonImgImportResultItem {

    private String idNo;

    private String personId;

    private String name;

    private String errMsg;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
