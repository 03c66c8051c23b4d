package com.xdja.pams.logms.service;

/**
 * 宿主平台操作日志服务的替身。
 */
public interface SystemLogService {

    /**
     * 记录一条操作日志
     * @param opType 操作类型
     * @param result 操作结果：1 成功，0 失败
     */
    void saveOperateLog(String personCode, String personName, String depCode, String depName, String ip,
                        int opType, int result, String opObject, String opContent, String note,
                        String menuCode, String menuName);
}
