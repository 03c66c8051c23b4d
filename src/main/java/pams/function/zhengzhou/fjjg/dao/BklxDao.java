/*
 * Access to Bklx records: query by jh, insert, and removal of all records for one person code.
 */
package pams.function.zhengzhou.fjjg.dao;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.BklxBean;
import pams.function.zhengzhou.fjjg.entity.Bklx;

/**
 * 布控类型
 */
public interface BklxDao {

	public List<Bklx> query(BklxBean bean);

	public void add(Bklx bklx);

	/**
	 * 删除该警号的全部布控类型
	 */
	public void remove(String personCode);
}
