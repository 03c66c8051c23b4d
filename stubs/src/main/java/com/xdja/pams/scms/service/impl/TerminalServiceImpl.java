package com.xdja.pams.scms.service.impl;

import com.xdja.pams.scms.service.TerminalService;

import org.springframework.stereotype.Service;

/**
 * 宿主平台终端信息服务的替身（本模块只注入，不调用）。
 */
@Service
public class TerminalServiceImpl implements TerminalService {
}
