/*
 * Holds a condition as a list of DrsConditionValueDto pairs; the list is stored and returned as
 * given and is null until set.
 */
package pams.function.zhengzhou.drs.dto.request;

import java.util.List;

/**
 * 查询条件：键值对列表
 */
public class DrsConditionDto {

    private List<DrsConditionValueDto> keyValueList;

    public List<DrsConditionValueDto> getKeyValueList() {
        return keyValueList;
    }

    public void setKeyValueList(List<DrsConditionValueDto> keyValueList) {
        this.keyValueList = keyValueList;
    }
}
