/*
 * Exercises the force, surveil and violation approval flows through their controllers, and through
 * ViolationService directly, then reads the tables back with JDBC. The force, surveil2 and json
 * helpers send a JSON body shaped dataObject.rows. The surveil helper sends plain form parameters.
 * Answers carry a code, where 0 goes with the record's c_zt changing as the test expects and 1
 * with a refusal. The class is not transactional, so writes persist, and each test works on its
 * own record numbers so that no two tests share a row.
 */
package pams.function.zhengzhou.illegalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.http.RequestApi;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;

import pams.function.zhengzhou.WebTestBase;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilExtendBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationExtendBean;
import pams.function.zhengzhou.illegalinfo.service.ViolationService;

/**
 * 违法信息审批，经 DRS 替身读写中间库；每个测试使用各自的示例记录
 */
public class IllegalInfoTest extends WebTestBase {

    @Autowired
    private ViolationService violationService;

    /**
     * With controlDep set, only records inside that department come back, so the 豫B plate is
     * absent in the second query and present once controlDep is dropped in the third. Code values
     * come back with readable name fields such as stateVal, hpzlVal and zqmjName.
     */
    @Test
    public void forceQueryNormalisesDepartmentAndTranslates() throws Exception {
        // The page block uses page and rp. The total number of matches is reported under
        // page.total rather than counted from data.
        JSONObject answer = json("/force/query.do", "{\"dataObject\":{\"rows\":{\"controlDep\":\"410100000000\",\"hphm\":\"豫A66666\"}},\"page\":{\"page\":1,\"rp\":5}}");
        JSONObject row = answer.getJSONArray("data").getJSONObject(0);
        assertEquals("未审批", row.getString("stateVal"));
        assertEquals("小型汽车", row.getString("hpzlVal"));
        assertEquals("李卫东", row.getString("zqmjName"));
        assertEquals(1, answer.getJSONObject("page").getIntValue("total"));
        // 其他支队的记录不在管辖部门内
        assertEquals(0, json("/force/query.do", "{\"dataObject\":{\"rows\":{\"controlDep\":\"410100000000\",\"hphm\":\"豫B11111\"}}}")
                .getJSONArray("data").size());
        assertEquals(1, json("/force/query.do", "{\"dataObject\":{\"rows\":{\"hphm\":\"豫B11111\"}}}").getJSONArray("data").size());
    }

    @Test
    public void forceDetailIsTranslated() throws Exception {
        // The detail looked up by id carries translated names. wfxwList comes back as a JSON array
        // text holding one code.
        JSONObject detail = json("/force/toApprove.do", "{\"dataObject\":{\"rows\":{\"id\":\"4101001000003\"}}}").getJSONObject("data");
        assertEquals("扣留机动车驾驶证", detail.getString("qzcslxName"));
        assertEquals("重型货车", detail.getString("clflName"));
        assertEquals("[\"1344\"]", detail.getString("wfxwList"));
    }

    @Test
    public void forceApprovePassUploadsOnceAndRefusesSpecialVehicles() throws Exception {
        // The first pass on 4101001000001 answers 0, sets c_zt to 1 and copies plate, party and
        // the dsryy field into t_vio_force_write. Passing it again answers 1.
        assertEquals("0", force("approvePass", "4101001000001"));
        assertEquals("1", value("select c_zt from t_vio_force where c_pzbh = '4101001000001'"));
        assertEquals("豫A12345|孙明|1", value("select c_hphm || '|' || c_dsr || '|' || c_dsryy from t_vio_force_write where c_pzbh = '4101001000001'"));
        assertEquals("1", force("approvePass", "4101001000001"));
        // For 4101001000002 the pass is refused, no t_vio_force row exists, and its number's wszt
        // stays 0.
        assertEquals("1", force("approvePass", "4101001000002"));
        assertEquals("0", value("select count(*) from t_vio_force where c_pzbh = '4101001000002'"));
        assertEquals("0", value("select wszt from T_FJJG_WSBH where wsbh = '4101001000002'"));
    }

