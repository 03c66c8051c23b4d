/*
 * Pairs a data object id with the DrsConditionDto to apply to it; both fields start null and
 * change only through the setters.
 */
package pams.function.zhengzhou.drs.dto.request;

/**
 * 请求参数：数据对象Id与查询条件
 */
public class DrsParameterDto {

    private String dataObjId;

    private DrsConditionDto condition;

    public String getDataObjId() {
        return dataObjId;
    }

    public void setDataObjId(String dataObjId) {
        this.dataObjId = dataObjId;
    }

    public DrsConditionDto getCondition() {
        return condition;
    }

    public void setCondition(DrsConditionDto condition) {
        this.condition = condition;
    }
}
