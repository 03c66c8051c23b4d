package com.xdja.pams.syms.service.impl;

import com.xdja.pams.syms.entity.SystemConfig;
import com.xdja.pams.syms.service.SystemConfigPbService;
import com.xdja.pams.syms.service.SystemConfigService;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 宿主平台系统配置服务的替身：T_SYSTEM_CONFIG 上的查询与修改。
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class SystemConfigServiceImpl implements SystemConfigService, SystemConfigPbService {

    @Autowired
    private SessionFactory sessionFactory;

    @Override
    public SystemConfig getByCode(String code) {
        return sessionFactory.getCurrentSession()
                .createQuery("from SystemConfig where code = :code", SystemConfig.class)
                .setParameter("code", code).uniqueResult();
    }

    @Override
    public List<SystemConfig> queryByCodeLike(String code) {
        return sessionFactory.getCurrentSession()
                .createQuery("from SystemConfig where parentId is null and code like :code order by code", SystemConfig.class)
                .setParameter("code", code + "%").list();
    }

    @Override
    public SystemConfig getById(String id) {
        return sessionFactory.getCurrentSession().get(SystemConfig.class, id);
    }

    @Override
    public void updateBatch(List<SystemConfig> list) throws Exception {
        for (SystemConfig config : list) {
            SystemConfig saved = getById(config.getId());
            if (saved == null) {
                throw new Exception("系统配置不存在:" + config.getId());
            }
            saved.setValue(config.getValue());
        }
    }

    @Override
    public String getValueByCode(String code) {
        SystemConfig config = getByCode(code);
        return config == null ? null : config.getValue();
    }
}
