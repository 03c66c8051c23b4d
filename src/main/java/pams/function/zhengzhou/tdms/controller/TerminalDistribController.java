/*
 * Serves the terminal-distribution feature through two groups of handlers. The /tdms handlers work
 * on the session-scoped base-controller state (person, operator, menuCode, menuName), and every
 * one except the export handlers ends by saving an operate log. The /SCMS handlers take a raw JSON
 * body and reply with Rt-wrapped JSON. Excel import is spread over several calls that share
 * entries keyed by the "operator" cookie ticket. toImport sets the progress key to "0", and
 * importExcel stores the row error list and sets progress to "end". importProgress polls that key,
 * and exportErrInfoExcel reads the stored error list back out.
 */
package pams.function.zhengzhou.tdms.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xdja.pams.common.basecontroler.BaseControler;
import com.xdja.pams.common.bean.PageParam;
import com.xdja.pams.common.token.TokenFactory;
import com.xdja.pams.common.util.CookieUtils;
import com.xdja.pams.common.util.MessageManager;
import com.xdja.pams.common.util.Util;
import com.xdja.pams.common.util.excel.ExcelUtil;
import com.xdja.pams.logms.service.SystemLogService;
import com.xdja.pams.scms.util.Strings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

import pams.function.zhengzhou.tdms.bean.ImportTerminalBean;
import pams.function.zhengzhou.tdms.bean.QueryTerminalBean;
import pams.function.zhengzhou.tdms.bean.Rt;
import pams.function.zhengzhou.tdms.bean.TerminalInfo;
import pams.function.zhengzhou.tdms.service.TerminalDistributionService;

/**
 * 终端发放controller
 */
@Controller
@Scope("session")
public class TerminalDistribController extends BaseControler{

    @Autowired
    private ResourceBundleMessageSource message;

    @Autowired
    private SystemLogService systemLogService;

    @Autowired
    private TerminalDistributionService terminalDistributionService;

    @Autowired
    private TokenFactory tokenFactory;

    /**
     * Turns a fractional progress value into a two-decimal percentage, e.g. 0.375 * 100 gives
     * "37.50", and a whole 1.0 gives "100.00".
     */
    private final DecimalFormat df = new DecimalFormat("######0.00");


    private static final Logger log = LoggerFactory.getLogger(TerminalDistribController.class);

    /**
     * index
     * @param request
     * @param page
     * @param map
     * @return
     */
    @RequestMapping("/tdms/terminalDistributionController/index.do")
    public String index(HttpServletRequest request, PageParam page, ModelMap map) {
        // Stays as the error view unless setMenuInfo returns normally, because only then is the
        // view swapped for menuLinkPage.
        String sendUrl = "error/error";    //出错时页面
        try {
            //设置全局参数
            setMenuInfo(request, page.getMenuId(),page.getParentId());
            sendUrl = super.menuLinkPage;  //跳转页面
        } catch (Exception e) {
            log.error(MessageManager.getProMessage(message, "common.error.exception"), e);
            map.put("errMsg", MessageManager.getProMessage(message, "common.error.exception"));
        }
        // Put into the model on both the success and the failure path, so the error view also
        // receives rootDep.
        map.put("rootDep", getRootId(request));
        return sendUrl;
    }


