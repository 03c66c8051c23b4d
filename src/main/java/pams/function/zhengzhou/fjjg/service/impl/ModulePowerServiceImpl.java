/*
 * Maintains the ModulePower rows that link an auxiliary to a module together with an input count.
 * initModulePower gives each listed auxiliary a row with count 0 for every module in state "0".
 * authModule compares the auxiliary's current module ids with the requested ones, adds rows for
 * new ids and removes rows for dropped ids, first deleting pending ("0") input requests for those
 * modules. Only authModule runs in a transaction with rollback on any exception.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import pams.function.zhengzhou.fjjg.bean.InputApplyBean;
import pams.function.zhengzhou.fjjg.bean.ModuleBean;
import pams.function.zhengzhou.fjjg.bean.ModulePowerBean;
import pams.function.zhengzhou.fjjg.dao.InputApplyDao;
import pams.function.zhengzhou.fjjg.dao.ModuleDao;
import pams.function.zhengzhou.fjjg.dao.ModulePowerDao;
import pams.function.zhengzhou.fjjg.entity.Module;
import pams.function.zhengzhou.fjjg.entity.ModulePower;
import pams.function.zhengzhou.fjjg.mobile.bean.ModuleAuthBean;
import pams.function.zhengzhou.fjjg.service.ModulePowerService;

@Service
public class ModulePowerServiceImpl implements ModulePowerService {
	
	@Autowired
	private ModuleDao moduleDao ;
	
	@Autowired
	private ModulePowerDao modulePowerDao ;
	
	@Autowired
	private InputApplyDao inputApplyDao ;

	@Override
	public void initModulePower(List<String> fjIds) {
		ModuleBean bean = new ModuleBean() ;
		bean.setState("0");
		// Modules are queried before the fjIds check, so an empty fjIds still costs one module
		// query.
		List<Module> modules = moduleDao.queryList(bean);
		if (CollectionUtils.isEmpty(fjIds) || CollectionUtils.isEmpty(modules)) {
			return ;
		}
		
		ModulePower power = null ;
		// Rows are added without checking for existing ones, one per auxiliary and module pair: 2
		// auxiliaries and 5 modules add 10 rows.
		for (String fjId : fjIds) {
			for (Module module : modules) {
				power = new ModulePower() ;
				power.setModuleId(module.getId());
				power.setFjId(fjId);
				power.setInputNum(0);
				modulePowerDao.add(power) ;
			}
		}
	}

	
	@Transactional(rollbackFor=Exception.class)
	@Override
	public void authModule(ModuleAuthBean bean) throws Exception {
		ModulePowerBean queryBean = new ModulePowerBean() ;
		queryBean.setFjId(bean.getFjId());
		List<ModulePower> list = modulePowerDao.query(queryBean, null);
		
		List<String> modules = new ArrayList<>() ;
		for (ModulePower power : list) {
			modules.add(power.getModuleId()) ;
		}
		
		// requestModules must not be null, since it is passed to the ArrayList constructor below.
		List<String> requestModules = bean.getModuleIds() ;
		
		// Set differences by list removal: current [A, B] and requested [B, C] give add [C] and
		// remove [A]; ids in both lists are left untouched with their counts.
		List<String> addModuleList = new ArrayList<>(requestModules) ;
		addModuleList.removeAll(modules);
		
		List<String> removeModuleList = new ArrayList<>(modules) ;
		removeModuleList.removeAll(requestModules) ;
		
		addModule(bean.getFjId(), addModuleList);
		removeModule(bean.getFjId(), removeModuleList);
	}

	private void addModule(String fjId, List<String> addModuleList){
		if (CollectionUtils.isEmpty(addModuleList)) {
			return ;
		}
		
		ModulePower power = null ;
		for (String moduleId : addModuleList) {
			power = new ModulePower() ;
			power.setFjId(fjId);
			power.setModuleId(moduleId);
			power.setInputNum(0);
			modulePowerDao.add(power) ;
		}
	}
	
	/**
	 * The two query beans are reused, with moduleId overwritten on each pass.
	 */
	private void removeModule(String fjId, List<String> removeModuleList){
		if (CollectionUtils.isEmpty(removeModuleList)) {
			return ;
		}
		ModulePowerBean bean = new ModulePowerBean() ;
		bean.setFjId(fjId);
		
		InputApplyBean applyBean = new InputApplyBean() ;
		applyBean.setFjId(fjId);
		applyBean.setState("0");
		for (String moduleId : removeModuleList) {
			bean.setModuleId(moduleId);
			//先移除申请
			applyBean.setModuleId(moduleId);
			// Pending requests for the module are removed before its power row, so no open request
			// is left pointing to a module the auxiliary no longer has.
			inputApplyDao.remove(applyBean);
			
			//后移除模块
			modulePowerDao.remove(bean) ;
		}
	}
}
