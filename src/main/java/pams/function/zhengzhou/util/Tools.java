/*
 * Small static helpers for department codes, dictionary lookups, counting rows in web service XML
 * and URL decoding; each returns null for null input except getXMLCount.
 */
package pams.function.zhengzhou.util;

import com.xdja.pams.syms.entity.CommonCode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pams.function.zhengzhou.common.constant.PamsConst;

/**
 * 通用工具
 */
public class Tools {

    /**
     * 部门代码的级别部分：去掉末尾表示下级的成对的 "00"，如 410100000000 为 4101
     */
    public static String getDepLevel(String depCode) {
        if (depCode == null) {
            return null;
        }
        String level = depCode;
        // Pairs are stripped from the end regardless of position: "4101000" becomes "41010", and
        // an all-zero "0000" becomes an empty string.
        while (level.length() >= 2 && level.endsWith("00")) {
            level = level.substring(0, level.length() - 2);
        }
        return level;
    }

    /**
     * 字典中代码的名称，字典或代码不存在时为 null
     */
    public static String getNameOfCode(Map<String, CommonCode> codeMap, String code) {
        if (codeMap == null || code == null || codeMap.get(code) == null) {
            return null;
        }
        return codeMap.get(code).getName();
    }

    /**
     * web service 查询结果 xml 中的行数
     */
    public static int getXMLCount(String xml) {
        // Counts the exact text "<Row>"; a tag with attributes or different case is not counted,
        // and null gives 0.
        return StringUtils.countMatches(xml, "<Row>");
    }

    /**
     * 解码经 URL 编码的字符串
     */
    public static String decodeStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            // A '+' decodes to a space; if the charset is unsupported, the input comes back
            // unchanged.
            return URLDecoder.decode(str, PamsConst.DEFAULT_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
