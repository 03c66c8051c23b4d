/*
 * Access to fj-to-mj bindings: condition queries and counts, raw SQL pages of maps, update, and
 * bulk add or remove for one mj.
 */
package pams.function.zhengzhou.fjjg.dao;

import com.xdja.pams.common.util.Page;

import java.util.List;
import java.util.Map;

import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.entity.BindInfo;

/**
 * 辅警绑定
 */
public interface BindInfoDao {

	public List<BindInfo> query(BindInfoBean bean, Page page);

	public void update(BindInfo bindInfo);

	/**
	 * 符合条件的绑定数
	 */
	public long queryBindInfoCount(BindInfoBean bean);

	/**
	 * Rows come back as maps keyed by column alias; countSql fills the page total when both it and
	 * page are given.
	 */
	@SuppressWarnings("rawtypes")
	public List<Map> queryNativeByPage(String countSql, String selectSql, Object[] params, Page page);

	/**
	 * 取消民警对这些辅警的分派
	 */
	public void remove(String mjId, List<String> fjIds);

	/**
	 * 将这些辅警分派给民警
	 */
	public void add(String mjId, List<String> fjIds);
}
