/*
 * Access to Kkbh records: query by jh, insert, and removal of all records for one person code.
 */
package pams.function.zhengzhou.fjjg.dao;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.KkbhBean;
import pams.function.zhengzhou.fjjg.entity.Kkbh;

/**
 * 卡口布控
 */
public interface KkbhDao {

	public List<Kkbh> query(KkbhBean bean);

	public void add(Kkbh kkbh);

	/**
	 * 删除该警号的全部卡口布控
	 */
	public void remove(String personCode);
}
