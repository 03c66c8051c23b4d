package com.xdja.pams.scms.service;

import com.xdja.pams.scms.entity.Device;

/**
 * 宿主平台安全终端服务的替身。
 */
public interface DeviceService {

    Device getByIMEI(String imei);

    void update(Device device);

    void save(Device device);
}
