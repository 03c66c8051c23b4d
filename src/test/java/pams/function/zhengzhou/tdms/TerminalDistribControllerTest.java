/*
 * Covers terminal distribution through the management pages and through the mobile JSON endpoints
 * under /SCMS. The pages cover list, form, save, delete, Excel import and export, and import
 * progress. Before each test, openMenu opens the index page on a fresh MockHttpSession. as then
 * attaches that session and the admin operator cookie to every later page request, so each page
 * call shares the session of the index request. The mobile calls carry neither. Writes are rolled
 * back after each test, and value flushes Hibernate before reading with JDBC. xls builds small
 * HSSF workbooks in memory for import, and sheet parses exported bytes back.
 */
package pams.function.zhengzhou.tdms;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

import pams.function.zhengzhou.WebTestBase;
import pams.function.zhengzhou.tdms.bean.TerminalInfo;

/**
 * 终端发放页面、Excel 导入导出与移动端接口；每个测试在回滚的事务中运行
 */
@Transactional
public class TerminalDistribControllerTest extends WebTestBase {

    /**
     * Base path of every page endpoint. The mobile endpoints use their own prefix.
     */
    private static final String B = "/tdms/terminalDistributionController/";

    /**
     * A new session is created before every test, so nothing stored in it carries over between
     * tests.
     */
    private MockHttpSession session;

    @Before
    public void openMenu() throws Exception {
        session = new MockHttpSession();
        // The index page must expose rootDep dep_root, which also confirms the menu opened before
        // the test body runs.
        mvc.perform(as(get(B + "index.do").param("menuId", "menu_terminal")))
                .andExpect(forwardedUrl("/WEB-INF/jsp/tdms/terminalManage/default/index.jsp"))
                .andExpect(model().attribute("rootDep", "dep_root"));
    }

    @Test
    public void listFiltersAndCountsDistributed() throws Exception {
        // Unfiltered, the list reports totalCount 2 and distriCount 1, with brand codes turned
        // into names. Filtering on state 2 and the name 王 leaves one record, of which none is
        // distributed.
        JSONObject all = json(as(get(B + "list.do")));
        assertEquals(2, all.getIntValue("totalCount"));
        assertEquals(1, all.getIntValue("distriCount"));
        assertEquals("中兴", all.getJSONArray("rows").getJSONObject(0).getString("terminalBrandName"));
        JSONObject undistributed = json(as(get(B + "list.do").param("state", "2").param("name", "王")));
        assertEquals(1, undistributed.getIntValue("totalCount"));
        assertEquals(0, undistributed.getIntValue("distriCount"));
    }

    @Test
    public void toEditOrAddOpensTheForm() throws Exception {
        // The id noID opens the blank add form. An existing id opens the edit form with the
        // terminal in the model and stateName already translated.
        mvc.perform(as(get(B + "toEditOrAdd.do").param("id", "noID")))
                .andExpect(forwardedUrl("/WEB-INF/jsp/tdms/terminalManage/default/add.jsp"));
        TerminalInfo terminal = (TerminalInfo) mvc.perform(as(get(B + "toEditOrAdd.do").param("id", "td_mj001")))
                .andExpect(forwardedUrl("/WEB-INF/jsp/tdms/terminalManage/default/edit.jsp"))
                .andReturn().getModelAndView().getModel().get("terminal");
        assertEquals("13800000001", terminal.getMobile());
        assertEquals("已发放", terminal.getStateName());
    }

