/*
 * Extends ForceBean with two code fields, qzcslx and clfl. Each carries a TranslateColumn naming a
 * dictionary and the sibling property, given in column, that holds the translated name.
 */
package pams.function.zhengzhou.illegalinfo.bean;

import pams.function.zhengzhou.util.TranslateColumn;

/**
 * 强制措施详情：代码字段按字典翻译后存入对应的名称属性
 */
public class ForceExtendBean extends ForceBean {

    /**
     * column holds the property name as a plain string, which an IDE rename of qzcslxName will not
     * update.
     */
    @TranslateColumn(dictName = "qzcslx", column = "qzcslxName")
    private String qzcslx;

    private String qzcslxName;

    @TranslateColumn(dictName = "clfl", column = "clflName")
    private String clfl;

    private String clflName;

    public String getQzcslx() {
        return qzcslx;
    }

    public void setQzcslx(String qzcslx) {
        this.qzcslx = qzcslx;
    }

    public String getQzcslxName() {
        return qzcslxName;
    }

    public void setQzcslxName(String qzcslxName) {
        this.qzcslxName = qzcslxName;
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
