/*
 * Manages which auxiliaries are bound to which police officer. getMjBindList pages officers and
 * counts each one's bound auxiliaries; getFjBindList builds native count and select SQL with
 * positional parameters over persons left-joined to binding rows; getPersonsJsonByCodeOrName feeds
 * a name-or-code search. assign compares an officer's full set of auxiliaries with the submitted
 * list, deleting dropped bindings together with their module power, bind requests and input
 * requests, and adding new ones only if no other officer holds them. unBind resets a binding to
 * state "0" and clears the auxiliary's input requests and the Bklx and Kkbh rows keyed by the
 * auxiliary's code.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import com.xdja.pams.bims.bean.QueryPersonBean;
import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.bims.util.BimsUtil;
import com.xdja.pams.common.util.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.bean.FjBindInfoBean;
import pams.function.zhengzhou.fjjg.bean.MjBindInfoBean;
import pams.function.zhengzhou.fjjg.dao.BindApplyDao;
import pams.function.zhengzhou.fjjg.dao.BindInfoDao;
import pams.function.zhengzhou.fjjg.dao.BklxDao;
import pams.function.zhengzhou.fjjg.dao.KkbhDao;
import pams.function.zhengzhou.fjjg.dao.ModulePowerDao;
import pams.function.zhengzhou.fjjg.dao.impl.InputApplyDaoImpl;
import pams.function.zhengzhou.fjjg.entity.BindInfo;
import pams.function.zhengzhou.fjjg.service.BindInfoService;
import pams.function.zhengzhou.fjjg.service.ModulePowerService;

@Service
public class BindInfoServiceImpl implements BindInfoService {
	
	@Autowired
	private UserManageService userManageService ;
	
	@Autowired
	private BindApplyDao bindApplyDao ;
	
	@Autowired
	private InputApplyDaoImpl inputApplyDao ;
	
	@Autowired
	private BindInfoDao bindInfoDao;
	
	@Autowired
	private ModulePowerDao modulePowerDao;
	
	@Autowired
	private ModulePowerService modulePowerService;

	@Autowired
	private BklxDao bklxDao ;
	
	@Autowired
	private KkbhDao kkbhDao ;

	@Override
	public List<MjBindInfoBean> getMjBindList(MjBindInfoBean bean, String controlDepIds,
			String controlPolices, Page page) throws Exception {
		
		List<MjBindInfoBean> result = new ArrayList<MjBindInfoBean>() ;
		QueryPersonBean personBean = new QueryPersonBean() ;
		// Shared query fields are copied, then the officer code and name are mapped onto the
		// generic person fields, and person type "1" limits the list to officers.
		BeanUtils.copyProperties(bean, personBean);
		personBean.setCode(bean.getMjCode());
		personBean.setName(bean.getMjName());
		personBean.setPersonType("1");
		List<QueryPersonBean> personBeanList = userManageService.queryPersonList2(personBean, controlDepIds, controlPolices, page) ;
		MjBindInfoBean mjBindInfoBean = null ;
		// One query bean is reused; only its officer id changes on each pass, so each count covers
		// that officer alone.
		BindInfoBean bindInfo = new BindInfoBean() ;
		
		for(QueryPersonBean person : personBeanList) {
			mjBindInfoBean = new MjBindInfoBean() ;
			mjBindInfoBean.setMjId(person.getId());
			mjBindInfoBean.setMjName(person.getName());
			mjBindInfoBean.setMjDepName(person.getDepName());
			mjBindInfoBean.setMjCode(person.getCode());
			mjBindInfoBean.setMjMobile(person.getMobile());
			bindInfo.setMjId(person.getId());
			// One count query runs for each officer on the page.
			mjBindInfoBean.setFjNum(bindInfoDao.queryBindInfoCount(bindInfo));
			result.add(mjBindInfoBean) ;
		}
		
		return result;
	}


	@Override
	public List<FjBindInfoBean> getFjBindList(FjBindInfoBean queryBean, String controlDepIds , String controlPolices, Page page)
			throws Exception {
		// The count and select statements get the same joins and the same whereSql appended, so
		// the total and the page agree; fjId, mjId and state are read back under the keys FJID,
		// MJID and STATE.
		StringBuilder selectSql = new StringBuilder("select p1.id as fjId,p2.id as mjId,b.state from t_person p1 left join t_fjjg_bind_info b on p1.id=b.fj_id left join t_person p2 on p2.id=b.mj_id where p1.flag='0' and p2.flag='0' ");
		StringBuilder countSql = new StringBuilder("select count(p1.id) from t_person p1 left join t_fjjg_bind_info b on p1.id=b.fj_id left join t_person p2 on p2.id=b.mj_id where p1.flag='0' and p2.flag='0' ");
		StringBuilder whereSql = new StringBuilder("");
		ArrayList<String> paramList = new ArrayList<String>();

		// 查询条件
		whereSql.append("and p1.PERSON_TYPE = ? " ) ;
		// Person type "2" limits p1 to auxiliaries; each condition appends its SQL text and its
		// parameter together, so the ? placeholders and paramList stay in the same order.
		paramList.add("2") ;

	
		if (StringUtils.hasText(queryBean.getMjCode())) {
			whereSql.append("and p2.code like ? ");
			// Code and name filters are substring matches: input "12" is bound as "%12%".
			paramList.add("%" + queryBean.getMjCode() + "%");
		}
		
		if (StringUtils.hasText(queryBean.getFjCode())) {
			whereSql.append("and p1.code like ? ");
			paramList.add("%" + queryBean.getFjCode() + "%");
		}
		
		if (StringUtils.hasText(queryBean.getMjName())) {
			whereSql.append("and p2.name like ? ");
			paramList.add("%" + queryBean.getMjName() + "%");
		}
		
		if (StringUtils.hasText(queryBean.getFjName())) {
			whereSql.append("and p1.name like ? ");
			paramList.add("%" + queryBean.getFjName() + "%");
		}
		
		// State, unlike code and name, is matched exactly.
		if (StringUtils.hasText(queryBean.getState())) {
			whereSql.append(" and b.state = ? ");
			paramList.add(queryBean.getState());
		}
		
		
		// An isContain value containing "true" includes the child departments of the chosen
		// department; otherwise the chosen department is matched exactly. Without a chosen
		// department, both branches fall back to the departments derived from controlDepIds.
		if (queryBean.getIsContain() != null && queryBean.getIsContain().contains("true")) {
			if (StringUtils.hasText(queryBean.getDepId())) {
				whereSql.append("and p1.dep_Id in (" + BimsUtil.getChildDepsSql() + ")");
				// The department id is added as the next parameter, for the fragment returned by
				// getChildDepsSql().
				paramList.add(queryBean.getDepId());
			} else {
				whereSql.append("and p1.dep_Id in (" + BimsUtil.getChildDepsSql(controlDepIds) + ") ");
			}
		} else {
			if (StringUtils.hasText(queryBean.getDepId())) {
				whereSql.append("and p1.dep_Id = ? ");
				paramList.add(queryBean.getDepId());
			} else {
				whereSql.append("and p1.dep_Id in (" + BimsUtil.getChildDepsSql(controlDepIds)
						+ ") ");
			}
		}
		
		// The value "all" lifts the police restriction; any other value is turned into an IN list.
		if(!"all".equals(controlPolices)) {
			whereSql.append("and p1.police in (" + BimsUtil.getControlPoliceSql(controlPolices) + ") ");
		}
		
		// The parameters are passed as an array in the order they were appended, matching the
		// placeholders in both statements.
		List<Map> list = bindInfoDao.queryNativeByPage(countSql.append(whereSql).toString(), selectSql.append(whereSql).toString(), paramList.toArray(), page);
		return bindInfo2FjBindInfo(list);
	}
	
	/**
	 * Converts raw rows to beans. Concatenation with "" turns a null column into the text "null".
	 * The officer's fields are filled only when the lookup finds a person.
	 */
	private List<FjBindInfoBean> bindInfo2FjBindInfo (List<Map> list) {
		List<FjBindInfoBean> result = new ArrayList<FjBindInfoBean>();
		if(CollectionUtils.isEmpty(list)) {
			return result ;
		}
		
		FjBindInfoBean bean = null ;
		for(Map map : list) {
			bean = new FjBindInfoBean() ;
			bean.setState(map.get("STATE") + "");
			Person fj = userManageService.queryPersonById(map.get("FJID")+"") ;
			Person mj = userManageService.queryPersonById(map.get("MJID")+"") ;
			if (mj != null) {
				bean.setMjName(mj.getName());
				bean.setMjDepName(mj.getDepartment().getName());
			}
			bean.setFjName(fj.getName());
			bean.setFjDepName(fj.getDepartment().getName());
			bean.setFjCode(fj.getCode());
			bean.setFjMobile(fj.getMobile());
			result.add(bean) ;
		}
		return result ;
	}


	@Override
	public List<BindInfo> getAllFjList(String mjId) throws Exception {
		// Returns every binding row for the officer, whatever its state.
		BindInfoBean bindInfo = new BindInfoBean() ;
		bindInfo.setMjId(mjId);
		return bindInfoDao.query(bindInfo, null);
		
	}


	@Override
    @Transactional(rollbackFor = Exception.class)
	public void assign(String mjId, String fjIds) throws Exception {
		
		BindInfoBean bean = new BindInfoBean() ;
		bean.setMjId(mjId);
		List<BindInfo> list = bindInfoDao.query(bean, null) ;
		// Ids currently bound to this officer, read before any change.
		List<String> oldFjIdList = getIdList(list) ;
		String [] fjIdArray = {} ;
		List<String> newFjIdList  ;
		// fjIds is expected wrapped in one character on each side, such as "[a,b]" giving
		// ["a","b"]; a string of length 2 or less, such as "[]", yields no ids.
		if(StringUtils.hasText(fjIds)&&fjIds.length()>2){
            fjIds = fjIds.substring(1,fjIds.length()-1);
            // Ids are split on commas without trimming, so "[a, b]" yields "a" and " b".
            fjIdArray = fjIds.split(",");
        }
		// Arrays.asList gives a fixed-size list; it is only copied below and never changed.
		newFjIdList = Arrays.asList(fjIdArray) ;
		
		// 取消分派的
		List<String> removeAssignList = new ArrayList<String>(oldFjIdList) ;
		// Old minus new: old [a,b] and new [b,c] leave [a] to unbind.
		removeAssignList.removeAll(newFjIdList) ;
		if(!CollectionUtils.isEmpty(removeAssignList)){
			// Deletes these bindings and, for the same auxiliaries, their module power, bind
			// requests and input requests.
			bindInfoDao.remove(mjId, removeAssignList) ;
			modulePowerDao.removeAll(removeAssignList);
			// 删除对应的申请单
			bindApplyDao.removeAll(removeAssignList);
			inputApplyDao.removeAll(removeAssignList);
		}
		
		List<String> addAssignList = new ArrayList<String>(newFjIdList) ;
		// New minus old: the same example leaves [c] to add.
		addAssignList.removeAll(oldFjIdList);
		if(!CollectionUtils.isEmpty(addAssignList)) {
			BindInfoBean queryBean = new BindInfoBean() ;
			for(String id : addAssignList) {
				queryBean.setFjId(id);
				// The query bean has only the auxiliary id set. Any row found belongs to another
				// officer, because this officer's ids were removed from the list. The exception
				// also rolls back the removals above.
				if(bindInfoDao.query(queryBean, null).size()>0){
					Person p = userManageService.queryPersonById(id);
					throw new Exception("辅警:"  + p.getCode() + "已经被其他民警管辖") ;
				}
			}
			//添加关联绑定信息
			bindInfoDao.add(mjId, addAssignList);
			//初始化菜单权限
			modulePowerService.initModulePower(addAssignList);
		}
		
	}
	
	/**
	 * Collects auxiliary ids from binding rows in order, keeping duplicates; a null or empty list
	 * gives an empty result.
	 */
	private static List<String> getIdList(List<BindInfo> list) throws Exception {
		List<String> result = new ArrayList<String>() ;
		if(!CollectionUtils.isEmpty(list)) {
			for(BindInfo info : list) {
				result.add(info.getFjId());
			}
		}
		return result ;
	}


	@Override
	public List<Map<String, Object>> getPersonsJsonByCodeOrName(String q,
			String limit, String controlDepsIds, String controlPolices) throws Exception {
		// Always the first page, with limit as its size.
		Page page = new Page("1", limit);
		QueryPersonBean queryBean = new QueryPersonBean();
		queryBean.setNameOrCode(q);
		queryBean.setPersonType("2");	// 人员类型.1:民警和用户,2:辅警
		List<Person> personList = userManageService.queryPersonList(queryBean, controlDepsIds, controlPolices, page);
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		for (Person person : personList) {
			Map<String, Object> item = new HashMap<String, Object>();
			// Each map carries only the keys text and personId.
			item.put("text", person.getName());
			item.put("personId", person.getId());
			mapList.add(item);
		}
		return mapList;
	}


	@Override
	@Transactional(rollbackFor = Exception.class)
	public void unBind(BindInfoBean bean) throws Exception {
		
		// The incoming bean is the filter and must match exactly one binding row.
		List<BindInfo> list = bindInfoDao.query(bean, null) ;
		if(CollectionUtils.isEmpty(list) || list.size() != 1) {
			throw new Exception("数据异常") ;
		}
        BindInfo info = list.get(0);
        // 未申请
        info.setState("0");
        // The binding row is kept; only its state is reset.
        bindInfoDao.update(info);
        
        // 删除该辅警的录入申请
        List<String> fjId = new ArrayList<String>() ;
        fjId.add(bean.getFjId());
        // Removes the input requests of this one auxiliary.
        inputApplyDao.removeAll(fjId);
		// 清除保留类型、卡口布控
		Person fj = userManageService.queryPersonById(bean.getFjId());
		// Bklx and Kkbh rows are keyed by the auxiliary's code, not id, so the person is looked up
		// first.
		bklxDao.remove(fj.getCode());
		kkbhDao.remove(fj.getCode());
		
		
	}



	

}
