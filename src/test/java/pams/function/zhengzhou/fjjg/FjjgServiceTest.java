/*
 * Exercises the fjjg services against fixture data already in the test database, such as officers
 * mj001 and mj002, auxiliaries fj001 to fj004 and departments dep_root, dep_jj, dep_dd1 and
 * dep_dd2. The class-level @Transactional makes Spring roll back each test, so writes made by one
 * test are gone before the next. The helper value flushes the Hibernate session before querying
 * through JDBC, so counts include writes still pending in that transaction.
 */
package pams.function.zhengzhou.fjjg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.xdja.pams.common.util.Page;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pams.function.zhengzhou.WebTestBase;
import pams.function.zhengzhou.fjjg.bean.BindApplyBean;
import pams.function.zhengzhou.fjjg.bean.FjBindInfoBean;
import pams.function.zhengzhou.fjjg.bean.InputApplyBean;
import pams.function.zhengzhou.fjjg.bean.MjBindInfoBean;
import pams.function.zhengzhou.fjjg.bean.OperateLogBean;
import pams.function.zhengzhou.fjjg.service.BindApplyService;
import pams.function.zhengzhou.fjjg.service.BindInfoService;
import pams.function.zhengzhou.fjjg.service.FjjgPnPushService;
import pams.function.zhengzhou.fjjg.service.InputApplyService;
import pams.function.zhengzhou.fjjg.service.ModuleService;
import pams.function.zhengzhou.fjjg.service.OperateLogService;

/**
 * 宿主页面调用的辅警监管服务；每个测试在回滚的事务中运行
 */
@Transactional
public class FjjgServiceTest extends WebTestBase {

    @Autowired
    private BindInfoService bindInfoService;

    @Autowired
    private BindApplyService bindApplyService;

    @Autowired
    private InputApplyService inputApplyService;

    @Autowired
    private OperateLogService operateLogService;

    @Autowired
    private ModuleService moduleService;

    @Test
    public void assignAddsAndRemovesAuxiliaryOfficers() throws Exception {
        // The list arrives as a bracketed string; after binding, fj004 is expected to have three
        // module-power rows.
        bindInfoService.assign("mj002", "[fj003,fj004]");
        assertEquals("3", value("select count(*) from t_fjjg_module_power where fj_id = 'fj004'"));
        bindInfoService.assign("mj002", "[fj004]");
        // Reassigning without fj003 must delete both its binding and its module-power rows, so the
        // two counts sum to 0.
        assertEquals("0", value("select (select count(*) from t_fjjg_bind_info where fj_id = 'fj003')"
                + " + (select count(*) from t_fjjg_module_power where fj_id = 'fj003')"));
        try {
            // fj001 already belongs to another officer, so the whole call must fail; the message
            // names that auxiliary by a code rather than by fj001.
            bindInfoService.assign("mj002", "[fj004,fj001]");
            fail();
        } catch (Exception e) {
            assertEquals("辅警:200001已经被其他民警管辖", e.getMessage());
        }
        // An empty list unbinds everything for mj002.
        bindInfoService.assign("mj002", "[]");
        assertEquals(0, bindInfoService.getAllFjList("mj002").size());
    }

    /**
     * Runs outside the test transaction, so the insert is rolled back, or not, by the service
     * itself, and the JDBC count sees only committed data.
     */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void applyInputLeavesNoApplicationWhenThePushFails() throws Exception {
        // The field is swapped on the unwrapped target because setting it on the Spring proxy
        // would not reach the bean the calls run on; the finally block restores the real push
        // service since the context is shared with other tests.
        Object target = AopTestUtils.getTargetObject(inputApplyService);
        Object push = ReflectionTestUtils.getField(target, "fjjgPnPushService");
        ReflectionTestUtils.setField(target, "fjjgPnPushService", (FjjgPnPushService) (id, type, bean) -> {
            throw new Exception("推送失败");
        });
        InputApplyBean bean = new InputApplyBean();
        bean.setFjId("fj003");
        bean.setModuleId("m_input_surveil");
        try {
            inputApplyService.applyInput(bean);
            fail();
        } catch (Exception e) {
            assertEquals("推送失败", e.getMessage());
        } finally {
            ReflectionTestUtils.setField(target, "fjjgPnPushService", push);
        }
        assertEquals(0, new JdbcTemplate(wac.getBean(DataSource.class)).queryForObject(
                "select count(*) from t_fjjg_input_apply where fj_id = 'fj003'", Integer.class).intValue());
    }

