package pams.function.zhengzhou.illegalinfo.dao;

import pams.function.zhengzhou.common.dao.BaseDao;

/**
 * 违法信息DAO
 */
public interface ViolationDao extends BaseDao {

}
