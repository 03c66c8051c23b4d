package com.xdja.pams.common.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 宿主平台 cookie 工具的替身。
 */
public class CookieUtils {

    /** 名为 name 的 cookie 的值，没有时为 null */
    public static Object getCookie(HttpServletRequest request, String name, Class<?> type) {
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if (cookie.getName().equals(name)) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }
}