    @Test
    public void bindListsFollowTheirFilters() throws Exception {
        MjBindInfoBean mj = new MjBindInfoBean();
        mj.setMjName("张");
        // Filtering officers by the name fragment "张" yields one officer with two auxiliaries.
        List<MjBindInfoBean> mjList = bindInfoService.getMjBindList(mj, null, "all", new Page("1", "10"));
        assertEquals(1, mjList.size());
        assertEquals(2, mjList.get(0).getFjNum());
        assertEquals("一大队", mjList.get(0).getMjDepName());

        FjBindInfoBean fj = new FjBindInfoBean();
        fj.setDepId("dep_jj");
        fj.setIsContain("true");
        Page page = new Page("1", "10");
        // The service fills page.getTotal with the full match count as well as returning the rows.
        assertEquals(3, bindInfoService.getFjBindList(fj, null, "all", page).size());
        assertEquals(3, page.getTotal());
        fj.setState("2");
        fj.setDepId("dep_dd1");
        fj.setIsContain(null);
        // The same bean, now with state "2", dep_dd1 and isContain cleared, narrows the list to
        // one auxiliary.
        List<FjBindInfoBean> bound = bindInfoService.getFjBindList(fj, "dep_root", "02", new Page("1", "10"));
        assertEquals(1, bound.size());
        assertEquals("赵小刚", bound.get(0).getFjName());

        assertEquals(2, bindInfoService.getAllFjList("mj001").size());
        List<Map<String, Object>> persons = bindInfoService.getPersonsJsonByCodeOrName("小", "2", "dep_root", "all");
        assertEquals(2, persons.size());
        // Order matters: fj001 must come first among the two matches for "小".
        assertEquals("fj001", persons.get(0).get("personId"));
    }

    @Test
    public void listingsAreScopedAndPaged() throws Exception {
        bindApplyService.applyBind("fj001");
        List<BindApplyBean> applies = bindApplyService.getList(new BindApplyBean(), "dep_root", "all", new Page("1", "10"));
        assertEquals(1, applies.size());
        assertEquals("张建国", applies.get(0).getMjName());
        assertEquals("申请绑定", applies.get(0).getApplyContent());

        List<InputApplyBean> inputs = inputApplyService.getList(new InputApplyBean(), "dep_dd1", "02", new Page("1", "10"));
        assertEquals(1, inputs.size());
        assertEquals("违法停车录入", inputs.get(0).getApplyContent());
        assertEquals(0, inputApplyService.getList(new InputApplyBean(), "dep_dd2", "all", new Page("1", "10")).size());

        // A page size of 1 returns one log while the total still reports both.
        Page page = new Page("1", "1");
        List<OperateLogBean> logs = operateLogService.getList(new OperateLogBean(), "dep_root", "all", page);
        assertEquals(1, logs.size());
        assertEquals(2, page.getTotal());
        // Reusing the page object for dep_dd2 returns a log whose module is 机动车查询.
        assertEquals("机动车查询", operateLogService.getList(new OperateLogBean(), "dep_dd2", "all", page).get(0).getModuleName());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void moduleJsonIsATree() {
        List<Map<String, Object>> tree = moduleService.getModuleJson();
        // Two root nodes; children holds each root's child nodes as maps with text keys.
        assertEquals(2, tree.size());
        assertEquals("信息查询", tree.get(0).get("text"));
        List<Map<String, Object>> children = (List<Map<String, Object>>) tree.get(1).get("children");
        assertEquals("强制措施录入", children.get(1).get("text"));
    }

    private String value(String sql) {
        wac.getBean(SessionFactory.class).getCurrentSession().flush();
        return new JdbcTemplate(wac.getBean(DataSource.class)).queryForObject(sql, String.class);
    }
}
