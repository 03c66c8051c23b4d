package com.xdja.pams.scms.dao.impl;

import com.xdja.pams.common.basedao.BaseDao;
import com.xdja.pams.scms.dao.DeviceDao;
import com.xdja.pams.scms.entity.Device;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 宿主平台安全终端 DAO 的替身：T_SCMS_DEVICE 上的查询。
 */
@Repository
public class DeviceDaoImpl implements DeviceDao {

    @Autowired
    private BaseDao baseDao;

    @SuppressWarnings("unchecked")
    @Override
    public List<Device> queryByPersonId(String personId) {
        return baseDao.getListByHQL(null, "from Device where personId = ?", new Object[] { personId }, null);
    }
}
