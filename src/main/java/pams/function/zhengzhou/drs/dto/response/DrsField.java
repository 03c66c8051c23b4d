/*
 * Holds one field name and its value within a result row, both kept as plain strings.
 */
package pams.function.zhengzhou.drs.dto.response;

/**
 * 一行中的一个字段与其值
 */
public class DrsField {

    private String field;

    private String value;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
