/*
 * Checks the zz configuration page for an operator cookie of admin. index opens the menu's JSP or
 * the error page. query lists child configurations as rows plus a total. update saves a batch of
 * id/value pairs and writes a T_SYSTEM_LOG entry with the outcome. The class is not transactional,
 * so rows inserted directly are deleted in finally, and a failed update must itself leave the
 * database unchanged. updateChangesValuesAndLogs opens index on the same MockHttpSession before
 * updating, and its log row then carries the person, department and menu name.
 */
package pams.function.zhengzhou.syms;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import pams.function.zhengzhou.WebTestBase;

public class ZzSysConfigControllerTest extends WebTestBase {

    /**
     * The operator cookie is sent with index and update requests, but not with query.
     */
    private static final Cookie ADMIN = new Cookie("operator", "admin");

    @Test
    public void indexOpensMenuPageOrError() throws Exception {
        // A known menuId forwards to the index JSP with theme default and a sysCfgTheme attribute.
        // Any other menuId forwards to the error JSP with a fixed system-error message.
        mvc.perform(get("/syms/zzsysconfigcontroller/index.do").param("menuId", "menu_zzconfig").cookie(ADMIN))
                .andExpect(forwardedUrl("/WEB-INF/jsp/syms/zzsysconfig/index.jsp"))
                .andExpect(model().attribute("theme", "default"))
                .andExpect(model().attributeExists("sysCfgTheme"));
        mvc.perform(get("/syms/zzsysconfigcontroller/index.do").param("menuId", "none").cookie(ADMIN))
                .andExpect(forwardedUrl("/WEB-INF/jsp/error/error.jsp"))
                .andExpect(model().attribute("errMsg", "系统异常，请联系管理员"));
    }

    @Test
    public void queryListsZzChildrenSortedOrFilteredByName() throws Exception {
        // With no name filter, total equals the number of rows returned, so the list is not paged:
        // 14 rows in a fixed order, new_pn_cache first and pushuse_fj at index 8 just before
        // pushuse_mj.
        JSONObject all = query(null);
        JSONArray rows = all.getJSONArray("rows");
        assertEquals(rows.size(), all.getIntValue("total"));
        assertEquals(14, rows.size());
        assertEquals("new_pn_cache", rows.getJSONObject(0).getString("code"));
        assertEquals("pushuse_fj", rows.getJSONObject(8).getString("code"));
        assertEquals("pushuse_mj", rows.getJSONObject(9).getString("code"));
        // The keyword 主题 matches 4 rows. A keyword with no match gives total 0 rather than an
        // error.
        JSONObject matched = query("主题");
        assertEquals(4, matched.getIntValue("total"));
        assertEquals("XPush推送配置", matched.getJSONArray("rows").getJSONObject(0).getString("group"));
        assertEquals(0, query("不存在").getIntValue("total"));
        // 没有名称的子配置不参与关键字匹配
        jdbc().update("insert into T_SYSTEM_CONFIG (ID, CODE, PARENT_ID) values ('zz_push_99', 'zz_noname', 'zz_push')");
        // The extra row is deleted in finally so that a failed assertion cannot leave it behind
        // for other tests, as nothing rolls it back.
        try {
            assertEquals(4, query("主题").getIntValue("total"));
        } finally {
            jdbc().update("delete from T_SYSTEM_CONFIG where ID = 'zz_push_99'");
        }
    }

    @Test
    public void updateChangesValuesAndLogs() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // index runs first on the same session. After the update, the log row names 000001, the
        // department and the menu 郑州配置管理.
        mvc.perform(get("/syms/zzsysconfigcontroller/index.do").param("menuId", "menu_zzconfig").cookie(ADMIN).session(session));
        // The update answers flag 1 and writes the new value, which the next line reads back.
        update(session, "{\"systemConfigList\":[{\"id\":\"zz_xpush_03\",\"value\":\"topic_new\"}]}", "\"flag\":\"1\"");
        assertEquals("topic_new", jdbc().queryForObject("select CONFIG_VALUE from T_SYSTEM_CONFIG where ID = 'zz_xpush_03'", String.class));
        Map<String, Object> log = lastLog();
        assertEquals("000001", log.get("PERSON_CODE"));
        assertEquals("郑州市公安局", log.get("DEP_NAME"));
        assertEquals("郑州配置管理", log.get("MENU_NAME"));
        assertEquals("1", String.valueOf(log.get("RESULT")));
    }

    @Test
    public void failingBatchAnswersFlagZeroAndLogsFailure() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The second item's id has no row, so the body contains 系统配置不存在:none. The first item's
        // value is still the seeded topic_fj afterwards, and the log records RESULT 0.
        update(session, "{\"systemConfigList\":[{\"id\":\"zz_xpush_04\",\"value\":\"x\"},{\"id\":\"none\",\"value\":\"y\"}]}",
                "系统配置不存在:none");
        // 整批回滚
        assertEquals("topic_fj", jdbc().queryForObject("select CONFIG_VALUE from T_SYSTEM_CONFIG where ID = 'zz_xpush_04'", String.class));
        // String.valueOf is used because RESULT may come back from the database as a number or as
        // text.
        assertEquals("0", String.valueOf(lastLog().get("RESULT")));
    }

    private JSONObject query(String name) throws Exception {
        // When name is null the parameter carries no value, which gives the unfiltered list.
        String body = mvc.perform(get("/syms/zzsysconfigcontroller/query.do").param("name", name))
                .andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body);
    }

    private void update(MockHttpSession session, String json, String expected) throws Exception {
        // The check is a substring match on the raw body, so expected may be a JSON fragment such
        // as "flag":"1" or plain message text.
        mvc.perform(post("/syms/zzsysconfigcontroller/update.do").cookie(ADMIN).session(session)
                .contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(content().string(containsString(expected)));
    }

    private Map<String, Object> lastLog() {
        // The newest entry is the one with the latest LOG_TIME, which assumes that no two log rows
        // share a time.
        return jdbc().queryForMap("select * from T_SYSTEM_LOG order by LOG_TIME desc limit 1");
    }

    private JdbcTemplate jdbc() {
        return new JdbcTemplate(wac.getBean(DataSource.class));
    }
}
