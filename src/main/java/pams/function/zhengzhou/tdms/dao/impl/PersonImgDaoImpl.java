/*
 * Implements person image storage on top of the shared BaseDao. It uses HQL for the sync query and
 * single-record lookups, and native SQL joining images, persons and departments for the filtered
 * listing. The lookups and the listing return only rows with state 1.
 */
package pams.function.zhengzhou.tdms.dao.impl;

import com.xdja.pams.bims.util.BimsUtil;
import com.xdja.pams.common.basedao.BaseDao;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.scms.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.tdms.bean.PersonImgBean;
import pams.function.zhengzhou.tdms.bean.SyncParam;
import pams.function.zhengzhou.tdms.dao.PersonImgDao;
import pams.function.zhengzhou.tdms.entity.PersonImg;

@Repository
public class PersonImgDaoImpl implements PersonImgDao{

	@Autowired
	private BaseDao baseDao;

	@Override
	public List<PersonImg> query(Page page, SyncParam syncParam) {
		// The comparison is strictly greater than, so a row whose updateTime equals lastTime is
		// not returned. Ascending order lets paging walk the changes oldest first.
		String queryHql = "from PersonImg where updateTime > ? order by updateTime asc";
		String countHql = "select count(*) from PersonImg where updateTime > ?";
		return baseDao.getListByHQL(countHql, queryHql, new Object[]{syncParam.getLastTime()},page);
	}

	@Override
	public void add(PersonImg personImg) {
		baseDao.create(personImg);
	}

	@Override
	public void save(PersonImg personImg) {

	}

	@Override
	public void update(PersonImg personImg) {
		baseDao.update(personImg);
	}

	@Override
	public PersonImg queryById(String id) {

		// A matching row with any state other than 1 is filtered out, as if it did not exist.
		return (PersonImg) baseDao.getObjectByHQL("from PersonImg where id = ? and state = 1", new Object[]{id});
	}

	@Override
	public PersonImg queryByPersonId(String personId) {

		return (PersonImg) baseDao.getObjectByHQL("from PersonImg where personId = ? and state = 1", new Object[]{personId});
	}

	@Override
	public List<PersonImg> list(PersonImgBean queryBean, Page page) {
		StringBuilder sbCount = new StringBuilder("select count(*) ");
		StringBuilder sbSelect = new StringBuilder("select i.* ");
		// T_PERSON is left-joined, but the d.id = p.DEP_ID and p.flag conditions keep only images
		// whose person exists, has flag '0' and has a department row.
		StringBuilder sbSql = new StringBuilder(" from T_PERSON_IMG i left join T_PERSON p on i.PERSON_ID = p.ID,T_DEPARTMENT d " +
				"where d.id =p.DEP_ID and p.flag = '0' " +
				"and i.state = 1");
		List<Object> param = new ArrayList<Object>();
		if(Strings.isNotEmpty(queryBean.getCode())){
			sbSql.append(" and p.code = ? ");
			param.add(queryBean.getCode());
		}
		if(Strings.isNotEmpty(queryBean.getName())){
			sbSql.append(" and p.name like ? ");
			// Wrapping the name in % gives a substring match, so "Li" becomes "%Li%".
			param.add("%"+queryBean.getName()+"%");
		}
		if(Strings.isNotEmpty(queryBean.getIdentifier())){
			sbSql.append(" and p.identifier = ?");
			param.add(queryBean.getIdentifier());
		}
		if(Strings.isNotEmpty(queryBean.getDepId())){
			if(Strings.isNotEmpty(queryBean.getIsContain()) && "1".equals(queryBean.getIsContain())){
				sbSql.append(" and p.dep_id in(").append(BimsUtil.getChildDepsSql()).append(") ");
			}else{
				sbSql.append(" and p.DEP_ID = ? ");
			}
			// depId is bound in both branches; values in param must follow the order of the ?
			// placeholders appended above.
			param.add(queryBean.getDepId());
		}
		// The count and the select share the same sbSql, so one parameter array serves both.
		// Ordering by id after UPDATE_TIME keeps the page order fixed when times tie.
		return baseDao.getListBySQL(sbCount.append(sbSql).toString() , sbSelect.append(sbSql).append(" order by i.UPDATE_TIME desc, i.id ").toString(), param.toArray(), page, PersonImg.class);
	}
}
