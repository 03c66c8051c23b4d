/*
 * Holds one record as an insertion-ordered map from field name to Data, and reads a field's plain
 * value or its code value from that map.
 */
package pams.function.zhengzhou.drs.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class Item implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 数据
     */
    private LinkedHashMap<String, Data> data = new LinkedHashMap<>();

    /**
     * 获取 数据
     *
     * @return 数据
     */
    public LinkedHashMap<String, Data> getData() {
        return data;
    }

    /**
     * 设置 数据
     *
     * @param data
     *            数据
     */
    public void setData(LinkedHashMap<String, Data> data) {
        this.data = data;
    }

    /**
     * The field must be a key in the map; for an absent field the lookup gives null and the call
     * on it fails.
     */
    public String getValue(String field) {
        return data.get(field).getValue();
    }

    public boolean isCode(String field) {
        return data.get(field).isCode();
    }

    public String getCodeValue(String field) {
        if (isCode(field))
            return data.get(field).getCodeValue();
        return getValue(field);
    }

}
