/*
 * Holds shared string constants: a properties file name, a charset name, the locale used for
 * messages, code-type keys, and status or type codes that are compared as strings. The tp
 * verification states and the GOLDKEYLINK check states use the same mapping: 0 not yet checked, 1
 * passed, 2 not passed. They are kept as separate constants per domain even though the values
 * match.
 */
package pams.function.zhengzhou.common.constant;

import java.util.Locale;

public class PamsConst {

    public static final String PAMS_CONFIG_FILE = "zzpams.properties";
    
    /**
     * Status codes are strings, so compare them with equals. The value "1" is shared with
     * PASS_STATE and TP_DOC_FLAG_USED.
     */
    public static final String CODE_STATUS_ENABLE = "1";

    public static final String DRS_URL = "drs_url";

    /**
     * 系统中实现国际化的语言
     */
    public static final Locale LOCALE = Locale.CHINA;

    /**
     * 获取国际化信息出现未知异常。
     */
    public static final String LOGMS_ERROR_GETPROMESSAGE = "获取国际化信息出现未知异常。";

    /**
     * The charset is given as a name string, for APIs that take a charset name rather than a
     * Charset object.
     */
    public static final String DEFAULT_CHARSET = "UTF-8";

    // tp验签结果 审核通过
    public static final String PASS_STATE = "1";
    // tp验证结果 审核不通过
    public static final String NOT_PASS_STATE = "2";
    // tp验证结果 未审核
    public static final String NOT_APPROVE_STATE = "0";
    //策略管理 通行使用次数
    public static final String CODETYPE_TRAFFIC_NUM_USE = "TRAFFIC_NUM_USE";

    //半黑名单 非法违规信息 状态
    public static final String CODETYPE_ILLEGAL_INFO_STATE = "ILLEGAL_INFO_STATE";

    //号牌种类
    public static final String CODETYPE_HPZL = "hpzl";


    /**
     * 案件认定附件
     */
    public static final String TP_DOC_TYPE_ILLEGAL_PARKING = "7";

    /**
     * 警员使用
     */
    public static final String TP_DOC_USE_POLICE = "0";

    /**
     * 厅级使用
     */
    public static final String TP_DOC_USE_DEPARTEMENT = "1";

    /**
     * 已使用
     */
    public static final String TP_DOC_FLAG_USED = "1";


    /** 卡口管理关联状态 审核通过*/
    public static final String GOLDKEYLINK_CHECKSTATUS_PASS = "1";
    /** 卡口管理关联状态 审核未通过*/
    public static final String GOLDKEYLINK_CHECKSTATUS_NOPASS = "2";
    /** 卡口管理关联状态 未审核*/
    public static final String GOLDKEYLINK_CHECKSTATUS_NOAPPEOVE = "0";

    /**回显组织类型 具体到部门*/
    public static final String VIDEOECHO_GROUPTYPE_ALLPOWER = "22";

    /**回显组织类型 上级开放*/
    public static final String VIDEOECHO_GROUPTYPE_DEPTPOWER = "21";

}
