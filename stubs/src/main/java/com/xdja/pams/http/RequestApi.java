package com.xdja.pams.http;

import com.alibaba.fastjson.JSON;
import com.xdja.pams.common.data.RequestBean;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StreamUtils;

/**
 * 宿主平台请求解析的替身：请求参数为 UTF-8 的 JSON 请求体。
 * 读出的 JSON 存入请求属性，转发（forward）后的处理方仍可读到同一份 JSON。
 */
public class RequestApi {

    public static final String PARAMETERS_ATTR = RequestApi.class.getName() + ".parameters";

    public static String getParameters(HttpServletRequest request) {
        Object cached = request.getAttribute(PARAMETERS_ATTR);
        if (cached != null) {
            return (String) cached;
        }
        String parameters;
        try {
            parameters = new String(StreamUtils.copyToByteArray(request.getInputStream()), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("读取请求参数出错", e);
        }
        request.setAttribute(PARAMETERS_ATTR, parameters);
        return parameters;
    }

    public static RequestBean toRequestBean(String parameters) {
        return JSON.parseObject(parameters, RequestBean.class);
    }
}