    @Test
    public void saveAddsWithDeviceAndRefusesTakenImei() throws Exception {
        // Saving a new IMEI answers code 1. The distribution row gets state 2 and IMEI_WORK_SYS
        // 860000000000200. A device row under that work IMEI is created for fj003 with state 3 and
        // terminal brand 002.
        assertEquals("1", save("imei", "860000000000209", "personId", "fj003", "terminalBrand", "002").getString("code"));
        assertEquals("2|860000000000200", value("select STATE || '|' || IMEI_WORK_SYS from T_TERMINAL_DISTRIBUTION where IMEI = '860000000000209'"));
        assertEquals("fj003|3|002", value("select d.PERSON_ID || '|' || d.STATE || '|' || t.TERMINALBAND from T_SCMS_DEVICE d, T_SCMS_TERMINAL t"
                + " where d.TERMINAL_ID = t.ID and d.IMEI = '860000000000200'"));
        // The same IMEI for another person is refused as already bound, and a blank IMEI is
        // refused as a missing required field.
        assertEquals("添加失败，该IMEI已被绑定注册", save("imei", "860000000000209", "personId", "fj004").getString("msg"));
        assertEquals("操作失败，必填参数为空", save("imei", "", "personId", "fj004").getString("msg"));
    }

    @Test
    public void saveEditsByTheRules() throws Exception {
        // Changing the IMEI of the distributed record td_mj001 is refused. Moving td_fj001 to an
        // IMEI registered to another officer is refused as well.
        assertEquals("修改失败，已发放的设备IMEI不可修改",
                save("id", "td_mj001", "imei", "860000000000109", "personId", "mj001").getString("msg"));
        assertEquals("修改失败，该IMEI已经注册给其他警员",
                save("id", "td_fj001", "imei", "860000000000100", "personId", "fj001").getString("msg"));
        // A valid edit with state 1 records admin, taken from the operator cookie, as distributor.
        // It sets IMEI_WORK_SYS to 860000000000019, and exactly one device row carries that IMEI.
        assertEquals("1", save("id", "td_fj001", "imei", "860000000000018", "personId", "fj001", "state", "1").getString("code"));
        assertEquals("1|admin|860000000000019", value("select STATE || '|' || DISTRIBUTOR_ID || '|' || IMEI_WORK_SYS"
                + " from T_TERMINAL_DISTRIBUTION where ID = 'td_fj001'"));
        assertEquals("1", value("select count(*) from T_SCMS_DEVICE where IMEI = '860000000000019'"));
    }

    @Test
    public void deleteRevokesDeviceAndKeepsRow() throws Exception {
        // Delete keeps the distribution row but marks it state 3. The linked device gets state 11,
        // revoke flag 1 and a null IMEI, which coalesce shows as the text null. A second delete of
        // the same id answers code 0.
        assertEquals("1", json(as(post(B + "delete.do").param("id", "td_mj001"))).getString("code"));
        assertEquals("3", value("select STATE from T_TERMINAL_DISTRIBUTION where ID = 'td_mj001'"));
        assertEquals("11|1|null", value("select STATE || '|' || REVOKE_FLAG || '|' || coalesce(IMEI, 'null') from T_SCMS_DEVICE where ID = 'dev_mj001'"));
        assertEquals("0", json(as(post(B + "delete.do").param("id", "td_mj001"))).getString("code"));
    }

