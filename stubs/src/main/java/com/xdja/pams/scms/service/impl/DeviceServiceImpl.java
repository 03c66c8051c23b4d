package com.xdja.pams.scms.service.impl;

import com.xdja.pams.common.basedao.BaseDao;
import com.xdja.pams.scms.entity.Device;
import com.xdja.pams.scms.service.DeviceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 宿主平台安全终端服务的替身：T_SCMS_DEVICE 上的查询与保存。
 */
@Service
public class DeviceServiceImpl implements DeviceService {

    @Autowired
    private BaseDao baseDao;

    @Override
    public Device getByIMEI(String imei) {
        return (Device) baseDao.getObjectByHQL("from Device where imei = ?", new Object[] { imei });
    }

    @Override
    public void update(Device device) {
        baseDao.update(device);
    }

    @Override
    public void save(Device device) {
        baseDao.create(device);
    }
}
