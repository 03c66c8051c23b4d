/*
 * Handles requests from an auxiliary (fj) to their bound officer (mj) for more input on a module.
 * applyInput checks the binding, allows one pending request (state "0"), stores it and pushes a
 * type "4" message to the officer. doApplyInput finds that pending request, stores the decision
 * from the bean, adds the granted amount to the ModulePower inputNum unless the decision is "2",
 * and pushes a type "1" message to the auxiliary. getList pages the requests and adds names from
 * the person and module lookups. Both write methods roll back on any Exception, including one
 * thrown by the push after the writes.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.bean.FjjgPushBean;
import pams.function.zhengzhou.fjjg.bean.InputApplyBean;
import pams.function.zhengzhou.fjjg.bean.ModulePowerBean;
import pams.function.zhengzhou.fjjg.bean.PushAuthorityBean;
import pams.function.zhengzhou.fjjg.dao.BindInfoDao;
import pams.function.zhengzhou.fjjg.dao.InputApplyDao;
import pams.function.zhengzhou.fjjg.dao.ModuleDao;
import pams.function.zhengzhou.fjjg.dao.ModulePowerDao;
import pams.function.zhengzhou.fjjg.entity.BindInfo;
import pams.function.zhengzhou.fjjg.entity.InputApply;
import pams.function.zhengzhou.fjjg.entity.Module;
import pams.function.zhengzhou.fjjg.entity.ModulePower;
import pams.function.zhengzhou.fjjg.service.FjjgPnPushService;
import pams.function.zhengzhou.fjjg.service.InputApplyService;

@Service
public class InputApplyServiceImpl implements InputApplyService {
	
	private static final Logger log = LoggerFactory.getLogger(InputApplyServiceImpl.class);
	
	@Autowired
	private InputApplyDao inputApplyDao ;
	
	@Autowired
	private UserManageService userManageService ;
	
	@Autowired
	private ModuleDao moduleDao ;
	
	@Autowired
	private ModulePowerDao modulePowerDao ;
	
	@Autowired
	private BindInfoDao bindInfoDao ;
	
	@Autowired
	private FjjgPnPushService fjjgPnPushService ;

	@Override
	public List<InputApplyBean> getList(InputApplyBean queryBean,
			String controlDepIds, String controlPolices, Page page)
			throws Exception {
		List<InputApplyBean> result = new ArrayList<>() ;
		// The DAO applies the query fields, the department and officer scope strings and the page.
		List<InputApply> list = inputApplyDao.queryNativeByPage(queryBean, controlDepIds, controlPolices, page) ;
		if (CollectionUtils.isEmpty(list)) {
			return result ;
		}
		
		InputApplyBean bean = null ;
		Module module = null ;
		// Each row costs one module lookup and two person lookups, so a page of 20 rows makes 60
		// extra calls.
		for (InputApply inputApply : list) {
			module = moduleDao.queryById(inputApply.getModuleId()) ;
			
			bean = new InputApplyBean() ;
			// Property copy brings fjId and mjId over from the entity, so they can be used for the
			// person lookups just below.
			BeanUtils.copyProperties(inputApply, bean);
			Person fj = userManageService.queryPersonById(bean.getFjId()) ;
			Person mj = userManageService.queryPersonById(bean.getMjId()) ;
			bean.setMjName(mj.getName());
			bean.setMjDepName(mj.getDepartment().getName());
			bean.setFjName(fj.getName());
			bean.setFjDepName(fj.getDepartment().getName());
			bean.setFjCode(fj.getCode());
			bean.setFjMobile(fj.getMobile());
			// applyContent is filled with the module's name.
			bean.setApplyContent(module.getName());
			result.add(bean) ;
			
		}
		
		return result;
	}

	@Transactional(rollbackFor={Exception.class})
	@Override
	public void applyInput(InputApplyBean bean) throws Exception {
		//判断辅警是否已经绑定民警
		BindInfoBean bindInfoBean = new BindInfoBean() ;
		bindInfoBean.setFjId(bean.getFjId());
		// Only the first binding is checked: an empty result means no officer is assigned, and any
		// state other than "2" means not yet bound; the state must not be null.
		List<BindInfo> list = bindInfoDao.query(bindInfoBean, null) ;
		if (CollectionUtils.isEmpty(list)) {
			throw new Exception("辅警还未分派管辖民警") ;
		}
		if (!list.get(0).getState().equals("2")) {
			throw new Exception("辅警还未绑定管辖民警") ;
		}
		
		//同时只能有一条待审批的申请
		InputApplyBean applyBean = new InputApplyBean() ;
		// The pending-request lookup uses a copy of the incoming bean with state forced to "0", so
		// any match on those fields blocks a second request.
		BeanUtils.copyProperties(bean, applyBean);
		applyBean.setState("0") ;
		List<InputApply> applyList = inputApplyDao.query(applyBean, null) ;
		if (!CollectionUtils.isEmpty(applyList)) {
			throw new Exception("已经提交过申请，请等待民警审批") ;
		}
		
		
		long currentTime = System.currentTimeMillis() ;
		InputApply inputApply = new InputApply() ;
		BeanUtils.copyProperties(bean, inputApply);
		inputApply.setState("0");
		// The officer id comes from the binding record, not from the request.
		inputApply.setMjId(list.get(0).getMjId());
		inputApply.setCreateTime(currentTime);
		inputApply.setUpdateTime(currentTime);
		// The record is stored before the push, so a push failure rolls back this insert.
		inputApplyDao.add(inputApply) ;
		
		//推送申请消息给管辖民警
		Person fj = userManageService.queryPersonById(bean.getFjId() ) ;
		Module module = moduleDao.queryById(bean.getModuleId());
		PushAuthorityBean pushAuthorityBean = new PushAuthorityBean() ;
		pushAuthorityBean.setModuleId(bean.getModuleId());
		pushAuthorityBean.setModuleName(module.getName());
		pushAuthorityBean.setFjName(fj.getName());
		// Type "4" marks a new request; the PushAuthorityBean JSON is carried as a string inside
		// the FjjgPushBean.
		FjjgPushBean pushBean = new FjjgPushBean("4",Util.toJsonStr(pushAuthorityBean)) ;
		fjjgPnPushService.push(list.get(0).getMjId(), FjjgPnPushService.PERSON_TYPE_MJ, pushBean);
	}

	@Transactional(rollbackFor={Exception.class})
	@Override
	public void doApplyInput(InputApplyBean bean) throws Exception {
		//查询待审批的申请
		InputApplyBean queryBean = new InputApplyBean() ;
		// Copying the bean and then forcing state "0" finds the pending record even though the
		// bean's own state holds the decision.
		BeanUtils.copyProperties(bean, queryBean);
		queryBean.setState("0") ;
		List<InputApply> list = inputApplyDao.query(queryBean, null);
		// Exactly one pending record is required; zero or several are logged and rejected with
		// "数据异常".
		if (CollectionUtils.isEmpty(list) || list.size()!=1) {
			log.error("查询待审核高级权限数据异常:" + Util.toJsonStr(bean)) ;
			throw new Exception("数据异常");
		}
		
		//修改记录状态
		InputApply inputApply = list.get(0) ;
		// The decision from the bean becomes the record's state.
		inputApply.setState(bean.getState());
		inputApply.setUpdateTime(System.currentTimeMillis());
		inputApplyDao.update(inputApply) ;
		
		//更新权限表中可录入数
		ModulePowerBean queryPowerBean = new ModulePowerBean() ;
		queryPowerBean.setFjId(bean.getFjId());
		queryPowerBean.setModuleId(bean.getModuleId());
		List<ModulePower> powerList = modulePowerDao.query(queryPowerBean, null) ;
		if (CollectionUtils.isEmpty(powerList) || powerList.size()!=1) {
			log.error("查询待审核高级权限模块数据异常:" + Util.toJsonStr(queryPowerBean)) ;
			throw new Exception("数据异常");
		}
		ModulePower modulePower = powerList.get(0) ;
		// Any state other than "2" is parsed as the granted count and added: inputNum 3 with state
		// "20" becomes 23. A non-numeric state throws NumberFormatException and rolls back the
		// update above.
		if (!"2".equals(bean.getState())) {//批准录入数累加
			modulePower.setInputNum(modulePower.getInputNum() + Integer.parseInt(bean.getState()));
			modulePowerDao.update(modulePower);
		}
		
		//推送审批结果给辅警
		Person fj = userManageService.queryPersonById(inputApply.getFjId() ) ;
		Module module = moduleDao.queryById(inputApply.getModuleId());
		PushAuthorityBean pushAuthorityBean = new PushAuthorityBean() ;
		// The module id is taken from the bean, while the name comes from the module of the stored
		// request.
		pushAuthorityBean.setModuleId(bean.getModuleId());
		pushAuthorityBean.setModuleName(module.getName());
		pushAuthorityBean.setFjName(fj.getName());
		// value carries the decision, so the auxiliary receives either "2" or the granted count.
		pushAuthorityBean.setValue(bean.getState());
		FjjgPushBean pushBean = new FjjgPushBean("1",Util.toJsonStr(pushAuthorityBean)) ;
		fjjgPnPushService.push(inputApply.getFjId(), FjjgPnPushService.PERSON_TYPE_FJ, pushBean);
	}
	
	/**
	 * Standalone entry that builds a sample approval message and prints its JSON to show the
	 * nested payload shape.
	 */
	public static void main(String[] args) {
		PushAuthorityBean pushAuthorityBean = new PushAuthorityBean() ;
		pushAuthorityBean.setModuleId("xxxxxxsssssssssssss");
		pushAuthorityBean.setModuleName("机动车查询");
		pushAuthorityBean.setFjName("辅警名称");
		pushAuthorityBean.setValue("20");
		FjjgPushBean pushBean = new FjjgPushBean("1",Util.toJsonStr(pushAuthorityBean)) ;
		System.out.println(Util.toJsonStr(pushBean)) ;
	}
}
