/*
 * Pairs one identifier with two file paths, for a head image and an ID-card image, and an error
 * message for a pair that fails. It is a plain holder with getters and setters.
 */
package pams.function.zhengzhou.tdms.bean;

/**
 * 导入时按身份证号配对的头像与身份证照片文件
 */
public class PersonImgFinalBean {

    private String identifier;

    private String imgPath;

    private String identifyImgPath;

    /**
     * Stays null while the pair has no error.
     */
    private String errorMsg;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIdentifyImgPath() {
        return identifyImgPath;
    }

    public void setIdentifyImgPath(String identifyImgPath) {
        this.identifyImgPath = identifyImgPath;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
