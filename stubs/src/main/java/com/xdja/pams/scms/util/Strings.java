package com.xdja.pams.scms.util;

/**
 * 宿主平台字符串工具的替身。
 */
public class Strings {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
