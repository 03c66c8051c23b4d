package com.xdja.pams.http;

import com.xdja.pams.common.util.Response;
import com.xdja.pams.common.util.Util;

import javax.servlet.http.HttpServletResponse;

/**
 * 宿主平台响应输出的替身：以 UTF-8 JSON 写出。
 */
public class ResponseApi {

    public static void write(HttpServletResponse response, Response result) {
        writeJson(response, Util.toJsonStr(result));
    }

    public static void writeJson(HttpServletResponse response, String json) {
        Util.writeUtf8JSON(response, json);
    }
}
