/*
 * Receives DRS requests as a JSON POST body, parses them into a DrsRequestDto and answers with a
 * DrsResponseDto written as UTF-8 text. The response echoes the request's messageId and version
 * and starts with code "500". A missing parameter or a blank dataObjId returns at once with that
 * code and a message. Otherwise DrsBridgeControllerService.bridge receives the id, the parameter
 * object, the response DTO and the servlet objects, and the DTO's state after that call is written
 * back.
 */
package pams.function.zhengzhou.drs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.xdja.pams.common.util.Util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pams.function.zhengzhou.drs.dto.request.DrsRequestDto;
import pams.function.zhengzhou.drs.dto.response.DrsResponseDto;
import pams.function.zhengzhou.drs.service.DrsBridgeControllerService;

@Controller
public class DrsApiController {
    private static Logger logger = LoggerFactory.getLogger(DrsApiController.class);

    @Autowired
    private DrsBridgeControllerService drsBridgeControllerService;


    @RequestMapping(value = "/api/pub/resource/bridge.do", method = RequestMethod.POST)
    public void bridge(@RequestBody String reqJson
                                    , HttpServletRequest request
                                    , HttpServletResponse response) {

        // The guard skips pretty-printing the body unless debug logging is enabled.
        if (logger.isDebugEnabled()) {
            logger.debug("reqJson from drs \n[{}]",
                    JSON.toJSONString(reqJson, SerializerFeature.PrettyFormat));
        }
        // 参数解析
        DrsRequestDto drsRequest = Util.readValue(reqJson, DrsRequestDto.class);
        DrsResponseDto drsResponse = new DrsResponseDto();
        drsResponse.setMessageId(drsRequest.getMessageId());
        drsResponse.setVersion(drsRequest.getVersion());
        // The code stays "500" on both early returns below; any other code has to come from the
        // bridge service.
        drsResponse.setCode("500");
        if (drsRequest.getParameter() == null) {
            // 关键参数parameter不存在
            drsResponse.setMessage("关键参数parameter不存在");
            Util.writeUtf8Text(response, Util.toJsonStr(drsResponse));
            return;
        }

        String dataObjId = drsRequest.getParameter().getDataObjId();
        if (StringUtils.isBlank(dataObjId)) {
            // 关键参数dataObjId不存在
            drsResponse.setMessage("关键参数dataObjId不存在");
            Util.writeUtf8Text(response, Util.toJsonStr(drsResponse));
            return;
        }

        // Nothing is taken from this call's result. drsResponse is passed in and serialized only
        // after the call, so any change the service makes to it reaches the caller.
        drsBridgeControllerService.bridge(dataObjId, drsRequest.getParameter(), drsResponse, request, response);
        if (logger.isDebugEnabled()) {
            logger.debug("drsResponse to drs \n[{}]",
                    JSON.toJSONString(drsResponse, SerializerFeature.PrettyFormat));
        }
        Util.writeUtf8Text(response, Util.toJsonStr(drsResponse));
    }


}
