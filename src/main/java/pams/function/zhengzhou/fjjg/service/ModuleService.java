package pams.function.zhengzhou.fjjg.service;

import java.util.List;
import java.util.Map;

/**
 * 对模块一些权限操作
 * @camelName module
 */
public interface ModuleService {

    /**
     * 根据权限分级返回授权模块树
     * @return
     */
    public List<Map<String, Object>> getModuleJson() ;

}
