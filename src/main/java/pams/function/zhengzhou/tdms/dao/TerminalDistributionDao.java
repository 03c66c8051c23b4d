/*
 * Declares the persistence operations for terminal distribution records: single lookups by IMEI or
 * id, paged listing and counting driven by a QueryTerminalBean, create and update of the entity,
 * marking a record as distributed, and deletion by id.
 */
package pams.function.zhengzhou.tdms.dao;

import com.xdja.pams.common.util.Page;

import java.math.BigDecimal;
import java.util.List;

import pams.function.zhengzhou.tdms.bean.QueryTerminalBean;
import pams.function.zhengzhou.tdms.bean.TerminalInfo;
import pams.function.zhengzhou.tdms.entity.TerminalDistribution;

public interface TerminalDistributionDao {

    TerminalInfo getTerminalInfoByImei(String imei);

    void distrib(String id, String distributorId);

    List<TerminalInfo> list(QueryTerminalBean bean, Page page);

    TerminalInfo getTerminalInfoById(String id);

    void save(TerminalDistribution entity);

    void update(TerminalDistribution entity);

    BigDecimal queryCount(QueryTerminalBean bean);

    TerminalDistribution queryById(String id);

    void delete(String id);
}
