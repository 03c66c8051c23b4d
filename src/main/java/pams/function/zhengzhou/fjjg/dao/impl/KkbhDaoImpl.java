/*
 * Hibernate repository for Kkbh rows looked up by jh, built the same way as the Bklx repository.
 * query loads every row with the bean's jh and add saves one row. remove finds rows through query
 * and deletes each one.
 */
package pams.function.zhengzhou.fjjg.dao.impl;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.fjjg.bean.KkbhBean;
import pams.function.zhengzhou.fjjg.dao.KkbhDao;
import pams.function.zhengzhou.fjjg.entity.Kkbh;

@Repository
public class KkbhDaoImpl extends BaseDaoImpl implements KkbhDao {

	@Autowired
	public KkbhDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Kkbh> query(KkbhBean bean) {
		return (List<Kkbh>) getListByHQL("from Kkbh where jh = ?", null, new Object[] { bean.getJh() }, null);
	}

	@Override
	public void add(Kkbh kkbh) {
		save(kkbh);
	}

	@Override
	public void remove(String personCode) {
		// Only jh is set, so every Kkbh row for that personCode is deleted, whatever its kkbh or
		// cardId.
		KkbhBean bean = new KkbhBean();
		bean.setJh(personCode);
		for (Kkbh kkbh : query(bean)) {
			delete(kkbh);
		}
	}
}
