/*
 * Serves the screen for system configuration entries fetched by the code pattern "zz_": index
 * renders the menu page with theme data, query returns the children of each parent entry as JSON
 * grid rows, optionally filtered by name, and update saves an edited batch and writes an operation
 * log. The controller is session scoped and relies on operator, menu link and menu fields
 * inherited from BaseControler; index takes the operator from that field, while update gets it
 * from the request.
 */
package pams.function.zhengzhou.syms.controller;

import com.alibaba.fastjson.JSON;
import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.common.basecontroler.BaseControler;
import com.xdja.pams.common.bean.PageParam;
import com.xdja.pams.common.util.MessageManager;
import com.xdja.pams.common.util.Util;
import com.xdja.pams.login.entity.Operator;
import com.xdja.pams.logms.service.SystemLogService;
import com.xdja.pams.syms.entity.SystemConfig;
import com.xdja.pams.syms.service.SystemConfigService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

import pams.function.zhengzhou.syms.bean.ZzInfoUpdateBean;

/**
 * 类名:ZzSysConfigController <br/>
 * 描述:系统管理功能中的配置管理类 <br/>
 */
@Controller
@Scope("session")
@RequestMapping("syms/zzsysconfigcontroller")
public class ZzSysConfigController extends BaseControler {

    private static final Logger log = LoggerFactory.getLogger(ZzSysConfigController.class);

    /**
     * 系统参数管理接口层
     */
    @Autowired
    private SystemConfigService systemConfigService;

    /**
     * Resolves the localized error text put into the model when index fails.
     */
    @Autowired
    private ResourceBundleMessageSource message;

    /**
     * 日志记录接口层
     */
    @Autowired
    private SystemLogService systemLogService;

    /**
     * index:(跳转系统配置页面).
     * @param request 请求
     * @param p 页面参数
     * @param response 响应
     * @param map 页面响应对象
     * @return 跳转页面的url
     */
    @RequestMapping(value = "/index.do")
    public String index(HttpServletRequest request, PageParam p,
                        HttpServletResponse response, ModelMap map) {
        // Returned if setMenuInfo throws, so a failed menu lookup lands on the error view.
        String sendUrl = "error/error";

        try {
            setMenuInfo(request, p.getMenuId(), p.getParentId());
            // Set before the theme lookups, so a later exception still returns the menu page, now
            // carrying errMsg.
            sendUrl = super.menuLinkPage;

            SystemConfig sysCfgTheme = systemConfigService
                    .getByCode("systemTheme");
            // The systemTheme entry is optional; when absent the model has no sysCfgTheme key.
            if (sysCfgTheme != null){
                map.put("sysCfgTheme", sysCfgTheme);
            }
            // A missing operator or person throws here and is caught below.
            String theme = operator.getPerson().getTheme();

            map.put("theme", theme);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            map.put("errMsg", MessageManager.getProMessage(message,
                    "common.error.exception"));
        }
        return sendUrl;
    }

