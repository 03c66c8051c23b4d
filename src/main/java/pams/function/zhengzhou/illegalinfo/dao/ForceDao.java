package pams.function.zhengzhou.illegalinfo.dao;

import pams.function.zhengzhou.common.dao.BaseDao;

/**
 * 强制措施DAO
 */
public interface ForceDao extends BaseDao {

}
