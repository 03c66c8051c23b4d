/*
 * Holds a list of SystemConfig objects as a single property, so that several configuration entries
 * can travel in one object.
 */
package pams.function.zhengzhou.syms.bean;

import com.xdja.pams.syms.entity.SystemConfig;

import java.util.List;

/**
 * 批量修改的系统配置信息
 */
public class ZzInfoUpdateBean {

    private List<SystemConfig> systemConfigList;

    public List<SystemConfig> getSystemConfigList() {
        return systemConfigList;
    }

    public void setSystemConfigList(List<SystemConfig> systemConfigList) {
        this.systemConfigList = systemConfigList;
    }
}
