/*
 * Carries the outcome of one avatar import back to its caller: the status code and message, counts
 * of images and persons read, counts of what succeeded, and a list of PersonImgImportResultItem
 * entries, one for each person who failed. All fields are plain values set through setters, and
 * nothing here computes or checks them.
 */
package pams.function.zhengzhou.tdms.bean;

import java.util.List;

/**
 * 头像导入结果：code 0 失败，1 成功，2 部分成功
 */
public class PersonImgImportResult {

    /**
     * Being an int, code starts at 0, which the class comment reads as failure, until setCode is
     * called.
     */
    private int code;

    private String errorMsg;

    private int imgTotal;

    private int identifyImgTotal;

    private int personCount;

    private int successImgPairs;

    private int successCount;

    /**
     * Null until setErrors is called; the setter keeps the list it is given, not a copy.
     */
    private List<PersonImgImportResultItem> errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getImgTotal() {
        return imgTotal;
    }

    public void setImgTotal(int imgTotal) {
        this.imgTotal = imgTotal;
    }

    public int getIdentifyImgTotal() {
        return identifyImgTotal;
    }

    public void setIdentifyImgTotal(int identifyImgTotal) {
        this.identifyImgTotal = identifyImgTotal;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public int getSuccessImgPairs() {
        return successImgPairs;
    }

    public void setSuccessImgPairs(int successImgPairs) {
        this.successImgPairs = successImgPairs;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public List<PersonImgImportResultItem> getErrors() {
        return errors;
    }

    public void setErrors(List<PersonImgImportResultItem> errors) {
        this.errors = errors;
    }
}
