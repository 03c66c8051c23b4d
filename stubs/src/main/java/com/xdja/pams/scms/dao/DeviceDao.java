package com.xdja.pams.scms.dao;

import com.xdja.pams.scms.entity.Device;

import java.util.List;

/**
 * 宿主平台安全终端 DAO 的替身。
 */
public interface DeviceDao {

    List<Device> queryByPersonId(String personId);
}
