/*
 * Serves a DRS request by looking up the register for its data object id and calling the
 * registered controller method reflectively with the request JSON and the current servlet request
 * and response. The returned ResultBean is then wrapped into the DRS response. Every failure path
 * only sets a message on drsResponseDto and returns; code 200 and message ok are set only on
 * success.
 */
package pams.function.zhengzhou.drs.service.impl;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ReflectionUtils;

import pams.function.zhengzhou.drs.dto.request.DrsConditionValueDto;
import pams.function.zhengzhou.drs.dto.request.DrsParameterDto;
import pams.function.zhengzhou.drs.dto.response.DrsDataDto;
import pams.function.zhengzhou.drs.dto.response.DrsResponseDto;
import pams.function.zhengzhou.drs.register.ControllerRegister;
import pams.function.zhengzhou.drs.register.ControllerRegistrator;
import pams.function.zhengzhou.drs.service.DrsBridgeControllerService;
import pams.function.zhengzhou.fjjg.mobile.bean.ResultBean;

/**
 * @see DrsBridgeControllerService
 */
@Service
public class DrsBridgeControllerServiceImpl implements DrsBridgeControllerService {
    private static Logger logger = LoggerFactory.getLogger(DrsBridgeControllerServiceImpl.class);

    @Autowired
    private ControllerRegistrator controllerRegistrator;

    @Override
    public void bridge(String dataObjId, DrsParameterDto parameter, DrsResponseDto drsResponseDto, HttpServletRequest request, HttpServletResponse response) {
        // An unknown id leaves data and code unset and only writes the not-implemented message.
        Map<String, ControllerRegister> registerMap = controllerRegistrator.getRegisterMap();
        if (!registerMap.containsKey(dataObjId)) {
            drsResponseDto.setMessage("未实现当前接口");
            return;
        }
        ControllerRegister register = registerMap.get(dataObjId);
        invoke(register, parameter, drsResponseDto, request, response);
    }

    /**
     * Arguments are positional and fixed at three, so this fits only methods registered as
     * (String, HttpServletRequest, HttpServletResponse). The register's parameter names and pager
     * settings are not consulted here.
     */
    private void invoke(ControllerRegister register, DrsParameterDto parameter, DrsResponseDto drsResponseDto, HttpServletRequest request,
            HttpServletResponse response) {
        //生成请求参数
        List<DrsConditionValueDto> conditions = parameter.getCondition().getKeyValueList();
        Object[] parameters = new Object[3];
        //处理request和response参数为当前请求参数
        parameters[1] = request;
        parameters[2] = response;
        //处理限制条件
        if (!CollectionUtils.isEmpty(conditions)) {
            // Takes the value of the req_json condition as the first argument. If several
            // conditions match, the last one wins; with none, the argument stays null.
            for (DrsConditionValueDto condition : conditions) {
                if ("req_json".equals(condition.getKey())) {
                    parameters[0] = condition.getValue();
                }
            }
        }
        //开始反射调用
        Object controllerResponse = null;
        try {
            controllerResponse = ReflectionUtils.invokeMethod(register.getMethod(), register.getInstance(), parameters);
            // Any other return type, including null, is reported as unparseable, and no data is
            // set.
            if (!(controllerResponse instanceof ResultBean)) {
                drsResponseDto.setMessage("注册方法不可解析");
                return;
            }
        } catch (Exception e) {
            // Exceptions raised by the call are caught here, and their message becomes the
            // response message.
            logger.warn("反射调用接口发生异常!{}", register.getMethod().getName(), e);
            drsResponseDto.setMessage(e.getMessage());
            return;
        }
        ResultBean resultBean = (ResultBean) controllerResponse;
        DrsDataDto data = new DrsDataDto();
        data.setData(resultBean);
        drsResponseDto.setData(data);
        drsResponseDto.setMessage("ok");
        drsResponseDto.setCode("200");
    }
}