    /**
     * query:(查询系统配置信息). <br/>
     * @param response 响应
     * @param name 查询关键字
     */
    @RequestMapping(value = "/query.do")
    public void query(HttpServletResponse response, String name) {

        // The name argument does not narrow this fetch; name filtering happens in memory
        // afterwards.
        List<SystemConfig> list = systemConfigService.queryByCodeLike("zz_");
        /*  遍历按code排序 */
        try {
            for (SystemConfig pSC : list) {
                List<SystemConfig> list2 = pSC.getcSystemConfig();
                // Exchange sort of each parent's children in place by code, lexicographically:
                // codes [zz_b, zz_a, zz_c] become [zz_a, zz_b, zz_c], and zz_10 sorts before zz_9.
                for (int i = 0; i < list2.size(); i++) {
                    for (int j = i + 1; j < list2.size(); j++) {
                        if ((list2.get(i).getCode()).compareTo(list2.get(j)
                                .getCode()) > 0) {
                            SystemConfig temp = list2.get(i);
                            list2.set(i, list2.get(j));
                            list2.set(j, temp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A null code or child list throws out of the whole loop, leaving later parents
            // unsorted, but the query still answers.
            log.error(e.getMessage(), e);
        }

        List<Map<String, Object>> listmap = new ArrayList<Map<String, Object>>();

        for (SystemConfig pSC : list) {
            // 匹配到合法的父节点或子节点
            String id = "";
            List<SystemConfig> listMatch = null;

            // With no filter, or a parent without a name, every child of that parent is listed.
            if (Util.varCheckEmp(name) || null == pSC.getName()) {
                // 无查询条件
                listMatch = pSC.getcSystemConfig();

            } else {
                // 匹配父节点或子节点
                if (pSC.getName().contains(name)) {
                    // A parent name match selects all its children, not only matching ones.
                    id = pSC.getId();

                } else {
                    // A child without a name does not match.
                    for (SystemConfig cSC : pSC.getcSystemConfig()) {
                        // One matching child is enough to list the parent's whole child list.
                        if (null != cSC.getName() && cSC.getName().contains(name)) {
                            id = pSC.getId();
                            break;
                        }
                    }
                }

                // 无法匹配父子节点，不显示数据
                if (!Util.varCheckEmp(id)) {
                    // Rows come from the object getById returns, not from pSC.
                    listMatch = systemConfigService.getById(id)
                            .getcSystemConfig();
                }
            }

            // Null means neither the parent nor any child matched, so this parent adds no rows.
            if (null != listMatch) {
                for (SystemConfig cSC : listMatch) {
                    Map<String, Object> map = new HashMap<String, Object>();

                    map.put("id", cSC.getId());
                    map.put("name", cSC.getName());
                    map.put("code", cSC.getCode());
                    map.put("value", cSC.getValue());
                    map.put("note", cSC.getNote());

                    // group carries the parent name and type the parent id, tying each row to its
                    // parent.
                    map.put("group", pSC.getName());

                    Map<String, Object> editor = new HashMap<String, Object>();
                    editor.put("type", "validatebox");

                    Map<String, Object> options = new HashMap<String, Object>();
                    // Asks the client to accept edited values of 0 to 128 characters.
                    options.put("validType", "length[0,128]");

                    editor.put("options", options);

                    map.put("editor", editor);

                    map.put("type", pSC.getId());

                    listmap.add(map);
                }
            }
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // total is the full row count; no paging is applied.
        map.put("total", listmap.size());
        map.put("rows", listmap);
        Util.writeUtf8JSON(response, Util.toJsonStr(map));
    }

    /**
     * update:(修改系统配置). <br/>
     * @param request 请求
     * @param response 响应
     * @param json 批量修改的系统配置信息
     */
    @RequestMapping(value = "/update.do")
    public void update(@RequestBody String json, HttpServletRequest request, HttpServletResponse response) {
        // Parsing happens outside the try, so malformed JSON propagates and neither the log nor a
        // response is written.
        ZzInfoUpdateBean zzInfoUpdateBean = JSON.parseObject(json, ZzInfoUpdateBean.class);
        // The list goes to updateBatch unchecked; a null or empty list is left to the service.
        List<SystemConfig> list = zzInfoUpdateBean.getSystemConfigList();

        Operator operator = getOperator(request);
        Person person = operator.getPerson();

        Map<String, String> map = new HashMap<String, String>();
        try {
            this.systemConfigService.updateBatch(list);
            // flag is only ever "1" or "0", so the Integer.parseInt in the log call cannot fail
            // and records 1 for success, 0 for failure.
            map.put("flag", "1");
            map.put("message", "修改成功");
        } catch (Exception e) {
            // message may be null when the exception carries no text.
            map = new HashMap<String, String>();
            map.put("flag", "0");
            map.put("message", e.getMessage());
        }
        // 记录日志
        systemLogService.saveOperateLog(person.getCode(), person.getName(),
                person.getDepartment().getCode(), person.getDepartment()
                        .getName(), operator.getLoginIp(), 3,
                Integer.parseInt(map.get("flag")), "", "", "", menuCode,
                menuName);
        // 返回结果
        Util.writeUtf8JSON(response, Util.toJsonStr(map));
    }
}