    /*
     * 列表页
     */
    @RequestMapping("/tdms/terminalDistributionController/list.do")
    public void list(HttpServletRequest request, HttpServletResponse response,
                     QueryTerminalBean queryBean) {
        //1.设置operator
        int operateResult = 1;
        // Called before any other work in the request, because the operate log at the end reads
        // person and operator from the base controller.
        setOperator(request);
        Map<String,Object> result = new HashMap<>();
        try{
            result = terminalDistributionService.list(queryBean);
            // The service's result map is returned as is, with extra keys added: "total" must be
            // an Integer here, and "totalCount" repeats it for the page.
            Integer totalCount = (Integer)result.get("total");
            Long distriCount;
            // The count query reuses the same bean with its state forced to "1", after list has
            // already run with the caller's state. For example, a filter with state "0" lists
            // state-0 rows but counts state-1 rows. State "2" skips the query and reports 0.
            if("2".equals(queryBean.getState())){
                distriCount = 0L;
            } else{
                //不等于2时统计状态为1的数量
                queryBean.setState("1");
                distriCount = terminalDistributionService.queryCount(queryBean);
            }
            result.put("code", "1");
            result.put("totalCount",totalCount);
            result.put("distriCount",distriCount);
        }catch (Exception e){
            // On failure the map may still hold whatever the service returned before the
            // exception, and code "0" plus the message are added on top.
            result.put("code","0");
            result.put("msg",e.getMessage());
            operateResult = 0;
            log.error("获取终端设备列表异常",e);
        }
        // Logged as operation type 1, with operateResult left at 1 only when nothing threw.
        systemLogService.saveOperateLog(person.getCode(),person.getName(),person.getDepartment().getCode(), person.getDepartment().getName(),operator.getLoginIp(), 1, operateResult, "","","",menuCode,menuName);
        Util.writeUtf8Text(response, Util.toJsonStr(result));
    }


    /*
      调用到编辑或新增页面

     */
    @RequestMapping("/tdms/terminalDistributionController/toEditOrAdd.do")
    public String toAddOrEdit(ModelMap map,String id){
        // "noID" is the marker for the add page. Any other id, including null, loads the record
        // and opens the edit page.
        if(!"noID".equals(id)){
            TerminalInfo terminalInfo = terminalDistributionService.queryById(id);
            map.put("terminal",terminalInfo);
            return "tdms/terminalManage/default/edit";
        }
        return "tdms/terminalManage/default/add";
    }

    /**
     * 新增保存
     * @param request
     * @param response
     * @param terminalBean
     */
    @RequestMapping("/tdms/terminalDistributionController/save.do")
    public void save(HttpServletRequest request, HttpServletResponse response,
                     QueryTerminalBean terminalBean){
        // Starts at failure and is raised only after the service save returns, so a validation
        // rejection is logged as a failed operation.
        int operateResult = 0;
        //1.设置operator
        setOperator(request);
        Map<String,Object> result = new HashMap<>();
        try{
            //保存之前判断IMEI 和 personId 是否为空
            if(StringUtils.isBlank(terminalBean.getImei()) || StringUtils.isBlank(terminalBean.getPersonId())){
                result.put("code", "0");
                result.put("msg", "操作失败，必填参数为空");
            }else{
                // Both audit fields get the current user's id, because the same save path handles
                // a new record.
                terminalBean.setCreatedBy(person.getId());
                terminalBean.setUpdatedBy(person.getId());
                terminalDistributionService.save(terminalBean);
                operateResult = 1;
                result.put("code", "1");
                result.put("msg", "操作成功");
            }
        }catch (Exception e){
            log.error("保存终端设备出现异常",e);
            result.put("code","0");
            result.put("msg",e.getMessage());
        }
        systemLogService.saveOperateLog(person.getCode(),person.getName(),person.getDepartment().getCode(), person.getDepartment().getName(),operator.getLoginIp(), 1, operateResult, "","","",menuCode,menuName);
        Util.writeUtf8Text(response, Util.toJsonStr(result));
    }

    /**
    * 转发到 导入终端页面
     */
    @RequestMapping("/tdms/terminalDistributionController/toImportExcel.do")
    public String toImport(HttpServletRequest request) {
        // Resets this session's progress to "0" before the import page opens, so importProgress
        // reports "0.00" until importExcel finishes.
        String ticket = (String) CookieUtils.getCookie(request, "operator", String.class);
        tokenFactory.getOperator().add("upload:terminal:rate:" + ticket, "0");
        return "tdms/terminalManage/default/import";
    }

