/*
 * Builds a nested tree of all modules for the client. getModuleJson loads every module in sort
 * order, and children groups them recursively by parentId into maps with id, text and children
 * keys.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pams.function.zhengzhou.fjjg.bean.ModuleBean;
import pams.function.zhengzhou.fjjg.dao.ModuleDao;
import pams.function.zhengzhou.fjjg.entity.Module;
import pams.function.zhengzhou.fjjg.service.ModuleService;

@Service
public class ModuleServiceImpl implements ModuleService {

	@Autowired
	private ModuleDao moduleDao ;

	@Override
	public List<Map<String, Object>> getModuleJson() {
		return children(moduleDao.queryList(new ModuleBean()), null) ;
	}

	/**
	 * 上级为 parentId 的模块，各带其下级模块
	 */
	private static List<Map<String, Object>> children(List<Module> modules, String parentId) {
		List<Map<String, Object>> result = new ArrayList<>() ;
		for (Module module : modules) {
			// Roots are modules whose parentId is null, and each level rescans the whole list.
			// Example: A (parent null) and B (parent A) give [{id A, text, children [{id B, text,
			// children []}]}].
			if (parentId == null ? module.getParentId() == null : parentId.equals(module.getParentId())) {
				Map<String, Object> node = new HashMap<>() ;
				node.put("id", module.getId()) ;
				node.put("text", module.getName()) ;
				node.put("children", children(modules, module.getId())) ;
				result.add(node) ;
			}
		}
		return result ;
	}
}
