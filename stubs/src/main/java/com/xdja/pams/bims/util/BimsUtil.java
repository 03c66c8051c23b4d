package com.xdja.pams.bims.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 宿主平台人员管理 SQL 片段工具的替身。
 */
public class BimsUtil {

    /** 每个部门（root）与其自身及全部下级部门（id） */
    private static final String DEPS = "with deps(id, root) as (select ID, ID from T_DEPARTMENT"
            + " union all select d.ID, deps.root from T_DEPARTMENT d, deps where d.PARENT_ID = deps.id) select id from deps";

    /** 部门及其全部下级部门的 id，含一个 ? 占位符（部门 id） */
    public static String getChildDepsSql() {
        return DEPS + " where root = ?";
    }

    /** 管辖部门（以逗号分隔的 id）及其全部下级部门的 id；未给出时为全部部门 */
    public static String getChildDepsSql(String controlDepIds) {
        if (StringUtils.isBlank(controlDepIds) || "all".equals(controlDepIds)) {
            return "select ID from T_DEPARTMENT";
        }
        return DEPS + " where root in (" + quoted(controlDepIds) + ")";
    }

    /** 管辖警种（以逗号分隔）；未给出时为全部警种 */
    public static String getControlPoliceSql(String controlPolices) {
        if (StringUtils.isBlank(controlPolices)) {
            return "select POLICE from T_PERSON";
        }
        return quoted(controlPolices);
    }

    private static String quoted(String values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values.split(",")) {
            sb.append(sb.length() == 0 ? "" : ",").append('\'').append(value.trim().replace("'", "''")).append('\'');
        }
        return sb.toString();
    }
}
