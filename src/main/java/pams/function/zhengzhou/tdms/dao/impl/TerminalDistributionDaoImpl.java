/*
 * Reads and writes terminal distribution records through BaseDao, mostly with native Oracle SQL
 * plus one HQL lookup. Read queries are built from three private helpers appended in a fixed
 * order: buildSqlField gives the select list aliased to TerminalInfo properties, buildSqlFrom
 * gives the joins and opens the where clause, and buildSqlCondition adds optional filters that
 * each start with "and". That order is required, because the filters rely on the where opened in
 * buildSqlFrom. Deletion sets state '3' instead of removing the row, and every read query excludes
 * that state.
 */
package pams.function.zhengzhou.tdms.dao.impl;

import com.xdja.pams.common.basedao.BaseDao;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.scms.util.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pams.function.zhengzhou.tdms.bean.QueryTerminalBean;
import pams.function.zhengzhou.tdms.bean.TerminalInfo;
import pams.function.zhengzhou.tdms.dao.TerminalDistributionDao;
import pams.function.zhengzhou.tdms.entity.TerminalDistribution;

@Repository
public class TerminalDistributionDaoImpl implements TerminalDistributionDao {

    @Autowired
    private BaseDao baseDao;

    @Override
    public TerminalInfo getTerminalInfoByImei(String imei) {
        StringBuilder sb = new StringBuilder();
        sb.append(buildSqlField());
        sb.append(buildSqlFrom());
        sb.append(" and t.IMEI = ? ");
        List<TerminalInfo> list = baseDao.getListBySQL(sb.toString(), new Object[] {
                imei }, TerminalInfo.class);
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    @Override
    public void distrib(String id, String distributorId) {
        // Always writes STATE 1, the given distributor and the current time; the where clause
        // matches on id alone, so the row's prior state is not checked.
        String sql = "update T_TERMINAL_DISTRIBUTION set STATE = 1, DISTRIBUTOR_ID = ?, DISTRIBUTION_TIME = ? where id = ?";
        baseDao.updateBySql(sql, new Object[] {
                distributorId, new Date(), id });
    }

    @Override
    public List<TerminalInfo> list(QueryTerminalBean bean, Page page) {
        StringBuilder count = new StringBuilder("select count(*) ");
        StringBuilder feild = new StringBuilder();
        feild.append(buildSqlField());

        StringBuilder sb = new StringBuilder();
        sb.append(buildSqlFrom());
        List<Object> param = new ArrayList<>();
        buildSqlCondition(sb, param, bean);
        count.append(sb);
        // A distributor filter means distributed rows are wanted, so they sort by newest
        // distribution; otherwise newest creation. The trailing t.id breaks ties between equal
        // timestamps so page boundaries stay stable.
        if (Strings.isNotEmpty(bean.getDistributorId())) {
            // 获取已分发
            sb.append(" order by t.DISTRIBUTION_TIME desc, t.id ");
        } else {
            // 获取未分发
            sb.append(" order by t.CREATED_TIME desc, t.id ");
        }

        // The count and list queries share the same from/where text and one parameter array, so the
        // totals match the paged rows; only the list query is ordered.
        return baseDao.getListBySQL(count.toString(), feild.append(sb).toString(),
                param.toArray(new Object[param.size()]), page, TerminalInfo.class);
    }

    @Override
    public TerminalInfo getTerminalInfoById(String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(buildSqlField());
        sb.append(buildSqlFrom());
        sb.append(" and t.id = ? ");
        List<TerminalInfo> list = baseDao.getListBySQL(sb.toString(), new Object[] {
                id }, TerminalInfo.class);
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    @Override
    public void save(TerminalDistribution terminalDistribution) {
        baseDao.create(terminalDistribution);
    }

    @Override
    public void update(TerminalDistribution terminalDistribution) {
        baseDao.update(terminalDistribution);
    }

    @Override
    public BigDecimal queryCount(QueryTerminalBean terminalBean) {
        StringBuilder sql = new StringBuilder("select count(*) ");
        sql.append(buildSqlFrom());
        List<Object> param = new ArrayList<>();
        buildSqlCondition(sql, param, terminalBean);
        // Oracle returns count(*) as a NUMBER, which the driver maps to BigDecimal, hence the
        // cast; the parameter list matches the placeholders added by buildSqlCondition.
        return (BigDecimal) baseDao.getObjectBySQL(sql.toString(), param.toArray());
    }

    @Override
    public TerminalDistribution queryById(String id) {
        // The state filter means a record already deleted through delete is not matched here.
        return (TerminalDistribution) baseDao.getObjectByHQL(
                "from TerminalDistribution t where t.id = ? and t.state <> '3'",
                new Object[] {
                        id });
    }

    @Override
    public void delete(String id) {
        // Soft delete: the row stays in the table with state '3', which buildSqlFrom and queryById
        // filter out.
        baseDao.updateBySql("update T_TERMINAL_DISTRIBUTION set state = '3' where id = ?", new Object[] {
                id });
    }

    private String buildSqlFrom() {
        StringBuilder sb = new StringBuilder();
        // The distributor is left-joined because undistributed rows have no DISTRIBUTOR_ID yet,
        // while person and department are inner joins, so a terminal whose person or department
        // does not resolve is never listed or counted.
        sb.append(" from T_TERMINAL_DISTRIBUTION t LEFT JOIN t_person p2 ON t.distributor_id = p2.id, T_PERSON p1, T_DEPARTMENT d ")
                .append(" where ").append(" t.PERSON_ID = p1.id ").append(" and d.ID = p1.DEP_ID ").append(
                        " and t.state <> '3' ");
        return sb.toString();
    }

    private String buildSqlField() {
        // The aliases are double-quoted so Oracle keeps their mixed case and they line up with
        // TerminalInfo property names; both timestamps are returned already formatted as text.
        StringBuilder feild = new StringBuilder("select  ").append(" t.ID as \"id\" ").append(" ,t.STATE as \"state\" ")
                .append(" ,to_char(t.DISTRIBUTION_TIME, 'yyyy-MM-DD HH24:MI:SS') as \"distributionTimeShow\" ")
                .append(" ,t.TERMINAL_MODEL as \"terminalModel\" ")
                .append(" ,t.TERMINAL_BRAND as \"terminalBrand\" ").append(" ,t.IMEI as \"imei\" ")
                .append(" ,p1.CODE as \"code\" ").append(" ,p1.NAME as \"personName\" ")
                .append(" ,p1.id as \"personId\" ").append(" ,d.NAME as \"depName\" ")
                .append(" ,p2.NAME as \"distributorName\" ").append(" ,p1.IDENTIFIER as \"idNo\" ")
                .append(" ,to_char(t.CREATED_TIME, 'yyyy-MM-DD HH24:MI:SS') as \"createTimeShow\" ")
                .append(" ,t.IMEI_WORK_SYS as \"imeiWorkSys\"").append(" ,t.BOXING_NUMBER as \"boxingNumber\"");
        return feild.toString();
    }

    /**
     * Each non-empty bean field adds one clause and exactly one parameter, in the same order, so
     * the placeholders and the param list stay aligned; the bean itself must not be null.
     */
    private void buildSqlCondition(StringBuilder sb, List<Object> param, QueryTerminalBean bean) {
        if (Strings.isNotEmpty(bean.getDistributorId())) {
            sb.append(" and t.DISTRIBUTOR_ID = ? ");
            param.add(bean.getDistributorId());
        }

        if (Strings.isNotEmpty(bean.getImei())) {
            // IMEI and name filters are substring matches: an IMEI of "1234" is bound as "%1234%",
            // matching any IMEI containing it.
            sb.append(" and t.IMEI like ? ");
            param.add("%" + bean.getImei() + "%");
        }

        if (Strings.isNotEmpty(bean.getCode())) {
            sb.append(" and p1.CODE = ? ");
            param.add(bean.getCode());
        }
        if (Strings.isNotEmpty(bean.getName())) {
            sb.append(" and p1.NAME like ? ");
            param.add("%" + bean.getName() + "%");
        }
        if (Strings.isNotEmpty(bean.getState())) {
            sb.append(" and t.STATE = ? ");
            param.add(bean.getState());
        }
        if (Strings.isNotEmpty(bean.getIdentifier())) {
            sb.append(" and p1.IDENTIFIER = ?");
            param.add(bean.getIdentifier());
        }
        if (Strings.isNotEmpty(bean.getDepId())) {
            // With isContain "1" the department filter covers the whole subtree: the hierarchical
            // query starts at the given department and walks down PARENT_ID links, so a person in
            // a child department B of the selected department A also matches. Both branches take
            // one placeholder, so the parameter is added once after them.
            if (Strings.isNotEmpty(bean.getIsContain()) && "1".equals(bean.getIsContain())) {
                sb.append(
                        " and EXISTS (select * from T_DEPARTMENT d where d.ID = p1.DEP_ID start with d.ID = ? connect by prior d.ID = d.PARENT_ID )");
            } else {
                sb.append(" and p1.DEP_ID = ? ");
            }
            param.add(bean.getDepId());
        }
    }
}
