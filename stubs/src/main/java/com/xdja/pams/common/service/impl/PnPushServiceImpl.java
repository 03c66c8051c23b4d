package com.xdja.pams.common.service.impl;

import com.xdja.pams.common.service.PnPushService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 宿主平台消息推送服务的替身：不连接推送服务器，只记录每次推送（接收人与内容）。
 */
@Service
public class PnPushServiceImpl implements PnPushService {

    private static final Logger LOG = LoggerFactory.getLogger(PnPushServiceImpl.class);

    @Override
    public void push(List<String> receivers, String appId, String isCache, String contentJson, String receiveType, String url) {
        LOG.info("push receivers:{} appId:{} content:{}", receivers, appId, contentJson);
    }
}
