package pams.function.zhengzhou.drs.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pams.function.zhengzhou.drs.dto.request.DrsParameterDto;
import pams.function.zhengzhou.drs.dto.response.DrsResponseDto;

/**
 * drs桥接控制器接口
 */
public interface DrsBridgeControllerService {

    /**
     * drs服务桥接
     *
     *
     * @param dataObjId
     *            数据对象Id
     * @param parameter
     *            参数
     * @param drsResponseDto
     *            响应dto
     */
    void bridge(String dataObjId, DrsParameterDto parameter, DrsResponseDto drsResponseDto, HttpServletRequest request, HttpServletResponse response);
}
