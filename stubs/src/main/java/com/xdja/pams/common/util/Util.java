package com.xdja.pams.common.util;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 宿主平台通用工具类的替身：JSON 转换与 UTF-8 输出。
 */
public class Util {

    private static final Logger LOG = LoggerFactory.getLogger(Util.class);

    public static <T> T readValue(String json, Class<T> clz) {
        return JSON.parseObject(json, clz);
    }

    public static String toJsonStr(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static void writeUtf8Text(HttpServletResponse response, String text) {
        write(response, "text/plain;charset=UTF-8", text);
    }

    /** 供页面 iframe 上传等场景使用，以 html 输出 */
    public static void writeUtf8Text1(HttpServletResponse response, String text) {
        write(response, "text/html;charset=UTF-8", text);
    }

    public static void writeUtf8JSON(HttpServletResponse response, String json) {
        write(response, "application/json;charset=UTF-8", json);
    }

    public static boolean varCheckEmp(String var) {
        return var == null || var.trim().isEmpty();
    }

    /** 文件名等按 UTF-8 编码，用于下载头 */
    public static String toUtf8String(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String lrTrim(String s) {
        return s == null ? null : s.trim();
    }

    private static void write(HttpServletResponse response, String contentType, String text) {
        response.setContentType(contentType);
        response.setCharacterEncoding("UTF-8");
        try {
            response.getWriter().write(text == null ? "" : text);
            response.getWriter().flush();
        } catch (IOException e) {
            LOG.error("输出响应出错", e);
        }
    }
}