    @Test
    public void importSavesValidRowsAndKeepsBadOnes() throws Exception {
        mvc.perform(as(get(B + "toImportExcel.do"))).andExpect(forwardedUrl("/WEB-INF/jsp/tdms/terminalManage/default/import.jsp"));
        // Row by row: valid and distributed; valid with the unknown brand 999; an IMEI containing
        // X; a name that does not match the identity number; and a repeat of the first row's IMEI.
        // The three bad rows yield errors in that order, and 2 rows are saved.
        byte[] xls = xls(new String[] {"IMEI号码", "身份证号码", "姓名", "设备品牌", "设备型号", "装箱号", "设备发放状态"},
                new String[] {"860000000000300", "410100199706060016", "刘小强", "002", "Mate", "12", "已发放"},
                new String[] {"860000000000301", "410100199807070017", "陈小伟", "999", "M", "13", "未发放"},
                new String[] {"86000000000030X", "410100199807070017", "", "002", "M", "1", "未发放"},
                new String[] {"860000000000302", "410100199807070017", "错名字", "002", "M", "1", "未发放"},
                new String[] {"860000000000300", "410100199807070017", "陈小伟", "002", "M", "1", "作废"});
        JSONObject result = json(as(multipart(B + "importExcel.do").file(new MockMultipartFile("file", "t.xls", null, xls))));
        assertEquals(2, result.getIntValue("wellCount"));
        assertEquals("无效的IMEI号", result.getJSONArray("errorList").getJSONObject(0).getString("errorMsg"));
        assertEquals("该人员信息与pams人员信息不匹配", result.getJSONArray("errorList").getJSONObject(1).getString("errorMsg"));
        assertEquals("IMEI重复", result.getJSONArray("errorList").getJSONObject(2).getString("errorMsg"));
        // The row with brand 999 is stored with brand 001, and CREATED_BY is the operator admin.
        assertEquals("001|admin", value("select TERMINAL_BRAND || '|' || CREATED_BY from T_TERMINAL_DISTRIBUTION where IMEI = '860000000000301'"));
        // importProgress answers end once the import has finished.
        mvc.perform(as(get(B + "importProgress.do"))).andExpect(content().string("end"));

        // The error export adds an 异常信息 column at index 7. Row 0 is the header, so row 3 is the
        // third error, the repeated IMEI.
        Sheet errors = sheet(mvc.perform(as(get(B + "exportErrInfoExcel.do"))).andReturn().getResponse().getContentAsByteArray());
        assertEquals("异常信息", errors.getRow(0).getCell(7).getStringCellValue());
        assertEquals("IMEI重复", errors.getRow(3).getCell(7).getStringCellValue());

        // A wrong header is refused before any row is read. The message names the header found and
        // the one expected.
        byte[] badHeader = xls(new String[] {"IMEI", "身份证号码", "姓名", "设备品牌", "设备型号", "装箱号", "设备发放状态"});
        assertEquals("Excel列名不正确[IMEI:IMEI号码]",
                json(as(multipart(B + "importExcel.do").file(new MockMultipartFile("file", "b.xls", null, badHeader)))).getString("msg"));
    }

    @Test
    public void importReadsPastBlankRowsAndKeepsNothingOfAFailedRow() throws Exception {
        // 860000000000030 的工作系统 IMEI 已登记给另一人员；第 2 行为空行
        byte[] xls = xls(new String[] {"IMEI号码", "身份证号码", "姓名", "设备品牌", "设备型号", "装箱号", "设备发放状态"},
                new String[] {"860000000000030", "410100199807070017", "陈小伟", "002", "M", "1", "未发放"}, null,
                new String[] {"860000000000400", "410100199807070017", "陈小伟", "002", "M", "2", "未发放"});
        // The blank row is skipped, not treated as the end of the sheet, so the third row is still
        // saved and wellCount is 1. The refused row leaves no distribution row at all.
        JSONObject result = json(as(multipart(B + "importExcel.do").file(new MockMultipartFile("file", "g.xls", null, xls))));
        assertEquals(1, result.getIntValue("wellCount"));
        assertEquals("该条imei在设备表中已存在，且不属于该人员", result.getJSONArray("errorList").getJSONObject(0).getString("errorMsg"));
        assertEquals("0", value("select count(*) from T_TERMINAL_DISTRIBUTION where IMEI = '860000000000030'"));
    }

