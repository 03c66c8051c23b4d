/*
 * Serves the parking-violation approval flow in two styles. The query, approvePass and
 * approveNotPass handlers take Spring-bound form parameters, and toApprove renders a view, while
 * approvePass2 and approveNotPass2 read JSON. The list query rewrites the department code through
 * TrafficPoliceDepService the same way the forced-measure query does. The approvePass2 and
 * approveNotPass2 handlers first save id, zqmj and tzsh through updateVioSurveil and approve only
 * if that save reports success.
 */
package pams.function.zhengzhou.illegalinfo.control;

import com.xdja.pams.common.data.RequestData;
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
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

import pams.function.zhengzhou.common.control.BaseController;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilExtendBean;
import pams.function.zhengzhou.illegalinfo.service.SurveilService;
import pams.function.zhengzhou.trafficpolice.entity.DepInfoEntity;
import pams.function.zhengzhou.trafficpolice.service.TrafficPoliceDepService;
import pams.function.zhengzhou.util.Tools;

@Controller
@Scope(value="session")
public class SurveilController extends BaseController {
    
    private static final Logger LOG = LoggerFactory.getLogger(SurveilController.class);
    
    @Autowired
    private SurveilService surveilService;
    
    @Autowired
    private TrafficPoliceDepService depService;
    
    @RequestMapping(value = "surveil/query.do")
    public void initNum(HttpServletRequest request, QueryBean queryBean, String page, String rows,HttpServletResponse response){
        LOG.info("查询违章停车");
        try {
            String depcode = queryBean.getControlDep();
            depcode = Tools.getDepLevel(depcode);
            List<DepInfoEntity> deplist = depService.findByJwtCode(depcode,null);
            // When a department matches, its code replaces the input and is cut to six characters;
            // otherwise the getDepLevel result is used as it is.
            if(deplist != null && deplist.size()>0){
                depcode = deplist.get(0).getCode();
                depcode = Tools.getDepLevel(depcode);
                if(depcode.length()>6){
                    depcode = depcode.substring(0, 6);
                }
            }
            queryBean.setControlDep(depcode);
            if(StringUtils.isBlank(queryBean.getState())){
                queryBean.setState("0");
            }
            // The Page is built from the raw page and rows strings, and the same object goes to
            // the query and into the response.
            Page page1 = new Page(page,rows);
            List<SurveilBean> list = surveilService.queryListByBean(queryBean,page1);
            result(response, Response.successData(list,page1));
        } catch (Exception e) {
            LOG.error("查询违章停车出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "surveil/toApprove.do")
    public String toApprove(HttpServletRequest request, String id,ModelMap map,HttpServletResponse response){
        LOG.info("查询违章停车详细信息");
        try {
            SurveilBean surveilBean = surveilService.queryById(id);
            SurveilExtendBean surveilExtendBean = surveilService.translateSurveilBean(surveilBean);
            map.put("surveilBean", surveilExtendBean);
        } catch (Exception e) {
            // On error the exception is only logged and the same view is still returned, without
            // surveilBean in the model.
            LOG.error("查询违章停车详细信息出错",e);
        }
        return "illegalInfo/surveil/default/approve";
    }
    
    @RequestMapping(value = "surveil/approvePass.do")
    public void approvePass(HttpServletRequest request,SurveilBean surveilBean, HttpServletResponse response){
        LOG.info("违章停车详细信息审批通过");
        try {
            Response responseData = surveilService.approvePass(surveilBean);
            result(response, responseData);
        } catch (Exception e) {
            LOG.error("违章停车详细信息审批通过出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "surveil/approveNotPass.do")
    public void approveNotPass(HttpServletRequest request,SurveilBean surveilBean, HttpServletResponse response){
        LOG.info("违章停车详细信息审批不通过");
        try {
            Response responseData = surveilService.approveNotPass(surveilBean);
            result(response, responseData);
        } catch (Exception e) {
            LOG.error("违章停车详细信息审批不通过出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "surveil/approvePass2.do")
    public void approvePass2(HttpServletRequest request, HttpServletResponse response){
        LOG.info("违章停车详细信息审批通过");
        try {
            // The response starts as a failure, so that when updateVioSurveil returns false that
            // failure is returned and approvePass is never called.
            Response responseData = Response.failData(null);
            String parameters = RequestApi.getParameters(request); 
            LOG.info("param:   "+ parameters);
            RequestData<SurveilBean> requestData = RequestParserUtils.fromJson(parameters, SurveilBean.class);
            SurveilBean surveilBean = requestData.getDataObject().getRows();
            // The update must come first, because approval runs only after id, zqmj and tzsh have
            // been stored successfully; an exception in either step skips the rest and ends in
            // fail.
            boolean success = surveilService.updateVioSurveil(surveilBean.getId(),surveilBean.getZqmj(),surveilBean.getTzsh());
            if(success){
                responseData = surveilService.approvePass(requestData.getDataObject().getRows());
            }
            result(response, responseData);
        } catch (Exception e) {
            LOG.error("违章停车详细信息审批通过出错",e);
            fail(response);
        }
    }
    
    @RequestMapping(value = "surveil/approveNotPass2.do")
    public void approveNotPass2(HttpServletRequest request, HttpServletResponse response){
        LOG.info("违章停车详细信息审批不通过");
        try {
            // This is the same guard as in approvePass2: without a successful update, the preset
            // failure is returned and approveNotPass is skipped.
            Response responseData = Response.failData(null);
            String parameters = RequestApi.getParameters(request); 
            LOG.info("param:   "+ parameters);
            RequestData<SurveilBean> requestData = RequestParserUtils.fromJson(parameters, SurveilBean.class);
            SurveilBean surveilBean = requestData.getDataObject().getRows();
            boolean success = surveilService.updateVioSurveil(surveilBean.getId(),surveilBean.getZqmj(),surveilBean.getTzsh());
            if(success){
                responseData = surveilService.approveNotPass(surveilBean);
            }
            result(response, responseData);
        } catch (Exception e) {
            LOG.error("违章停车详细信息审批不通过出错",e);
            fail(response);
        }
    }
}
