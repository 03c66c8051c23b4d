package pams.function.zhengzhou.illegalinfo.dao;

import pams.function.zhengzhou.common.dao.BaseDao;

/**
 * 违法停车DAO
 */
public interface SurveilDao extends BaseDao {

}
