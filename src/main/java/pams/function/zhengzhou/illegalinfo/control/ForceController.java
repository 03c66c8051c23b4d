/*
 * Serves the forced-measure approval screens over HTTP. Each handler reads the raw request
 * parameters through RequestApi, parses them as JSON, calls ForceService, and writes the outcome
 * through result, or calls fail on any exception. The list query first rewrites the caller's
 * department code using TrafficPoliceDepService and then pages the results. The detail call loads
 * a record by id and translates it into an extended bean, while the pass and not-pass calls hand
 * the parsed bean straight to the service.
 */
package pams.function.zhengzhou.illegalinfo.control;

import com.xdja.pams.common.data.RequestData;
import com.xdja.pams.common.data.RequestDataMap;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.RequestParserUtils;
import com.xdja.pams.common.util.Response;
import com.xdja.pams.http.RequestApi;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

import pams.function.zhengzhou.common.control.BaseController;
import pams.function.zhengzhou.illegalinfo.bean.ForceBean;
import pams.function.zhengzhou.illegalinfo.bean.ForceExtendBean;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.service.ForceService;
import pams.function.zhengzhou.trafficpolice.entity.DepInfoEntity;
import pams.function.zhengzhou.trafficpolice.service.TrafficPoliceDepService;
import pams.function.zhengzhou.util.Tools;

/**
 * Session scope gives each HTTP session its own controller instance; the only fields are injected
 * services, so no request data is kept between calls.
 */
@Controller
@Scope(value="session")
public class ForceController extends BaseController {
    
    private static final Logger LOG = LoggerFactory.getLogger(ForceController.class);
    
    @Autowired
    private ForceService forceService;
    
    @Autowired
    private TrafficPoliceDepService depService;
    
    @RequestMapping(value = "force/query.do")
    public void initNum(HttpServletRequest request, HttpServletResponse response){
        LOG.info("查询强制措施违法");
        try {
            String parameters = RequestApi.getParameters(request); 
            LOG.info("param:   "+ parameters);
            RequestData<QueryBean> requestData = RequestParserUtils.fromJson(parameters,QueryBean.class);
            QueryBean queryBean = requestData.getDataObject().getRows();
            // The department code is normalised in steps: it is adjusted by Tools.getDepLevel,
            // replaced by the code of the first department matching it, adjusted again, and then
            // cut to its first six characters. For example, an adjusted code "ABCDEFGH" becomes
            // "ABCDEF".
            String depcode = queryBean.getControlDep();
            depcode = Tools.getDepLevel(depcode);
            List<DepInfoEntity> deplist = depService.findByJwtCode(depcode,null);
            // When there is no match, depcode keeps the first getDepLevel result and is not
            // shortened, so the query runs with that value.
            if(deplist != null && deplist.size()>0){
                depcode = deplist.get(0).getCode();
                depcode = Tools.getDepLevel(depcode);
                if(depcode.length()>6){
                    depcode = depcode.substring(0, 6);
                }
            }
            queryBean.setControlDep(depcode);
            // A blank or missing state is set to "0" before querying, so the service never
            // receives a blank state.
            if(StringUtils.isBlank(queryBean.getState())){
                queryBean.setState("0");
            }
            // The same Page object is passed to the query and then into the response, so whatever
            // the service sets on it is returned along with the list.
            Page page = requestData.getPage();
            List<ForceBean> list = forceService.queryListByBean(queryBean,page);
            result(response, Response.successData(list,page));
        } catch (Exception e) {
            LOG.error("查询强制措施违法出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "force/toApprove.do")
    public void toApprove(HttpServletRequest request, HttpServletResponse response){
        LOG.info("查询强制措施违法详细信息");
        try {
            String parameters = RequestApi.getParameters(request); 
            LOG.info("param:   "+ parameters);
            RequestDataMap requestMap = RequestParserUtils.fromJsonToMap(parameters);
            ForceBean forceBean = forceService.queryById(requestMap.get("id"));
            // The raw bean is loaded first because translateForceBean takes it as input; only the
            // translated bean is sent back.
            ForceExtendBean forceExtendBean = forceService.translateForceBean(forceBean);
            result(response, Response.successData(forceExtendBean));
        } catch (Exception e) {
            LOG.error("查询强制措施违法详细信息出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "force/approvePass.do")
    public void approvePass(HttpServletRequest request, HttpServletResponse response){
        LOG.info("强制措施审批通过");
        try {
            String parameters = RequestApi.getParameters(request); 
            LOG.info("param:   "+ parameters);
            RequestData<ForceBean> requestData = RequestParserUtils.fromJson(parameters, ForceBean.class);
            // The service builds the Response itself, so its success or failure is returned
            // unchanged; only a thrown exception turns into fail.
            Response responseData = forceService.approvePass(requestData.getDataObject().getRows());
            result(response, responseData);
        } catch (Exception e) {
            LOG.error("强制措施审批通过出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "force/approveNotPass.do")
    public void approveNotPass(HttpServletRequest request, HttpServletResponse response){
        LOG.info("强制措施审批不通过");
        try {
            String parameters = RequestApi.getParameters(request); 
            LOG.info("param:   "+ parameters);
            RequestData<ForceBean> requestData = RequestParserUtils.fromJson(parameters, ForceBean.class);
            Response responseData = forceService.approveNotPass(requestData.getDataObject().getRows());
            result(response, responseData);
        } catch (Exception e) {
            LOG.error("强制措施审批不通过出错",e);
            fail(response);
        }
    }
    
}
