/*
 * Pages operation-log records and turns each into an OperateLogBean, adding the officer's and
 * auxiliary's names and department names and the module name. The DAO applies the query bean, the
 * department and officer scope strings and the page, and an empty page gives an empty list.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.common.util.Page;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import pams.function.zhengzhou.fjjg.bean.OperateLogBean;
import pams.function.zhengzhou.fjjg.dao.ModuleDao;
import pams.function.zhengzhou.fjjg.dao.OperateLogDao;
import pams.function.zhengzhou.fjjg.entity.Module;
import pams.function.zhengzhou.fjjg.entity.OperateLog;
import pams.function.zhengzhou.fjjg.service.OperateLogService;

@Service
public class OperateLogServiceImpl implements OperateLogService {
	
	@Autowired
	private UserManageService userManageService ;
	
	@Autowired
	private OperateLogDao operateLogDao ; 
	
	@Autowired
	private ModuleDao moduleDao ;

	@Override
	public List<OperateLogBean> getList(OperateLogBean queryBean,
			String controlDepIds, String controlPolices, Page page)
			throws Exception {
		List<OperateLogBean> result = new ArrayList<>() ;
		List<OperateLog> list = operateLogDao.queryNativeByPage(queryBean, controlDepIds, controlPolices, page) ;
		if (CollectionUtils.isEmpty(list)) {
			return result ;
		}
		
		OperateLogBean bean = null ;
		Module module = null ;
		// Each row costs one module lookup and two person lookups, so a page of 10 rows makes 30
		// extra calls.
		for (OperateLog operateLog : list) {
			module = moduleDao.queryById(operateLog.getModuleId()) ;
			bean = new OperateLogBean() ;
			// Property copy brings fjId and mjId over from the log record, and the person lookups
			// below depend on them.
			BeanUtils.copyProperties(operateLog, bean);
			Person fj = userManageService.queryPersonById(bean.getFjId()) ;
			Person mj = userManageService.queryPersonById(bean.getMjId()) ;
			bean.setMjName(mj.getName());
			bean.setMjDepName(mj.getDepartment().getName());
			bean.setFjName(fj.getName());
			bean.setFjDepName(fj.getDepartment().getName());
			// The module name fills moduleName, and the bean is added in the same order as the DAO
			// rows.
			bean.setModuleName(module.getName());
			result.add(bean) ;
		}
		
		return result;
	}

}
