package com.xdja.pams.bims.dao.impl;

import com.xdja.pams.bims.dao.MobileDao;
import com.xdja.pams.bims.entity.Mobile;
import com.xdja.pams.common.basedao.BaseDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 宿主平台手机号 DAO 的替身：T_BIMS_MOBILE 上的查询。
 */
@Repository
public class MobileDaoImpl implements MobileDao {

    @Autowired
    private BaseDao baseDao;

    @SuppressWarnings("unchecked")
    @Override
    public List<Mobile> queryMobileListBySql(String sql, String[] params) {
        return baseDao.getListBySQL(sql, params, Mobile.class);
    }
}
