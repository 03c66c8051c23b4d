/*
 * Calls PersonImgService directly to add, update, delete, list, sync and bulk-import person
 * photos, inside a transaction that is rolled back. Uploads are MockMultipartFile byte arrays.
 * Stored images come back as full http URLs, so the tests compare prefixes, suffixes or whole
 * URLs. importImg takes a photo directory and an identity-image directory whose file names join an
 * identity number and a name with an underscore. The TemporaryFolder rule creates those
 * directories fresh for each test and removes them afterwards.
 */
package pams.function.zhengzhou.tdms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.xdja.pams.common.util.Page;
import com.xdja.pams.sso.bean.SynRst;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.transaction.annotation.Transactional;

import pams.function.zhengzhou.WebTestBase;
import pams.function.zhengzhou.tdms.bean.PersonImgBean;
import pams.function.zhengzhou.tdms.bean.PersonImgImportResult;
import pams.function.zhengzhou.tdms.bean.SyncParam;
import pams.function.zhengzhou.tdms.entity.PersonImg;
import pams.function.zhengzhou.tdms.service.PersonImgService;

/**
 * 人员头像服务（宿主页面调用）；每个测试在回滚的事务中运行
 */
@Transactional
public class PersonImgServiceTest extends WebTestBase {

    @Autowired
    private PersonImgService personImgService;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void addUpdateAndDelete() throws Exception {
        // The first add for fj001 has a photo and a null identity image, so identifyImg stays
        // null. A second add for the same person throws a RuntimeException whatever files are
        // given.
        personImgService.add("fj001", new MockMultipartFile("img", "a.jpg", null, new byte[] {1, 2}), null);
        PersonImgBean query = new PersonImgBean();
        query.setName("王小明");
        PersonImgBean added = personImgService.list(query, new Page("1", "10")).get(0);
        assertTrue(added.getImg().startsWith("http://127.0.0.1:8080/fastdfs/"));
        assertNull(added.getIdentifyImg());
        try {
            personImgService.add("fj001", null, null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("新增失败，该人员已有头像信息", e.getMessage());
        }
        // Updating with only an identity file sets identifyImg to a name ending in _b.jpg, the
        // uploaded file name after an underscore.
        personImgService.update(added.getId(), null, new MockMultipartFile("idImg", "b.jpg", null, new byte[] {3}));
        assertTrue(personImgService.queryById(added.getId()).getIdentifyImg().endsWith("_b.jpg"));
        // After delete, queryById returns null rather than throwing.
        personImgService.delete(added.getId());
        assertNull(personImgService.queryById(added.getId()));
    }

    @Test
    public void getByIdAndListAreScopedByDepartment() {
        // getById adds the department name and turns the stored mj001_img.jpg into a full URL.
        PersonImgBean bean = personImgService.getById("img_mj001");
        assertEquals("一大队", bean.getDepName());
        assertEquals("http://127.0.0.1:8080/fastdfs/mj001_img.jpg", bean.getImg());
        PersonImgBean query = new PersonImgBean();
        // With isContain 1 the query for dep_jj returns 2 records and the Page total is set to 2.
        // With isContain 0 the same department returns none.
        query.setDepId("dep_jj");
        query.setIsContain("1");
        Page page = new Page("1", "10");
        assertEquals(2, personImgService.list(query, page).size());
        assertEquals(2, page.getTotal());
        query.setIsContain("0");
        assertEquals(0, personImgService.list(query, new Page("1", "10")).size());
    }

    @Test
    public void syncPagesByConfiguredSize() {
        // With pageSize 1 the result still reports count 2 for the whole set, together with a time
        // value. Passed back as lastTime with a large page, that value lets the next call return
        // fj003 first. pageSize 0 is refused through msg rather than an exception.
        SyncParam param = new SyncParam();
        param.setPageNo(1);
        param.setPageSize(1);
        SynRst<PersonImg> rst = personImgService.syncPersonImg(param);
        assertEquals("0", rst.getCode());
        assertEquals(2, rst.getCount());
        assertEquals(1765000000000L, rst.getTime());
        param.setLastTime(1765000000000L);
        param.setPageSize(1000);
        List<PersonImg> list = personImgService.syncPersonImg(param).getList();
        assertEquals("fj003", list.get(0).getPersonId());
        param.setPageSize(0);
        assertEquals("分页大小参数错误", personImgService.syncPersonImg(param).getMsg());
    }

    @Test
    public void importImgPairsPhotoAndIdentityCard() throws Exception {
        // Four files follow the number_name form: a photo and identity image for one person, a
        // photo only for another, and an identity image for an unknown number. 说明.jpg does not
        // follow the form.
        File imgs = folder.newFolder("img");
        File ids = folder.newFolder("id");
        Files.write(new File(imgs, "410100199706060016_刘小强.jpg").toPath(), new byte[] {1});
        Files.write(new File(ids, "410100199706060016_刘小强.jpg").toPath(), new byte[] {2});
        Files.write(new File(imgs, "410100199807070017_陈小伟.jpg").toPath(), new byte[] {3});
        Files.write(new File(ids, "410100199900000000_无此人.jpg").toPath(), new byte[] {4});
        Files.write(new File(imgs, "说明.jpg").toPath(), new byte[] {5});
        PersonImgImportResult result = personImgService.importImg(imgs.getPath(), ids.getPath());
        // The result reports code 2, personCount 3 for the three distinct numbers, one complete
        // pair and successCount 2. The errors are 人员不存在 first, then 身份证图片信息不存在.
        assertEquals(2, result.getCode());
        assertEquals(3, result.getPersonCount());
        assertEquals(1, result.getSuccessImgPairs());
        assertEquals(2, result.getSuccessCount());
        assertEquals("人员不存在", result.getErrors().get(0).getErrMsg());
        assertEquals("身份证图片信息不存在", result.getErrors().get(1).getErrMsg());
        // An identity directory that does not exist makes the import answer code 0.
        assertEquals(0, personImgService.importImg(imgs.getPath(), new File(folder.getRoot(), "none").getPath()).getCode());
    }
}
