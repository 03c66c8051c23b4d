package com.xdja.pams.common.service;

import java.util.List;

/**
 * 宿主平台消息推送服务的替身。
 */
public interface PnPushService {

    void push(List<String> receivers, String appId, String isCache, String contentJson, String receiveType, String url)
            throws Exception;
}
