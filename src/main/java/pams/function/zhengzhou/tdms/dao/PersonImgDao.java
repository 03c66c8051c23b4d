/*
 * Declares storage operations for person image records: an update-time sync query, lookups by id
 * or person id, and a filtered paged listing.
 */
package pams.function.zhengzhou.tdms.dao;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.tdms.bean.PersonImgBean;
import pams.function.zhengzhou.tdms.bean.SyncParam;
import pams.function.zhengzhou.tdms.entity.PersonImg;

public interface PersonImgDao {

	List<PersonImg> query(Page page, SyncParam syncParam);

	void add(PersonImg personImg);

	void save(PersonImg personImg);

	void update(PersonImg personImg);

	PersonImg queryById(String id);

	PersonImg queryByPersonId(String personId);

	List<PersonImg> list(PersonImgBean queryBean, Page page);

}
