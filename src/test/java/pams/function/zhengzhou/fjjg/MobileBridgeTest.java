/*
 * Drives the mobile bridge endpoint with JSON envelopes. It checks the envelope-level errors and
 * the results of the binding, input-application and module-authorisation resources. Each test
 * builds a request through bridge, which wraps a req_json string inside
 * parameter.condition.keyValueList and posts it through send. assertResult then parses the inner
 * result out of the first field value of the first data row. Database effects are read back with
 * value, which flushes the current Hibernate session first, so writes still pending inside the
 * rolled-back transaction are visible to the plain JDBC query.
 */
package pams.function.zhengzhou.fjjg;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import pams.function.zhengzhou.WebTestBase;

/**
 * 经 DRS 桥接调用移动端接口；每个测试在回滚的事务中运行，均从示例数据开始
 */
@Transactional
public class MobileBridgeTest extends WebTestBase {

    @Test
    public void bridgeRefusesBadRequests() throws Exception {
        // The first body has messageId and version but no parameter object, and the second has
        // parameter with a blank dataObjId. Both answer code 500 with a message naming the missing
        // key, and the messageId is echoed back even on failure.
        JSONObject noParameter = send("{\"messageId\":\"m1\",\"version\":\"1\"}");
        assertEquals("500", noParameter.getString("code"));
        assertEquals("关键参数parameter不存在", noParameter.getString("message"));
        assertEquals("m1", noParameter.getString("messageId"));
        assertEquals("关键参数dataObjId不存在", send("{\"parameter\":{\"dataObjId\":\" \"}}").getString("message"));
        // An unknown dataObjId also gets an outer code of 500, unlike the known resources, whose
        // failures still arrive inside a 200 envelope.
        JSONObject unknown = bridge("noSuchResource", "{}");
        assertEquals("500", unknown.getString("code"));
        assertEquals("未实现当前接口", unknown.getString("message"));
    }

    @Test
    public void applyBindCreatesPendingApplication() throws Exception {
        // The first application for fj001 moves its bind record to state 1 and adds an apply row
        // in state 0. The same call again is refused as already pending, and fj004 is refused
        // because no officer has been assigned.
        assertResult("1", "applyBindResource", "{\"fjId\":\"fj001\"}");
        assertEquals("1", value("select state from t_fjjg_bind_info where fj_id = 'fj001'"));
        assertEquals("0", value("select state from t_fjjg_bind_apply where fj_id = 'fj001'"));
        assertResult("已经提交过申请，请等待民警审批", "applyBindResource", "{\"fjId\":\"fj001\"}");
        assertResult("未分派管辖民警", "applyBindResource", "{\"fjId\":\"fj004\"}");
    }

    @Test
    public void approvedBindGrantsOfficersControls() throws Exception {
        // Approval with state 1 needs an application to exist, so applyBindResource runs first. A
        // repeated approval of the same fj001 is answered with 数据异常.
        assertResult("1", "applyBindResource", "{\"fjId\":\"fj001\"}");
        assertResult("1", "doApplyBindResource", "{\"fjId\":\"fj001\",\"state\":\"1\"}");
        assertEquals("2", value("select state from t_fjjg_bind_info where fj_id = 'fj001'"));
        // listagg with an order by clause makes the joined text deterministic, so the two control
        // types granted to 200001 always read 01,02.
        assertEquals("01,02", value("select listagg(bhlx, ',') within group (order by bhlx) from t_fjjg_bklx where jh = '200001'"));
        assertEquals("410100001:860000000000011", value("select kkbh || ':' || card_id from t_fjjg_kkbh where jh = '200001'"));
        assertResult("数据异常", "doApplyBindResource", "{\"fjId\":\"fj001\",\"state\":\"1\"}");
    }

    @Test
    public void rejectedBindGoesBackToUnapplied() throws Exception {
        // With state 0 the bind record falls back to 0 and no control type rows are created for
        // officer 200001.
        assertResult("1", "applyBindResource", "{\"fjId\":\"fj001\"}");
        assertResult("1", "doApplyBindResource", "{\"fjId\":\"fj001\",\"state\":\"0\"}");
        assertEquals("0", value("select state from t_fjjg_bind_info where fj_id = 'fj001'"));
        assertEquals("0", value("select count(*) from t_fjjg_bklx where jh = '200001'"));
    }

    @Test
    public void unBindClearsApplicationsAndControls() throws Exception {
        // mj001 unbinds fj002, setting its bind state to 0. Called for fj004 with no mjId, the
        // resource answers 数据异常 instead.
        assertResult("1", "unBindResource", "{\"fjId\":\"fj002\",\"mjId\":\"mj001\"}");
        assertEquals("0", value("select state from t_fjjg_bind_info where fj_id = 'fj002'"));
        // The three counts are summed in one scalar query. Since no count can be negative, a total
        // of 0 proves that each table is empty for fj002 or officer 200002.
        assertEquals("0", value("select (select count(*) from t_fjjg_input_apply where fj_id = 'fj002')"
                + " + (select count(*) from t_fjjg_bklx where jh = '200002') + (select count(*) from t_fjjg_kkbh where jh = '200002')"));
        assertResult("数据异常", "unBindResource", "{\"fjId\":\"fj004\"}");
    }

