/*
 * Extends the violation bean with two coded fields, jkfs and clfl. Each carries the dictionary to
 * translate from and the Name property that receives the label.
 */
package pams.function.zhengzhou.illegalinfo.bean;

import pams.function.zhengzhou.util.TranslateColumn;

/**
 * 违法信息详情：代码字段按字典翻译后存入对应的名称属性
 */
public class ViolationExtendBean extends ViolationBean {

    @TranslateColumn(dictName = "jkfs", column = "jkfsName")
    private String jkfs;

    private String jkfsName;

    /**
     * Names the same clfl dictionary and target property as SurveilExtendBean.clfl, so both beans
     * label this code the same way.
     */
    @TranslateColumn(dictName = "clfl", column = "clflName")
    private String clfl;

    private String clflName;

    public String getJkfs() {
        return jkfs;
    }

    public void setJkfs(String jkfs) {
        this.jkfs = jkfs;
    }

    public String getJkfsName() {
        return jkfsName;
    }

    public void setJkfsName(String jkfsName) {
        this.jkfsName = jkfsName;
    }

    public String getClfl() {
        return clfl;
    }

    public void setClfl(String clfl) {
        this.clfl = clfl;
    }

    public String getClflName() {
        return clflName;
    }

    public void setClflName(String clflName) {
        this.clflName = clflName;
    }
}