    /**
     * 导入 终端设备 操作
     * @param file
     * @param response
     */
    @RequestMapping("/tdms/terminalDistributionController/importExcel.do")
    public void importExcel(@RequestParam MultipartFile file, HttpServletResponse response,HttpServletRequest request){
        int operateResult = 0;
        Map<String,Object> result = new HashMap<>();
        List<ImportTerminalBean> errorList = new ArrayList<>();
        // The same cookie ticket keys the progress value and the error list that the later
        // progress and export requests read.
        String ticket = (String) CookieUtils.getCookie(request, "operator", String.class);
        try{
            if(file == null){
                result.put("code","0");
                result.put("msg",MessageManager.getProMessage(message, "bims.person.imp.error.parseExcel.notFile"));
                Util.writeUtf8Text1(response,Util.toJsonStr(result));
            }

            long currentTime = System.currentTimeMillis();

            // errorList and result are handed to the service. Afterward errorList is stored as is,
            // and the code and msg keys are set on result.
            terminalDistributionService.importExcel(file, errorList, person.getId(), request,result);

            // Stored per ticket so that exportErrInfoExcel can later download the rows that failed
            // to import.
            tokenFactory.getOperator().add("imp:terminal:error:list:" + ticket, errorList);
            log.info("import spend : " + (System.currentTimeMillis() - currentTime) + "ms");

            // Both the success path and the catch block write "end", so a polling page stops
            // waiting whether or not the import threw.
            tokenFactory.getOperator().add("upload:terminal:rate:" + ticket, "end");
            operateResult = 1;
            result.put("code","1");
            result.put("msg","导入成功");

        }catch (Exception e){
            tokenFactory.getOperator().add("upload:terminal:rate:" + ticket, "end");
            log.error("保存终端设备出现异常",e);
            result.put("code","0");
            result.put("msg",e.getMessage());
        }
        systemLogService.saveOperateLog(person.getCode(),person.getName(),person.getDepartment().getCode(), person.getDepartment().getName(),operator.getLoginIp(), 1, operateResult, "","","",menuCode,menuName);
        Util.writeUtf8Text1(response, Util.toJsonStr(result));
    }

    /**
     * 导入进度查询功能
     * @param response
     * @param request
     */
    @RequestMapping("/tdms/terminalDistributionController/importProgress.do")
    public void importProgress(HttpServletResponse response, HttpServletRequest request) {
        String result;
        String ticket = (String) CookieUtils.getCookie(request, "operator", String.class);

        // Progress values map as follows: "end" passes through, a missing value or "0" becomes
        // "0.00", and anything else is parsed as a fraction and scaled, e.g. "0.5" gives "50.00".
        String rate = (String) tokenFactory.getOperator().get("upload:terminal:rate:" + ticket);
        if ("end".equals(rate)) {
            result = "end";
        } else if (null == rate || rate.equals("0")) {
            result = "0.00";
        } else {
            result = df.format(Double.valueOf(rate) * 100);
        }
        Util.writeUtf8Text1(response, result);
    }
    /**
     * 导出错误信息
     * @param request
     * @param response
     */
    @RequestMapping("/tdms/terminalDistributionController/exportErrInfoExcel.do")
    public void exportErrInfoExcel(HttpServletRequest request, HttpServletResponse response){
        log.info("exportExcel...............");
        try {
            String ticket = (String) CookieUtils.getCookie(request, "operator", String.class);
            String fileTitle = "导入失败数据";
            // The title is run through Util.toUtf8String before it goes into the
            // Content-Disposition header.
            String fileName = Util.toUtf8String(fileTitle) + ".xls";
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);

            List<ImportTerminalBean> errorInfoList = (List<ImportTerminalBean>) tokenFactory.getOperator().get("imp:terminal:error:list:" + ticket);

            // With no stored error list, or an empty one, a single blank bean is exported, so the
            // workbook still gets its title row and headers.
            if(errorInfoList == null || errorInfoList.size() <= 0){
                errorInfoList = new ArrayList<>();
                ImportTerminalBean terminalBean = new ImportTerminalBean();
                errorInfoList.add(terminalBean);
            }
            // Eight column titles for the error sheet, passed to ExcelUtil together with the
            // ImportTerminalBean rows.
            List<String> titleList = new ArrayList<>();
            titleList.add("IMEI号码");
            titleList.add("身份证号码");
            titleList.add("姓名");
            titleList.add("设备品牌");
            titleList.add("设备型号");
            titleList.add("装箱号");
            titleList.add("设备发放状态");
            titleList.add("异常信息");
            ExcelUtil.getExcelAsTitle(response.getOutputStream(), fileTitle, fileTitle, errorInfoList,titleList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Util.writeUtf8Text(response, MessageManager.getProMessage(message, "exp.error.msg") + ":" + e.getMessage());
        }

    }

