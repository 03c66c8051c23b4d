package com.xdja.pams.scms.service;

/**
 * 宿主平台终端信息服务的替身（本模块只注入，不调用）。
 */
public interface TerminalService {
}
