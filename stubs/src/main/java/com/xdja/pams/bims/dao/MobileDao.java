package com.xdja.pams.bims.dao;

import com.xdja.pams.bims.entity.Mobile;

import java.util.List;

/**
 * 宿主平台手机号 DAO 的替身。
 */
public interface MobileDao {

    List<Mobile> queryMobileListBySql(String sql, String[] params);
}
