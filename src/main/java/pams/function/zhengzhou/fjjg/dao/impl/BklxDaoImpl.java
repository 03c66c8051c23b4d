/*
 * Hibernate repository for Bklx rows looked up by jh. query loads every row whose jh equals the
 * bean's jh, and add saves one row. remove reuses query and deletes each matching row one by one
 * through the inherited BaseDaoImpl helpers.
 */
package pams.function.zhengzhou.fjjg.dao.impl;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.fjjg.bean.BklxBean;
import pams.function.zhengzhou.fjjg.dao.BklxDao;
import pams.function.zhengzhou.fjjg.entity.Bklx;

@Repository
public class BklxDaoImpl extends BaseDaoImpl implements BklxDao {

	@Autowired
	public BklxDaoImpl(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Bklx> query(BklxBean bean) {
		return (List<Bklx>) getListByHQL("from Bklx where jh = ?", null, new Object[] { bean.getJh() }, null);
	}

	@Override
	public void add(Bklx bklx) {
		save(bklx);
	}

	@Override
	public void remove(String personCode) {
		// Only jh is set on the bean, so the same HQL filter in query selects every row to delete
		// for that personCode.
		BklxBean bean = new BklxBean();
		bean.setJh(personCode);
		for (Bklx bklx : query(bean)) {
			delete(bklx);
		}
	}
}
