package pams.function.zhengzhou.tdms.service;

import com.xdja.pams.common.util.Page;
import com.xdja.pams.sso.bean.SynRst;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

import pams.function.zhengzhou.tdms.bean.PersonImgBean;
import pams.function.zhengzhou.tdms.bean.PersonImgImportResult;
import pams.function.zhengzhou.tdms.bean.SyncParam;
import pams.function.zhengzhou.tdms.entity.PersonImg;

/**
 * Person image sync, import and maintenance.
 */
public interface PersonImgService {

	/**
	 * 同步人员像片信息
	 * @param syncParam
	 * @return
	 */
	public SynRst<PersonImg> syncPersonImg(SyncParam syncParam);

	/**
	 * 批量导入人员证件照片
	 * @param filePath
	 * @param path
	 * @return
	 */
	public PersonImgImportResult importImg(String filePath, String path);

	/**
	 *  根据人员ID，查询人员，添加人员照片信息
	 * @param personEncryptUUID
	 * @param imageFile
	 * @param thumbFile
	 */
	public void add(String personEncryptUUID, MultipartFile imageFile, MultipartFile thumbFile) throws Exception;

	/**
	 * 更新人员证件照
	 * @param personEncryptUUID
	 * @param imageFile
	 * @param thumbFile
	 * @throws Exception
	 */
	public void update(String personEncryptUUID, MultipartFile imageFile, MultipartFile thumbFile) throws Exception;

	/**
	 * 删除人员证件照
	 * @param id
	 */
	public void delete(String id);
	
	/**
	 * 查询人员证件照
	 * @param id
	 * @return
	 */
	public PersonImg queryById(String id);

	/**
	 * Looks up one image by id and returns it as a bean.
	 */
	public PersonImgBean getById(String id);

	/**
	 * Filtered, paged list of active images.
	 */
	public List<PersonImgBean> list(PersonImgBean queryBean, Page page);
}
