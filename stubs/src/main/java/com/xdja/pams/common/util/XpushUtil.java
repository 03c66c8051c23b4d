package com.xdja.pams.common.util;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 宿主平台 xpush 推送工具的替身：不连接推送服务器，只记录每次推送（接收人与内容）。
 */
@Component
public class XpushUtil {

    private static final Logger LOG = LoggerFactory.getLogger(XpushUtil.class);

    public void push(List<String> receivers, String contentJson, String appId, String topic) {
        LOG.info("xpush receivers:{} appId:{} topic:{} content:{}", receivers, appId, topic, contentJson);
    }
}
