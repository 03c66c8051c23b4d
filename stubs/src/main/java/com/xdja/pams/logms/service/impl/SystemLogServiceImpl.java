package com.xdja.pams.logms.service.impl;

import com.xdja.pams.logms.service.SystemLogService;

import java.util.UUID;

import org.hibernate.SessionFactory;
import org.hibernate.query.NativeQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 宿主平台操作日志服务的替身：写入 T_SYSTEM_LOG。
 */
@Service
@Transactional
public class SystemLogServiceImpl implements SystemLogService {

    @Autowired
    private SessionFactory sessionFactory;

    @Override
    public void saveOperateLog(String personCode, String personName, String depCode, String depName, String ip,
                               int opType, int result, String opObject, String opContent, String note,
                               String menuCode, String menuName) {
        Object[] values = {UUID.randomUUID().toString().replace("-", ""), personCode, personName, depCode, depName,
                ip, opType, result, opObject, opContent, note, menuCode, menuName, System.currentTimeMillis()};
        NativeQuery<?> query = sessionFactory.getCurrentSession().createNativeQuery(
                "insert into T_SYSTEM_LOG (ID, PERSON_CODE, PERSON_NAME, DEP_CODE, DEP_NAME, IP, OP_TYPE, RESULT,"
                        + " OP_OBJECT, OP_CONTENT, NOTE, MENU_CODE, MENU_NAME, LOG_TIME)"
                        + " values (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14)");
        for (int i = 0; i < values.length; i++) {
            query.setParameter(i + 1, values[i]);
        }
        query.executeUpdate();
    }
}
