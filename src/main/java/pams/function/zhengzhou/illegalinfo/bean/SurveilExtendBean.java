/*
 * Extends the parking-violation bean with two coded fields, cjfs and clfl. translateSurveilBean in
 * SurveilServiceImpl looks each one up in the dictionary named by its annotation and stores the
 * label in the paired Name property.
 */
package pams.function.zhengzhou.illegalinfo.bean;

import pams.function.zhengzhou.util.TranslateColumn;

/**
 * 违法停车详情：代码字段按字典翻译后存入对应的名称属性；照片序号与照片在 zpxh、zp64 中
 */
public class SurveilExtendBean extends SurveilBean {

    /**
     * A null code is skipped, so cjfsName keeps whatever BeanUtils.copyProperties gave it. A code
     * with no dictionary entry is written into cjfsName unchanged.
     */
    @TranslateColumn(dictName = "cjfs", column = "cjfsName")
    private String cjfs;

    private String cjfsName;

    @TranslateColumn(dictName = "clfl", column = "clflName")
    private String clfl;

    private String clflName;

    public String getCjfs() {
        return cjfs;
    }

    public void setCjfs(String cjfs) {
        this.cjfs = cjfs;
    }

    public String getCjfsName() {
        return cjfsName;
    }

    public void setCjfsName(String cjfsName) {
        this.cjfsName = cjfsName;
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