    @Test
    public void exportExcelWritesTheQueryRows() throws Exception {
        // Exporting with state 1 gives a header row and one data row, since getLastRowNum is
        // zero-based. Column 9 holds the brand name, not the code.
        Sheet sheet = sheet(mvc.perform(as(get(B + "exportExcel.do").param("state", "1"))).andReturn().getResponse().getContentAsByteArray());
        assertEquals("警号", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
        assertEquals("华为", sheet.getRow(1).getCell(9).getStringCellValue());
    }

    @Test
    public void mobileApiAnswersAndChecksParameters() throws Exception {
        // The first three calls cover terminalInfo: lookup by IMEI returns the holder's name, a
        // body with neither IMEI nor person numbers is refused, and an unknown code answers 没有记录.
        String api = "/SCMS/terminalDistribController/";
        assertEquals("张建国", mobile(api + "terminalInfo.do", "{\"imei\":\"860000000000100\"}").getJSONArray("data").getJSONObject(0).getString("personName"));
        assertEquals("imei或者人员警号和身份证号不可空", mobile(api + "terminalInfo.do", "{\"x\":1}").getString("msg"));
        assertEquals("没有记录", mobile(api + "terminalInfo.do", "{\"code\":\"999\"}").getString("msg"));
        // The first distrib succeeds and a second on the same id reports the holder it already
        // went to. Without distributorId the call is refused as 参数异常.
        assertEquals("发放成功", mobile(api + "distrib.do", "{\"id\":\"td_fj001\",\"distributorId\":\"admin\"}").getString("data"));
        assertEquals("已经发放给王小明", mobile(api + "distrib.do", "{\"id\":\"td_fj001\",\"distributorId\":\"admin\"}").getString("data"));
        assertEquals("参数异常", mobile(api + "distrib.do", "{\"id\":\"td_fj001\"}").getString("msg"));
        // list pages by pageNo and pageSize: total counts every match (2) while rows holds one
        // page (1). Without distributorId it answers code -1.
        JSONObject list = mobile(api + "list.do", "{\"distributorId\":\"admin\",\"pageNo\":1,\"pageSize\":1}");
        assertEquals(2, list.getJSONObject("data").getIntValue("total"));
        assertEquals(1, list.getJSONObject("data").getJSONArray("rows").size());
        assertEquals("-1", mobile(api + "list.do", "{\"pageNo\":1}").getString("code"));
    }

    /**
     * fields alternates name and value. An odd count throws ArrayIndexOutOfBoundsException on the
     * last name.
     */
    private JSONObject save(String... fields) throws Exception {
        MockHttpServletRequestBuilder request = post(B + "save.do");
        for (int i = 0; i < fields.length; i += 2) {
            request.param(fields[i], fields[i + 1]);
        }
        return json(as(request));
    }

    private JSONObject mobile(String url, String body) throws Exception {
        // Mobile calls carry no session or cookie, unlike the page calls wrapped by as.
        return json(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private MockHttpServletRequestBuilder as(MockHttpServletRequestBuilder request) {
        return request.session(session).cookie(new Cookie("operator", "admin"));
    }

    /**
     * Requiring code in the body makes a JSP, error page or other non-JSON answer fail here with a
     * clear message rather than in parseObject.
     */
    private JSONObject json(MockHttpServletRequestBuilder request) throws Exception {
        String body = mvc.perform(request).andExpect(content().string(containsString("code"))).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body);
    }

    /**
     * Each array becomes the sheet row with the same index. A null array leaves that row
     * uncreated, which is how importReadsPastBlankRowsAndKeepsNothingOfAFailedRow makes a blank
     * row.
     */
    private static byte[] xls(String[]... rows) throws Exception {
        try (HSSFWorkbook workbook = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                if (rows[r] == null) {
                    continue;
                }
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // In data rows the 装箱号 column (index 5) is written as a number, so each such
                    // value must parse as a double or NumberFormatException is thrown. The header
                    // row stays text.
                    if (r > 0 && c == 5) {
                        row.createCell(c).setCellValue(Double.parseDouble(rows[r][c]));
                    } else {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    private static Sheet sheet(byte[] xls) throws Exception {
        // Only the first sheet is read, and each export places its table there.
        Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        assertNotNull(sheet);
        return sheet;
    }

    private String value(String sql) {
        // Flushes pending Hibernate writes from the controller call so that the JDBC read inside
        // the same rolled-back transaction sees them.
        wac.getBean(SessionFactory.class).getCurrentSession().flush();
        return new JdbcTemplate(wac.getBean(DataSource.class)).queryForObject(sql, String.class);
    }
}
