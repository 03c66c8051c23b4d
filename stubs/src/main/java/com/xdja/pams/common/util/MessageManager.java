package com.xdja.pams.common.util;

import java.util.Locale;

import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * 宿主平台国际化信息工具的替身。
 */
public class MessageManager {

    public static String getProMessage(ResourceBundleMessageSource message, String key) {
        try {
            return message.getMessage(key, null, Locale.CHINA);
        } catch (Exception e) {
            return "获取国际化信息出现未知异常。";
        }
    }
}
