/*
 * Holds one key and one value of a condition, both plain strings with no validation or conversion.
 */
package pams.function.zhengzhou.drs.dto.request;

/**
 * 查询条件中的一个键值对
 */
public class DrsConditionValueDto {

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
