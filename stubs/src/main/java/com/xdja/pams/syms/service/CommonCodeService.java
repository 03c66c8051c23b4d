package com.xdja.pams.syms.service;

import com.xdja.pams.syms.entity.CommonCode;

import java.util.Map;

/**
 * 宿主平台字典服务的替身。
 */
public interface CommonCodeService {

    /** 字典类型下的全部字典项，以代码为键 */
    Map<String, CommonCode> getCodeMap(String codeType);
}
