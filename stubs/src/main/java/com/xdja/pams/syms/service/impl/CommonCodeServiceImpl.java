package com.xdja.pams.syms.service.impl;

import com.xdja.pams.syms.entity.CommonCode;
import com.xdja.pams.syms.service.CommonCodePbService;
import com.xdja.pams.syms.service.CommonCodeService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 宿主平台字典服务的替身：T_COMMON_CODE 上的查询。
 */
@Service
@Transactional
public class CommonCodeServiceImpl implements CommonCodeService, CommonCodePbService {

    @Autowired
    private SessionFactory sessionFactory;

    @Override
    public Map<String, CommonCode> getCodeMap(String codeType) {
        Map<String, CommonCode> map = new LinkedHashMap<String, CommonCode>();
        for (CommonCode code : sessionFactory.getCurrentSession()
                .createQuery("from CommonCode where codeType = :codeType order by sort", CommonCode.class)
                .setParameter("codeType", codeType).list()) {
            map.put(code.getCode(), code);
        }
        return map;
    }

    @Override
    public String getCodeNameByCode(String code, String codeType) {
        CommonCode commonCode = getByCode(code, codeType);
        return commonCode == null ? null : commonCode.getName();
    }

    @Override
    public CommonCode getByCode(String code, String codeType) {
        return getCodeMap(codeType).get(code);
    }
}
