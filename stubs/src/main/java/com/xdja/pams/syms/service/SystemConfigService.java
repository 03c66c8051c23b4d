package com.xdja.pams.syms.service;

import com.xdja.pams.syms.entity.SystemConfig;

import java.util.List;

/**
 * 宿主平台系统配置服务的替身。
 */
public interface SystemConfigService {

    SystemConfig getByCode(String code);

    /** 编码以 code 开头的分组（父配置） */
    List<SystemConfig> queryByCodeLike(String code);

    SystemConfig getById(String id);

    /** 按 id 修改各配置的值，任一配置不存在则整批失败 */
    void updateBatch(List<SystemConfig> list) throws Exception;

    String getValueByCode(String code);
}