    /**
     * 导出查询结果
     * @param response
     * @param queryTerminalBean
     */
    @RequestMapping("/tdms/terminalDistributionController/exportExcel.do")
    public void exportExcel(HttpServletResponse response, QueryTerminalBean queryTerminalBean) {
        log.info("exportExcel...............");
        try {
            String fileTitle = "导出设备信息";
            String fileName = Util.toUtf8String("设备信息") + ".xls";
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
            // A checkbox value of "on" becomes "1". Anything else, including a missing parameter,
            // becomes "0" before the query runs.
            if("on".equals(queryTerminalBean.getIsContain())){
                //是
                queryTerminalBean.setIsContain("1");
            }else{
                //否
                queryTerminalBean.setIsContain("0");
            }

            //一次查出全部数据用于导出
            queryTerminalBean.setPage(1);
            // Page 1 with Integer.MAX_VALUE rows makes the paged list return every matching record
            // in one call.
            queryTerminalBean.setRows(Integer.MAX_VALUE);
            Map<String,Object> result = terminalDistributionService.list(queryTerminalBean);
            List<TerminalInfo> list = (List<TerminalInfo>)result.get("rows");

            // An empty result is replaced by one blank TerminalInfo, so the file still contains
            // the header row.
            if(list.size() <= 0){
                list = new ArrayList<>();
                TerminalInfo terminalBean = new TerminalInfo();
                list.add(terminalBean);
            }

            // Fourteen titles, in the same order as the fourteen @ExcelCell fields of
            // TerminalInfo, from 警号 for code through 发放人 for distributorName.
            List<String> titleList = new ArrayList<>();
            titleList.add("警号");
            titleList.add("姓名");
            titleList.add("手机号码");
            titleList.add("身份证号");
            titleList.add("所属单位");
            titleList.add("终端IMEI号");
            titleList.add("工作系统IMEI号");
            titleList.add("装箱号");
            titleList.add("设备型号");
            titleList.add("设备品牌");

            titleList.add("设备状态");
            titleList.add("添加时间");
            titleList.add("发放时间");
            titleList.add("发放人");
            ExcelUtil.getExcelAsTitle(response.getOutputStream(), fileTitle, fileTitle, list,titleList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Util.writeUtf8Text(response, MessageManager.getProMessage(message, "exp.error.msg") + ":" + e.getMessage());
        }

    }

    /**
     * 根据id 删除信息
     * @param id
     * @param response
     */
    @RequestMapping("/tdms/terminalDistributionController/delete.do")
    public void delete(String id,HttpServletResponse response){
        Map<String,Object> result = new HashMap<>();
        int operateResult = 0;
        try{
            // On any exception the reply carries a fixed busy message and not the exception text,
            // and the log records operation type 4 with result 0.
            terminalDistributionService.delete(id);
            operateResult = 1;
            result.put("code", "1");
            result.put("msg", "操作成功");
        }catch (Exception e){
            result.put("code", "0");
            result.put("msg", "系统繁忙，请稍后再试");
        }
        systemLogService.saveOperateLog(person.getCode(),person.getName(),person.getDepartment().getCode(), person.getDepartment().getName(),operator.getLoginIp(), 4, operateResult, "","","",menuCode,menuName);
        Util.writeUtf8Text(response, Util.toJsonStr(result));
    }

    /**
     * 终端信息
     */
    @RequestMapping("/SCMS/terminalDistribController/terminalInfo.do")
    public void terminalInfo(@RequestBody String body, HttpServletResponse response) {
        // The raw body is logged before validation. An empty body is answered with Rt.faile and
        // never reaches the parser.
        log.info("--> 参数: {}", body);
        try {
            if(Strings.isEmpty(body)) {
                Util.writeUtf8JSON(response, Rt.faile("参数异常"));
                return;
            }

            JSONObject jsonObject = JSON.parseObject(body);

            String imei = jsonObject.getString("imei");     // 可空
            String identifier = jsonObject.getString("idNo");  // 可空
            String code = jsonObject.getString("code");    // 可空

            // Any one of imei, idNo or code is enough to query. The request is refused only when
            // all three are empty.
            if(Strings.isEmpty(imei) && Strings.isEmpty(code) && Strings.isEmpty(identifier)) {
                Util.writeUtf8JSON(response, Rt.faile("imei或者人员警号和身份证号不可空"));
                return;
            }

            List<TerminalInfo> terminalInfoList =  terminalDistributionService.terminalInfo(imei, identifier, code);
            // A null or empty list is reported as a failure ("没有记录"), and a non-empty list is
            // wrapped in Rt.success.
            Util.writeUtf8JSON(response, CollectionUtils.isEmpty(terminalInfoList) ? Rt.faile("没有记录") : Rt.success(terminalInfoList));
        } catch (Exception e) {
            // Unlike distrib, this reply leaves out the exception message.
            Util.writeUtf8JSON(response, Rt.error("系统异常"));
        }
    }

    /**
     * 终端发放
     */
    @RequestMapping("/SCMS/terminalDistribController/distrib.do")
    public void distrib(@RequestBody String body, HttpServletResponse response) {
        try {
            if(Strings.isEmpty(body)) {
                Util.writeUtf8JSON(response, Rt.faile("参数异常"));
                return;
            }

            JSONObject jsonObject = JSON.parseObject(body);
            String id = jsonObject.getString("id");
            String distributorId = jsonObject.getString("distributorId");

            // Both the terminal id and the distributor id must be present before any lookup
            // happens.
            if(Strings.isEmpty(id) || Strings.isEmpty(distributorId)) {
                Util.writeUtf8JSON(response, Rt.faile("参数异常"));
                return;
            }

            TerminalInfo info = terminalDistributionService.getterminalInfoById(id);
            // A terminal already in state "1" is reported as a success naming its current holder,
            // and distrib is not called again. A missing record (null) or any other state goes on
            // to distrib.
            if(info != null && "1".equals(info.getState())) {
                Util.writeUtf8JSON(response, Rt.success("已经发放给" + info.getPersonName()));
            }else {
                terminalDistributionService.distrib(id, distributorId);
                Util.writeUtf8JSON(response, Rt.success("发放成功"));
            }
        } catch (Exception e) {
            Util.writeUtf8JSON(response, Rt.error("系统异常：" + e.getMessage()));
        }
    }

    /**
     * Same JSON list as the web page, but taken from a request body, and the service map is
     * returned inside Rt.success without the totalCount and distriCount keys.
     */
    @RequestMapping("/SCMS/terminalDistribController/list.do")
    public void list(@RequestBody String body, HttpServletResponse response) {
        try {
            if(Strings.isEmpty(body)) {
                Util.writeUtf8JSON(response, Rt.faile("参数异常"));
                return;
            }

            JSONObject jsonObject = JSON.parseObject(body);

            // Paging comes from pageNo and pageSize and defaults to page 1 with 10 rows, e.g. a
            // body with only pageNo 3 gives page 3 of 10 rows.
            Integer page = jsonObject.getInteger("pageNo");     // 可空
            Integer rows = jsonObject.getInteger("pageSize");  // 可空
            // The body is parsed a second time into the query bean, and its page and rows are then
            // overwritten with the values resolved above.
            QueryTerminalBean bean = JSON.parseObject(body, QueryTerminalBean.class);
            bean.setPage(page == null ? 1 : page);
            bean.setRows(rows == null ? 10 : rows);

            // A distributorId is required. When it is missing the reply uses Rt.error, not the
            // Rt.faile used by the other checks.
            if(Strings.isEmpty(bean.getDistributorId())) {
                Util.writeUtf8JSON(response, Rt.error("参数异常"));
                return;
            }

            Map<String,Object> map = terminalDistributionService.list(bean);
            Util.writeUtf8JSON(response, Rt.success(map));
        } catch (Exception e) {
            log.error("加载数据异常：{}", e.getMessage(), e);
            Util.writeUtf8JSON(response, Rt.error("系统异常"));
        }
    }

}