    @Test
    public void forceApproveNotPassGivesNumberBack() throws Exception {
        // Rejecting 4101001000004 answers 1 and leaves c_zt at 0. Rejecting 4101001000003 answers
        // 0, sets c_zt to 2 and leaves the number's wszt at 0.
        assertEquals("1", force("approveNotPass", "4101001000004"));
        assertEquals("0", value("select c_zt from t_vio_force where c_pzbh = '4101001000004'"));
        assertEquals("0", force("approveNotPass", "4101001000003"));
        assertEquals("2", value("select c_zt from t_vio_force where c_pzbh = '4101001000003'"));
        assertEquals("0", value("select wszt from T_FJJG_WSBH where wsbh = '4101001000003'"));
    }

    @Test
    public void serviceForwardsToForceQuery() throws Exception {
        // service.do only forwards to the URL named in action. MockMvc records a forward without
        // following it, so the test performs the second request itself. It passes the parameters
        // read back from the forwarded request as the RequestApi.PARAMETERS_ATTR attribute.
        String body = "{\"action\":\"forward:/force/query.do\",\"dataObject\":{\"rows\":{\"hphm\":\"豫B11111\"}}}";
        MvcResult forward = mvc.perform(post("/service.do").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(forwardedUrl("/force/query.do")).andReturn();
        String answer = mvc.perform(post("/force/query.do").requestAttr(RequestApi.PARAMETERS_ATTR,
                RequestApi.getParameters(forward.getRequest()))).andReturn().getResponse().getContentAsString();
        assertEquals("4102001000005", JSON.parseObject(answer).getJSONArray("data").getJSONObject(0).getString("pzbh"));
    }

    @Test
    public void surveilQueryAndApprovePage() throws Exception {
        // The surveil query takes query-string parameters, with page and rows for paging, instead
        // of a JSON body.
        JSONObject answer = JSON.parseObject(mvc.perform(get("/surveil/query.do").param("controlDep", "410100000000")
                .param("hphm", "豫A44444").param("page", "1").param("rows", "5")).andReturn().getResponse().getContentAsString());
        assertEquals("李卫东", answer.getJSONArray("data").getJSONObject(0).getString("zqmjName"));
        // toApprove renders a JSP, so the bean is taken from the model. It holds two photo
        // sequence numbers with a matching zp64 entry for each, and the cjfs code already
        // translated.
        SurveilExtendBean bean = (SurveilExtendBean) mvc.perform(get("/surveil/toApprove.do").param("id", "4101002000001"))
                .andExpect(forwardedUrl("/WEB-INF/jsp/illegalInfo/surveil/default/approve.jsp"))
                .andReturn().getModelAndView().getModel().get("surveilBean");
        assertEquals(Arrays.asList("1", "2"), bean.getZpxh());
        assertEquals(2, bean.getZp64().size());
        assertEquals("非现场处理", bean.getCjfsName());
    }

    @Test
    public void surveilApproveByForm() throws Exception {
        // A form pass on 4101002000001 answers 0, sets c_zt to 1 and writes the plate into
        // t_vio_surveil_write. 4101002000002 is refused and has no t_vio_surveil row. A form
        // rejection of 4101002000005 answers 0 and sets c_zt to 2.
        assertEquals("0", surveil("approvePass", "4101002000001"));
        assertEquals("1", value("select c_zt from t_vio_surveil where id = '4101002000001'"));
        assertEquals("豫A33333", value("select c_hphm from t_vio_surveil_write where id = '4101002000001'"));
        assertEquals("1", surveil("approvePass", "4101002000002"));
        assertEquals("0", value("select count(*) from t_vio_surveil where id = '4101002000002'"));
        assertEquals("0", surveil("approveNotPass", "4101002000005"));
        assertEquals("2", value("select c_zt from t_vio_surveil where id = '4101002000005'"));
    }

    @Test
    public void surveilApproveByJsonSavesOfficerAndOpinionFirst() throws Exception {
        // surveil2 sends officer 100002 and opinion 同意 along with the id. After a pass, both are
        // stored with c_zt 1, as the concatenated read shows.
        assertEquals("0", surveil2("approvePass2", "4101002000004"));
        assertEquals("100002:同意|1", value("select c_zqmj || ':' || c_tzsh || '|' || c_zt from t_vio_surveil where id = '4101002000004'"));
        // 无编号可回收：意见已保存，状态恢复为未审批
        assertEquals("1", surveil2("approveNotPass2", "4101002000003"));
        assertEquals("100002:同意|0", value("select c_zqmj || ':' || c_tzsh || '|' || c_zt from t_vio_surveil where id = '4101002000003'"));
        // An id with no record is refused with 1.
        assertEquals("1", surveil2("approvePass2", "none"));
    }

    @Test
    public void violationServiceListsDetailsAndApproves() {
        // Here controlDep is the six-digit form 410100, and hpzl 01 narrows the list further.
        // queryListByBean fills the total into the Page it is given.
        QueryBean query = new QueryBean();
        query.setControlDep("410100");
        query.setHpzl("01");
        Page page = new Page("1", "10");
        List<ViolationBean> list = violationService.queryListByBean(query, page);
        assertEquals(1, page.getTotal());
        assertEquals("李卫东", list.get(0).getZqmjName());
        // queryById yields the raw bean, and translateViolationBean adds the name fields such as
        // jkfsName and clflName. An unknown id gives null rather than an exception.
        ViolationExtendBean detail = violationService.translateViolationBean(violationService.queryById("4101001100001"));
        assertEquals("当场缴纳", detail.getJkfsName());
        assertEquals("小型轿车", detail.getClflName());
        assertNull(violationService.queryById("none"));

        // The service follows the same code rules as the controllers: 4101001100001 passes with
        // c_zt 1, 4101001100002 is refused with no row, and rejecting 4101001100003 answers 1 with
        // c_zt left at 0.
        assertEquals("0", violationService.approvePass(violation("4101001100001")).getCode());
        assertEquals("1", value("select c_zt from t_vio_violation where c_jdsbh = '4101001100001'"));
        assertEquals("1", violationService.approvePass(violation("4101001100002")).getCode());
        assertEquals("0", value("select count(*) from t_vio_violation where c_jdsbh = '4101001100002'"));
        assertEquals("1", violationService.approveNotPass(violation("4101001100003")).getCode());
        assertEquals("0", value("select c_zt from t_vio_violation where c_jdsbh = '4101001100003'"));
    }

    /**
     * The bean carries jdsbh only, and the approve calls here succeed or fail on that field alone.
     */
    private static ViolationBean violation(String jdsbh) {
        ViolationBean bean = new ViolationBean();
        bean.setJdsbh(jdsbh);
        return bean;
    }

    private String force(String action, String pzbh) throws Exception {
        // pzbh is spliced into the JSON text without escaping, which holds for the digit-only
        // numbers used here.
        return json("/force/" + action + ".do", "{\"dataObject\":{\"rows\":{\"pzbh\":\"" + pzbh + "\"}}}").getString("code");
    }

    private String surveil(String action, String id) throws Exception {
        // Unlike force and surveil2, this posts id as a form parameter, matching
        // surveilApproveByForm.
        return JSON.parseObject(mvc.perform(post("/surveil/" + action + ".do").param("id", id))
                .andReturn().getResponse().getContentAsString()).getString("code");
    }

    private String surveil2(String action, String id) throws Exception {
        // The officer and opinion are fixed, so surveilApproveByJsonSavesOfficerAndOpinionFirst
        // can expect 100002:同意 in each row it touches.
        return json("/surveil/" + action + ".do", "{\"dataObject\":{\"rows\":{\"id\":\"" + id + "\",\"zqmj\":\"100002\",\"tzsh\":\"同意\"}}}")
                .getString("code");
    }

    private JSONObject json(String url, String body) throws Exception {
        return JSON.parseObject(mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString());
    }

    private String value(String sql) {
        // No Hibernate flush precedes the query here, unlike the transactional classes.
        return new JdbcTemplate(wac.getBean(DataSource.class)).queryForObject(sql, String.class);
    }
}
