/*
 * One result row: an ordered list of DrsField name/value entries, which DrsDataDto.setData fills
 * with one entry.
 */
package pams.function.zhengzhou.drs.dto.response;

import java.util.List;

public class DrsDataList {
    private List<DrsField> fieldValues;

    public List<DrsField> getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(List<DrsField> fieldValues) {
        this.fieldValues = fieldValues;
    }
}
