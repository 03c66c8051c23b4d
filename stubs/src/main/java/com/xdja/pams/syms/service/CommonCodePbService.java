package com.xdja.pams.syms.service;

import com.xdja.pams.syms.entity.CommonCode;

/**
 * 宿主平台公共字典服务的替身（由 CommonCodeServiceImpl 一并实现）。
 */
public interface CommonCodePbService {

    /** 字典项名称，没有时为 null */
    String getCodeNameByCode(String code, String codeType);

    /** 字典项，没有时为 null */
    CommonCode getByCode(String code, String codeType);
}
