package com.xdja.pams.bims.service.impl;

import com.xdja.pams.bims.bean.QueryPersonBean;
import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.bims.util.BimsUtil;
import com.xdja.pams.common.util.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 宿主平台人员管理服务的替身：T_PERSON、T_DEPARTMENT 上的查询。
 */
@Service
@Transactional
public class UserManageServiceImpl implements UserManageService {

    @Autowired
    private SessionFactory sessionFactory;

    @Override
    public Person queryPersonById(String id) {
        return sessionFactory.getCurrentSession().get(Person.class, id);
    }

    @Override
    public List<QueryPersonBean> queryPersonList2(QueryPersonBean bean, String controlDepIds, String controlPolices, Page page) {
        List<QueryPersonBean> result = new ArrayList<QueryPersonBean>();
        for (Person person : queryPersonList(bean, controlDepIds, controlPolices, page)) {
            QueryPersonBean row = new QueryPersonBean();
            row.setId(person.getId());
            row.setCode(person.getCode());
            row.setName(person.getName());
            row.setPersonType(person.getPersonType());
            row.setDepId(person.getDepId());
            row.setDepName(person.getDepartment().getName());
            row.setMobile(person.getMobile());
            result.add(row);
        }
        return result;
    }

    @Override
    public List<Person> queryPersonList(QueryPersonBean bean, String controlDepIds, String controlPolices, Page page) {
        StringBuilder where = new StringBuilder(" from T_PERSON p where p.FLAG = '0' and p.DEP_ID in (")
                .append(BimsUtil.getChildDepsSql(controlDepIds)).append(")");
        List<Object> params = new ArrayList<Object>();
        if (!"all".equals(controlPolices)) {
            where.append(" and p.POLICE in (").append(BimsUtil.getControlPoliceSql(controlPolices)).append(")");
        }
        if (StringUtils.isNotBlank(bean.getCode())) {
            params.add("%" + bean.getCode() + "%");
            where.append(" and p.CODE like ?").append(params.size());
        }
        if (StringUtils.isNotBlank(bean.getName())) {
            params.add("%" + bean.getName() + "%");
            where.append(" and p.NAME like ?").append(params.size());
        }
        if (StringUtils.isNotBlank(bean.getNameOrCode())) {
            params.add("%" + bean.getNameOrCode() + "%");
            where.append(" and (p.NAME like ?").append(params.size()).append(" or p.CODE like ?").append(params.size()).append(")");
        }
        if (StringUtils.isNotBlank(bean.getPersonType())) {
            params.add(bean.getPersonType());
            where.append(" and p.PERSON_TYPE = ?").append(params.size());
        }
        if (StringUtils.isNotBlank(bean.getDepId())) {
            params.add(bean.getDepId());
            where.append(" and p.DEP_ID in (").append("true".equals(bean.getIsContain())
                    ? BimsUtil.getChildDepsSql().replace("?", "?" + params.size()) : "?" + params.size()).append(")");
        }
        Query<?> count = sessionFactory.getCurrentSession().createNativeQuery("select count(*)" + where);
        Query<Person> query = sessionFactory.getCurrentSession()
                .createNativeQuery("select p.*" + where + " order by p.CODE", Person.class);
        for (int i = 0; i < params.size(); i++) {
            count.setParameter(i + 1, params.get(i));
            query.setParameter(i + 1, params.get(i));
        }
        if (page != null) {
            page.setTotal(((Number) count.uniqueResult()).intValue());
            query.setFirstResult((page.getPage() - 1) * page.getRp()).setMaxResults(page.getRp());
        }
        return query.list();
    }

    @Override
    public Map<String, String> queryPersonName(String[] codes) {
        Map<String, String> names = new HashMap<String, String>();
        for (Person person : sessionFactory.getCurrentSession()
                .createQuery("from Person where code in (:codes)", Person.class)
                .setParameterList("codes", Arrays.asList(codes)).list()) {
            names.put(person.getCode(), person.getName());
        }
        return names;
    }

    @Override
    public Person getUserByIdentifer(String identifier) {
        return sessionFactory.getCurrentSession()
                .createQuery("from Person where identifier = :identifier and flag = '0'", Person.class)
                .setParameter("identifier", identifier).setMaxResults(1).uniqueResult();
    }

    @Override
    public Person getPersonByPersonId(String personId) {
        return queryPersonById(personId);
    }
}
