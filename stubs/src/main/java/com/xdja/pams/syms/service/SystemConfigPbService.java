package com.xdja.pams.syms.service;

/**
 * 宿主平台公共系统配置服务的替身（由 SystemConfigServiceImpl 一并实现）。
 */
public interface SystemConfigPbService {

    String getValueByCode(String code);
}
