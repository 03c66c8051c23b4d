/*
 * Runs the flow in which an auxiliary asks the police officer already assigned to him to approve
 * the binding. applyBind checks that an assignment exists and that no request is pending, stores a
 * request in state "0", moves the binding row to "1" and pushes a notice to the officer.
 * doApplyBind then sets the single pending request to the officer's decision, moves the binding to
 * "2" on approval (copying the officer's Bklx and Kkbh rows to the auxiliary) or back to "0", and
 * notifies the auxiliary. getList turns paged request rows into display beans. Both writes run in
 * one transaction that is rolled back on any exception.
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

import pams.function.zhengzhou.fjjg.bean.BindApplyBean;
import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.bean.FjjgPushBean;
import pams.function.zhengzhou.fjjg.bean.PushBindBean;
import pams.function.zhengzhou.fjjg.dao.BindApplyDao;
import pams.function.zhengzhou.fjjg.dao.BindInfoDao;
import pams.function.zhengzhou.fjjg.entity.BindApply;
import pams.function.zhengzhou.fjjg.entity.BindInfo;
import pams.function.zhengzhou.fjjg.entity.Module;
import pams.function.zhengzhou.fjjg.service.BindApplyService;
import pams.function.zhengzhou.fjjg.service.BklxService;
import pams.function.zhengzhou.fjjg.service.FjjgPnPushService;
import pams.function.zhengzhou.fjjg.service.KkbhService;

@Service
public class BindApplyServiceImpl implements BindApplyService {
	
	private static final Logger log = LoggerFactory.getLogger(BindApplyServiceImpl.class);
	
	@Autowired
	private UserManageService userManageService ;
	
	@Autowired
	private BindInfoDao bindInfoDao ;
	
	@Autowired
	private BindApplyDao bindApplyDao ; 
	
	@Autowired
	private BklxService bklxService ;
	
	@Autowired
	private KkbhService kkbhService ;
	
	@Autowired
	private FjjgPnPushService fjjgPnPushService ;
	

	@Override
	public List<BindApplyBean> getList(BindApplyBean queryBean, String controlDepIds , String controlPolices ,  Page page)
			throws Exception {
		List<BindApplyBean> result = new ArrayList<BindApplyBean>();
		// Paging and the department and controlPolices limits are applied inside the DAO query; an
		// empty page gives an empty list, not null.
		List<BindApply> list = bindApplyDao.queryNativeByPage(queryBean, controlDepIds, controlPolices, page) ;
		if(CollectionUtils.isEmpty(list)) {
			return result ;
		}
		BindApplyBean bean = null ;
		Module module = null ;
		Person fj = null ;
		Person mj = null ;
		for(BindApply bindApply : list) {
			bean = new BindApplyBean() ;
			// The stored columns are copied first; names, departments, code and mobile are not
			// held on the request row, so both people are looked up by id.
			BeanUtils.copyProperties(bindApply, bean);
			fj = userManageService.queryPersonById(bean.getFjId()) ;
			mj = userManageService.queryPersonById(bean.getMjId()) ;
			bean.setMjName(mj.getName());
			bean.setMjDepName(mj.getDepartment().getName());
			bean.setFjName(fj.getName());
			bean.setFjDepName(fj.getDepartment().getName());
			bean.setFjCode(fj.getCode());
			bean.setFjMobile(fj.getMobile());
			// Every row gets the same label, whatever its state.
			bean.setApplyContent("申请绑定");
			result.add(bean) ;
		}
		return result ;
	}


	@Override
	@Transactional(rollbackFor = Exception.class)
	public void applyBind(String fjId) throws Exception {
		
		BindInfoBean bean = new BindInfoBean() ;
		bean.setFjId(fjId);
		// Only the first binding row for this auxiliary is used, and its officer becomes the
		// approver of the request.
		List<BindInfo> list = bindInfoDao.query(bean , null) ;
		if(CollectionUtils.isEmpty(list)) {
			throw new Exception("未分派管辖民警") ;
		}
		
		BindInfo bindInfo = list.get(0) ;
		
		BindApplyBean queryApplyBean = new BindApplyBean();
		queryApplyBean.setState("0");	// 等待审批
		queryApplyBean.setFjId(fjId);
		// A pending request in state "0" blocks a second one, so this method creates at most one
		// pending request per auxiliary, which doApplyBind's exactly-one check relies on.
		List<BindApply> bindApplyList = bindApplyDao.query(queryApplyBean, null);
		if(!CollectionUtils.isEmpty(bindApplyList)) {
			throw new Exception("已经提交过申请，请等待民警审批") ;
		}
		
		// Create and update times share one timestamp, so a new request starts out with equal
		// values.
		long currentTime = System.currentTimeMillis();
		BindApply apply = new BindApply() ;
		apply.setFjId(fjId);
		apply.setState("0");	// 等待审批
		apply.setMjId(bindInfo.getMjId());
		apply.setCreateTime(currentTime);
		apply.setUpdateTime(currentTime);
		bindApplyDao.add(apply);
		
		// Binding state "1" is the value doApplyBind filters on when it looks the binding up
		// again.
		bindInfo.setState("1");	// 申请中
		bindInfoDao.update(bindInfo) ;
		
		Person fj = userManageService.queryPersonById(bindInfo.getFjId());
	    Person mj = userManageService.queryPersonById(bindInfo.getMjId()); 
		// The first argument is left empty here; doApplyBind puts the decision in that position.
		PushBindBean pushBindBean = new PushBindBean("" , fj.getName() , mj.getName());
		FjjgPushBean pushBean = new FjjgPushBean("3" , Util.toJsonStr(pushBindBean));
		//发送push消息
		fjjgPnPushService.push(bindInfo.getMjId(), FjjgPnPushService.PERSON_TYPE_MJ, pushBean);
		
	}


	@Override
	@Transactional(rollbackFor = Exception.class)
	public void doApplyBind(BindApplyBean bean) throws Exception {
		
		BindApplyBean queryApplyBean = new BindApplyBean();
		queryApplyBean.setState("0");	// 等待审批
		queryApplyBean.setFjId(bean.getFjId());
		List<BindApply> bindApplyList = bindApplyDao.query(queryApplyBean, null);
		// Exactly one pending request must exist; none or several are treated as inconsistent
		// data.
		if(CollectionUtils.isEmpty(bindApplyList) || bindApplyList.size() != 1 ) {
			throw new Exception("数据异常");
		}
		
		BindApply bindApply = bindApplyList.get(0) ;
		
		// The request's state is overwritten with the submitted decision.
		bindApply.setState(bean.getState());
		bindApply.setUpdateTime(System.currentTimeMillis());
		bindApplyDao.update(bindApply);
		
		// Finds the in-progress binding between this auxiliary and the officer who received the
		// request.
		BindInfoBean queryBindBean = new BindInfoBean() ;
		queryBindBean.setState("1"); // 申请中
		queryBindBean.setFjId(bean.getFjId());
		queryBindBean.setMjId(bindApply.getMjId());
		List<BindInfo> bindInfoList = bindInfoDao.query(queryBindBean, null) ;
		if(CollectionUtils.isEmpty(bindInfoList) && bindInfoList.size() != 1) {
			throw new Exception("数据异常") ;
		}
		
		BindInfo bindInfo = bindInfoList.get(0) ;
		
		// 0:不通过，1:通过
		if("1".equals(bean.getState())) {
			// Approval sets the binding to "2" and copies the officer's Bklx and Kkbh rows to the
			// auxiliary.
			bindInfo.setState("2");	// 通过
			// 辅警获得民警的布控类型与卡口布控
			bklxService.init(bean.getFjId(), bindInfo.getMjId()) ;
			kkbhService.init(bean.getFjId(), bindInfo.getMjId()) ;
		} else {
			// Any decision other than "1", not only "0", resets the binding to "0", which lets
			// applyBind accept a new request later.
			bindInfo.setState("0");  // 未申请
		}
		
		bindInfoDao.update(bindInfo);
		
		// The auxiliary is notified with the decision value carried in the message.
		Person fj = userManageService.queryPersonById(bindInfo.getFjId());
	    Person mj = userManageService.queryPersonById(bindInfo.getMjId()); 
		PushBindBean pushBindBean = new PushBindBean(bean.getState() , fj.getName() , mj.getName());
		FjjgPushBean pushBean = new FjjgPushBean("0" , Util.toJsonStr(pushBindBean));
		//发送push消息
		fjjgPnPushService.push(bindInfo.getFjId() , FjjgPnPushService.PERSON_TYPE_FJ, pushBean);
	}
	


}