    @Test
    public void applyInputNeedsBinding() throws Exception {
        // fj003's pending input application (state 0) is addressed to mj002. The later calls show
        // the refusals in order: duplicate pending application, fj001 not yet bound, fj004 not
        // assigned.
        assertResult("1", "applyInputResource", "{\"fjId\":\"fj003\",\"moduleId\":\"m_input_surveil\"}");
        assertEquals("mj002", value("select mj_id from t_fjjg_input_apply where fj_id = 'fj003' and state = '0'"));
        assertResult("已经提交过申请，请等待民警审批", "applyInputResource", "{\"fjId\":\"fj003\",\"moduleId\":\"m_input_surveil\"}");
        assertResult("辅警还未绑定管辖民警", "applyInputResource", "{\"fjId\":\"fj001\",\"moduleId\":\"m_input_surveil\"}");
        assertResult("辅警还未分派管辖民警", "applyInputResource", "{\"fjId\":\"fj004\",\"moduleId\":\"m_input_surveil\"}");
    }

    @Test
    public void doApplyInputAddsApprovedCount() throws Exception {
        // Here state carries a number rather than a yes/no. Sending 5 leaves input_num at 8 for
        // this module, while state 2 on the same pair is answered with 数据异常.
        assertResult("1", "doApplyInputResource", "{\"fjId\":\"fj002\",\"moduleId\":\"m_input_surveil\",\"state\":\"5\"}");
        assertEquals("8", value("select input_num from t_fjjg_module_power where fj_id = 'fj002' and module_id = 'm_input_surveil'"));
        assertResult("数据异常", "doApplyInputResource", "{\"fjId\":\"fj002\",\"moduleId\":\"m_input_surveil\",\"state\":\"2\"}");
    }

    @Test
    public void authModuleKeepsExactlyTheGivenModules() throws Exception {
        // Only the two listed modules remain afterwards, whatever fj002 held before. The listagg
        // order makes m_input_force come first.
        assertResult("1", "authModuleResource", "{\"fjId\":\"fj002\",\"moduleIds\":[\"m_query_car\",\"m_input_force\"]}");
        assertEquals("m_input_force,m_query_car",
                value("select listagg(module_id, ',') within group (order by module_id) from t_fjjg_module_power where fj_id = 'fj002'"));
        // 移除模块时一并移除其待审批的录入申请
        assertEquals("0", value("select count(*) from t_fjjg_input_apply where fj_id = 'fj002'"));
    }

    /**
     * The bridge returns the resource's answer as a JSON string in
     * data.dataList[0].fieldValues[0].value, so it is parsed a second time. An inner code of 1
     * collapses to "1", and any other code is compared by its message, so one expected string
     * covers success and each refusal. The outer code must be 200 in every case.
     */
    private void assertResult(String expected, String dataObjId, String reqJson) throws Exception {
        JSONObject response = bridge(dataObjId, reqJson);
        assertEquals("200", response.getString("code"));
        JSONObject result = JSON.parseObject(response.getJSONObject("data").getJSONArray("dataList").getJSONObject(0)
                .getJSONArray("fieldValues").getJSONObject(0).getString("value"));
        assertEquals(expected, "1".equals(result.getString("code")) ? "1" : result.getString("message"));
    }

    private JSONObject bridge(String dataObjId, String reqJson) throws Exception {
        JSONObject condition = new JSONObject();
        // The value is the request JSON as a string, not a nested object. fluentPut returns the
        // same object, so the key-only object gains its value within the list expression.
        condition.put("keyValueList", Arrays.asList(JSON.parseObject("{\"key\":\"req_json\"}").fluentPut("value", reqJson)));
        JSONObject request = new JSONObject().fluentPut("messageId", "m1").fluentPut("version", "1.0")
                .fluentPut("parameter", new JSONObject().fluentPut("dataObjId", dataObjId).fluentPut("condition", condition));
        // messageId and version are fixed. Only dataObjId and the req_json text vary between
        // calls.
        return send(request.toJSONString());
    }

    /**
     * Posts the raw body unchanged, which lets bridgeRefusesBadRequests send envelopes that bridge
     * could not build.
     */
    private JSONObject send(String body) throws Exception {
        return JSON.parseObject(mvc.perform(post("/api/pub/resource/bridge.do").contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString());
    }

    private String value(String sql) {
        // Without this flush, the JDBC query could still see the rows as they were before the
        // bridge call, because Hibernate may not yet have written them within the open test
        // transaction.
        wac.getBean(SessionFactory.class).getCurrentSession().flush();
        return new JdbcTemplate(wac.getBean(DataSource.class)).queryForObject(sql, String.class);
    }
}
