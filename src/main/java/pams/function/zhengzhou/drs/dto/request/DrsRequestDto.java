/*
 * A DRS request that inherits DrsRestDto's fields and adds the DrsParameterDto whose conditions
 * the bridge service reads.
 */
package pams.function.zhengzhou.drs.dto.request;

import pams.function.zhengzhou.drs.dto.DrsRestDto;

public class DrsRequestDto extends DrsRestDto {
    private DrsParameterDto parameter;

    public DrsParameterDto getParameter() {
        return parameter;
    }

    public void setParameter(DrsParameterDto parameter) {
        this.parameter = parameter;
    }
}
