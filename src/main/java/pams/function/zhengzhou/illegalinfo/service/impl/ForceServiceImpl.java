/*
 * Serves forced-measure records for listing, detail, approval and code translation. Each record is
 * keyed by its pzbh voucher number. Reads go either through a web-service row client on table
 * t_vio_force or through illegalInfoDrsService, chosen by isWS. Results are then decorated with
 * officer names from personService and dictionary names from codeService. Approval reloads the
 * record, requires state "0", diverts special vehicles found by fdbhDao.queryTscl to deletion plus
 * voucher retrieval, and otherwise uploads a column map to t_vio_force_write before setting state
 * "1". Rejection sets state "2" and retrieves the voucher, falling back to "0" when nothing is
 * retrieved.
 */
package pams.function.zhengzhou.illegalinfo.service.impl;

import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Response;
import com.xdja.pams.syms.entity.CommonCode;
import com.xdja.pams.syms.service.CommonCodeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pams.function.zhengzhou.common.dao.BaseDao;
import pams.function.zhengzhou.common.service.impl.BaseServiceImpl;
import pams.function.zhengzhou.illegalinfo.bean.ForceBean;
import pams.function.zhengzhou.illegalinfo.bean.ForceExtendBean;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.dao.ForceDao;
import pams.function.zhengzhou.illegalinfo.service.ForceService;
import pams.function.zhengzhou.illegalinfo.service.IllegalInfoDrsService;
import pams.function.zhengzhou.trafficpolice.dao.FdbhDao;
import pams.function.zhengzhou.util.BeanTranslateUtils;
import pams.function.zhengzhou.util.DataWebserviceClient;
import pams.function.zhengzhou.util.Tools;
import pams.function.zhengzhou.util.TranslateColumn;

import xdja.hxd.wsrpc.client.wsrpcClient_new;

@Service("forceService")
public class ForceServiceImpl extends BaseServiceImpl implements ForceService{
	
	private static final Logger log = LoggerFactory.getLogger(ForceServiceImpl.class);
	@Autowired
	private ForceDao forceDao;
	@Autowired
	private CommonCodeService codeService;
	@Autowired
	private FdbhDao fdbhDao;
	@Autowired
	private UserManageService personService;
	@Autowired
	private IllegalInfoDrsService illegalInfoDrsService;
	
	/**
	 * Picks the read source for queryListByBean and queryById: true sends them to
	 * queryWS/queryWSById, false to illegalInfoDrsService. It starts false and nothing in this
	 * class assigns it afterwards.
	 */
	private boolean isWS = false;
	
	
	@Override
	public BaseDao getDao() {
		// Hands forceDao to BaseServiceImpl so inherited generic operations run against it.
		return this.forceDao;
	}
	
	/**
	 * Doubles each single quote so a value stays inside a quoted SQL literal, e.g. AB'1 becomes
	 * AB''1. StringUtils.replace returns null for null input.
	 */
	private static String escapeSql(String value) {
		return StringUtils.replace(value, "'", "''");
	}
	
	
	
	@Override
	public List<ForceBean> queryListByBean(QueryBean queryBean, Page page) {
		// Expects date-only strings and widens them to whole days: the begin day gains " 00:00:00"
		// and the end day " 23:59:59". The caller's queryBean is changed in place, so a bean
		// passed twice gets the suffix twice.
		if(StringUtils.isNotBlank(queryBean.getBeginTime())){
			String beginTime=queryBean.getBeginTime() + " 00:00:00";
			queryBean.setBeginTime(beginTime);
		}
		if(StringUtils.isNotBlank(queryBean.getEndTime())){
			String endTime=queryBean.getEndTime() + " 23:59:59";
			queryBean.setEndTime(endTime);
		}
		if(isWS){
			return queryWS(queryBean, page);
		}
		
		// The DRS path hands back rows whose code fields still need display names, filled below.
		List<ForceBean>list=illegalInfoDrsService.queryForceList(queryBean, page);
		
		if(list!=null && !list.isEmpty()){
			// Officer codes are gathered so all names come from one queryPersonName call instead
			// of one call per row; repeated or null codes go into the array as they are.
			List<String> personCodes=new ArrayList<String>();
			for(ForceBean bean : list){
				personCodes.add(bean.getZqmj());
			}
			String[] codes=new String[personCodes.size()];
			Map<String,String> personCodeNameMap = personService.queryPersonName(personCodes.toArray(codes));
			// Both dictionaries are loaded once per call and reused for every row.
			Map<String, CommonCode> stateMap=codeService.getCodeMap("ILLEGAL_INFO_STATE");
			Map<String, CommonCode> hpzlMap=codeService.getCodeMap("hpzl");
			for(ForceBean bean : list){
				// A code with no name in the map leaves zqmjName null.
				bean.setZqmjName(personCodeNameMap.get(bean.getZqmj()));
				bean.setStateVal(Tools.getNameOfCode(stateMap, bean.getState()));
				bean.setHpzlVal(Tools.getNameOfCode(hpzlMap, bean.getHpzl()));
			}
		}
		return list;
	}
	
	/**
	 * Builds a where-condition string for the web-service client. It starts with " 1=1 " so every
	 * optional filter can begin with "and", and each filter is added only when its field is not
	 * blank.
	 */
	public List<ForceBean> queryWS(QueryBean queryBean, Page page) {
		StringBuilder selectSql=new StringBuilder(" 1=1 ");
		if(StringUtils.isNotBlank(queryBean.getHpzl())){
			selectSql.append("and c_hpzl='"+escapeSql(queryBean.getHpzl())+"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getHphm())){
			selectSql.append("and c_hphm='"+escapeSql(queryBean.getHphm())+"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getBeginTime())){
			selectSql.append("and d_wfsj>='"+escapeSql(queryBean.getBeginTime())+"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getEndTime())){
			selectSql.append("and d_wfsj<='"+escapeSql(queryBean.getEndTime())+"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getState())){
			selectSql.append("and c_zt='"+escapeSql(queryBean.getState())+"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getZqmj())){
			selectSql.append("and c_zqmj='"+escapeSql(queryBean.getZqmj()) +"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getClzl())){
			selectSql.append("and c_flag='"+escapeSql(queryBean.getClzl()) +"' ");
		}
		if(StringUtils.isNotBlank(queryBean.getControlDep())){
			// controlDep is a prefix match on c_pzbh: a value P becomes c_pzbh like 'P%'.
			selectSql.append("and c_pzbh like '"+escapeSql(queryBean.getControlDep()) +"%' ");
		}
		selectSql.append(" order by spzt asc,wfsj desc ");
		
		wsrpcClient_new wsc = DataWebserviceClient.getWC();
		wsc.setquerytable("t_vio_force");
		wsc.setquerycolumns("*");
		log.info("查询条件："+selectSql.toString());
		wsc.setquerycondition(selectSql.toString());
		
		// Row positions are 1-based: page 3 with rp 20 gives start (3-1)*20+1 = 41 and length 20,
		// i.e. rows 41 to 60.
		wsc.setrowstart((page.getPage() - 1) * page.getRp() + 1);
		wsc.setrowlen(page.getRp());
		String xml = "";
		List<ForceBean>dataList= new ArrayList<ForceBean>();
		int intTotal=0;
		// If the query fails, the method returns an empty list and sets the page total to 0.
		if(wsc.executeQuery()){
			log.debug("wsrpcclient" + " 返回的结果：" + wsc.getResultXML());
			xml = wsc.getResultXML();
			// The total comes from the count in the result XML rather than from the rows read, so
			// the pager sees the full match count across all pages.
			intTotal = Tools.getXMLCount(wsc.getResultXML());
			// The cursor is reset before the loop so next() starts at the first returned row.
			wsc.beforefirst();
			while(wsc.next()){
				ForceBean forceBean=new ForceBean();
				forceBean.setPzbh(wsc.getitemstring("c_pzbh"));
				forceBean.setHpzl(wsc.getitemstring("c_hpzl"));
				forceBean.setHphm(wsc.getitemstring("c_hphm"));
				forceBean.setWfsj(wsc.getitemstring("d_wfsj"));
				forceBean.setWfdz(wsc.getitemstring("c_wfdz"));
				forceBean.setZqmj(wsc.getitemstring("c_zqmj"));
				forceBean.setState(wsc.getitemstring("c_zt"));
				dataList.add(forceBean);
			}
		}
		page.setTotal(intTotal);
		return dataList;
	}

	@Override
	public ForceBean queryById(String id){
		ForceBean forceBean=null;
		// The id is decoded once here, so both read paths and later callers such as approvePass
		// see the decoded voucher number.
		id=Tools.decodeStr(id);
		if(isWS){
			forceBean = queryWSById(id);
		}else{
			forceBean = illegalInfoDrsService.queryForceById(id);
			// Only the DRS path fills hpzlVal; the web-service path leaves it unset.
			Map<String, CommonCode> hpzlMap=codeService.getCodeMap("hpzl");	

			if(forceBean!=null){
				forceBean.setHpzlVal(Tools.getNameOfCode(hpzlMap, forceBean.getHpzl()));
			}

		}
		// Officer name lookup is shared by both read paths and needs the record's zqmj.
		if(forceBean!=null){
			Map<String, String> personCodeNameMap = personService.queryPersonName(new String[]{forceBean.getZqmj()});
			forceBean.setZqmjName(personCodeNameMap.get(forceBean.getZqmj()));
		}
		return forceBean;
	}
	
	/**
	 * Loads one record by voucher number. It returns a new, empty ForceBean rather than null when
	 * no row matches, so a miss shows up as blank fields.
	 */
	public ForceBean queryWSById(String id){
		ForceBean force=new ForceBean();
		wsrpcClient_new wsc = DataWebserviceClient.getWC();
		wsc.setquerytable("t_vio_force");
		wsc.setquerycolumns("*");
		log.info("查询条件：c_pzbh='"+escapeSql(id)+"' ");
		wsc.setquerycondition("c_pzbh='"+escapeSql(id)+"' ");
		wsc.executeQuery();
		log.debug("wsrpcclient"+ " 返回的结果：" + wsc.getResultXML());
		if(wsc.getrownum() > 0){
			force.setHpzl(wsc.getitemstring("c_hpzl"));
			force.setHphm(wsc.getitemstring("c_hphm"));
			force.setClfl(wsc.getitemstring("c_clfl"));
			force.setJdcsyr(wsc.getitemstring("c_jdcsyr"));
			force.setZsxzqh(wsc.getitemstring("c_zsxzqh"));
			force.setZsxxdz(wsc.getitemstring("c_zsxxdz"));
			force.setSyxz(wsc.getitemstring("c_syxz"));
			force.setWfsj(wsc.getitemstring("d_wfsj"));
			force.setXzqh(wsc.getitemstring("c_xzqh"));
			force.setWfdd(wsc.getitemstring("c_wfdd"));
			force.setLddm(wsc.getitemstring("c_lddm"));
			force.setDdms(wsc.getitemstring("c_ddms"));
			force.setWfdz(wsc.getitemstring("c_wfdz"));
			
			String wfxw1 = wsc.getitemrealstring("c_wfxw1");
			String wfxw2 = wsc.getitemrealstring("c_wfxw2");
			String wfxw3 = wsc.getitemrealstring("c_wfxw3");
			String wfxw4 = wsc.getitemrealstring("c_wfxw4");
			String wfxw5 = wsc.getitemrealstring("c_wfxw5");
			String wfxwnr1 = wsc.getitemstring("c_wfxw1");
			String wfxwnr2 = wsc.getitemstring("c_wfxw2");
			String wfxwnr3 = wsc.getitemstring("c_wfxw3");
			String wfxwnr4 = wsc.getitemstring("c_wfxw4");
			String wfxwnr5 = wsc.getitemstring("c_wfxw5");
			String wfxw = "";
			String wfxwnr = "";
			if(StringUtils.isNotBlank(wfxw1)){
				wfxw += " " + wfxw1;
				wfxwnr += " " + wfxwnr1;
			}
			if(StringUtils.isNotBlank(wfxw2)){
				wfxw += " " + wfxw2;
				wfxwnr += " " + wfxwnr2;
			}
			if(StringUtils.isNotBlank(wfxw3)){
				wfxw += " " + wfxw3;
				wfxwnr += " " + wfxwnr3;
			}
			if(StringUtils.isNotBlank(wfxw4)){
				wfxw += " " + wfxw4;
				wfxwnr += " " + wfxwnr4;
			}
			if(StringUtils.isNotBlank(wfxw5)){
				wfxw += " " + wfxw5;
				wfxwnr += " " + wfxwnr5;
			}
			// wfdm and wfnr both come from c_wfxw, read once with getitemrealstring and once with
			// getitemstring.
			force.setWfdm(wsc.getitemrealstring("c_wfxw"));
			force.setWfnr(wsc.getitemstring("c_wfxw"));
			force.setZqmj(wsc.getitemstring("c_zqmj"));
			force.setState(wsc.getitemstring("c_zt"));
			force.setPzbh(wsc.getitemstring("c_pzbh"));
			force.setSgdj(wsc.getitemstring("c_sgdj"));
			force.setJsjqbj(wsc.getitemstring("c_jsjqbj"));
			force.setBz(wsc.getitemstring("c_bz"));
			// c_jszh fills both zjhm here and jszh further down.
			force.setZjhm(wsc.getitemstring("c_jszh"));
			force.setDabh(wsc.getitemstring("c_dabh"));
			force.setQzcslx(wsc.getitemstring("c_qzcslx"));
			force.setDsryy(wsc.getitemstring("c_dsryy"));
			force.setDsr(wsc.getitemstring("c_dsr"));
			force.setMjyj(wsc.getitemstring("c_mjyj"));
			force.setWslb(wsc.getitemstring("c_wslb"));
			force.setRyfl(wsc.getitemstring("c_ryfl"));
			force.setJszh(wsc.getitemstring("c_jszh"));
			force.setZjcx(wsc.getitemstring("c_zjcx"));
			force.setJtfs(wsc.getitemstring("c_jtfs"));
			force.setXzqh(wsc.getitemstring("c_xzqh"));
			force.setWfxw1(wfxw1);
			force.setFxjg(wsc.getitemstring("c_fxjg"));
			String fzjg=wsc.getitemstring("c_fzjg");
			if(StringUtils.isBlank(fzjg)){
				// With no c_fzjg, the first two characters of the plate number take its place.
				fzjg=StringUtils.left(wsc.getitemstring("c_hphm"), 2);
			}
			force.setFzjg(fzjg);
			// Collects the non-blank values of c_wfxw1 to c_wfxw5 in slot order, skipping blank
			// slots, so the list holds 0 to 5 entries.
			List<String> wfxwList=new ArrayList<String>();
			for(int i=1;i<=5;i++){
				if(StringUtils.isNotBlank(wsc.getitemstring("c_wfxw"+i))){
					wfxwList.add(wsc.getitemstring("c_wfxw"+i));
				}
			}
			force.setWfxwList(wfxwList);
		}
		return force;
	}

	@Override
	public Response approvePass(ForceBean forceBean) {
		// Only pzbh is taken from the incoming bean; every uploaded value comes from the record
		// reloaded below.
		String id = forceBean.getPzbh();
		log.debug("ID是： "+id);
		
		forceBean = queryById(id);
		if(forceBean == null){
			log.error("根据强制措施凭证编号:" + id + "在中间库找不到罚单信息");
			return Response.failData(null);
		}
		
		// Only state "0" may be approved; once a record has been set to "1", approving it again
		// fails here.
		if(!"0".equals(forceBean.getState())){
			log.error("根据强制措施凭证编号:" + id + "在中间库找到的罚单状态不是未审批！");
			return Response.failData(null);
		}
		
		// tscl returns true for a normal vehicle. For a special vehicle it has already deleted the
		// record and retrieved its voucher before returning false.
		boolean isTSFD = tscl(forceBean);
		log.debug("isTSFD="+isTSFD);
		if(!isTSFD){
			log.error("根据强制措施凭证编号:" + id + "是特殊车辆的罚单");
			return Response.failData(null);
		}
		
		Map<String,String> forceMap=buildForceMap(forceBean);
		// The state change runs only after a successful upload. If the upload succeeds but the
		// state change fails, the caller still receives a failure.
		boolean isSucc=illegalInfoDrsService.uploadSixInOne(forceMap,"t_vio_force_write");
		log.debug("isSucc="+isSucc);
		if(isSucc){
			//修改强制措施中间库的状态
			if(illegalInfoDrsService.changeForceState(id,"1")){
				return Response.successData(null);
			}
			return Response.failData(null);
		}
		return Response.failData(null);
	}
	
	/**
	 * 检查是否为特殊车辆，是则进特殊车辆处理
	 * @return 正常车辆返回true，特殊车辆返回false
	 */
	private boolean tscl(ForceBean forceBean) {
		log.debug("进入tscl方法");
		log.debug("pzbh=： "+forceBean.getPzbh());
		String hphm = forceBean.getHphm();
		String hpzl = forceBean.getHpzl();
		//特殊车辆
		int num = fdbhDao.queryTscl(hphm, hpzl);
		log.debug("num=： "+num);
		// A count of 0 means normal. Any other count, including several matching rows, sends the
		// record to cltscl.
		if(num == 0){
			//说明是正常车辆，可以继续下一步流程
			return true;
		} else {
			//说明是特殊车辆
			cltscl(forceBean.getPzbh());
			return false;
		}
	}

	
	/**
	 * 构建强制措施中间库的存储map
	 * @param forceBean
	 * @return
	 */
	private Map<String, String> buildForceMap(ForceBean forceBean) {
		// Keys are write-table column names and values are the bean's getter results, null
		// included, which HashMap accepts. Where a key is put again further down, it receives the
		// same getter's value.
		log.debug("进入buildForceMap方法");
		Map<String, String> map=new HashMap<String, String>();
		
		/**
		 * 凭证编号
		 */
		map.put("c_pzbh", forceBean.getPzbh());
		
		map.put("c_wslb", forceBean.getWslb());
		map.put("c_qzcslx", forceBean.getQzcslx());
		map.put("c_ryfl", forceBean.getRyfl());
		map.put("c_jszh", forceBean.getJszh());
		map.put("c_dabh", forceBean.getDabh());
		map.put("c_fzjg", forceBean.getFzjg());
		map.put("c_zjcx", forceBean.getZjcx());
		map.put("c_clfl", forceBean.getClfl());
		map.put("c_hpzl", forceBean.getHpzl());
		map.put("c_hphm", forceBean.getHphm());
		map.put("c_jtfs", forceBean.getJtfs());
		map.put("d_wfsj", forceBean.getWfsj());
		map.put("c_xzqh", forceBean.getXzqh());
		map.put("c_wfdd", forceBean.getWfdd());
		map.put("c_ddms", forceBean.getDdms());
		map.put("c_lddm", forceBean.getLddm());
		map.put("c_wfdz", forceBean.getWfdz());
		// Only the first violation slot, wfxw1, is carried into the map.
		map.put("c_wfxw1", forceBean.getWfxw1());
		map.put("c_fxjg", forceBean.getFxjg());
		map.put("c_zqmj", forceBean.getZqmj());
		map.put("c_jsjqbj", forceBean.getJsjqbj());
		map.put("c_sgdj", forceBean.getSgdj());
		map.put("c_mjyj", forceBean.getMjyj());
		map.put("c_dsr", forceBean.getDsr());
		map.put("c_dsryy", forceBean.getDsryy());
		map.put("c_bz", forceBean.getBz());
		map.put("c_clpp", forceBean.getClpp());
		map.put("c_csys", forceBean.getCsys());
		map.put("c_jdcsyr", forceBean.getJdcsyr());
		map.put("c_zsxxdz", forceBean.getZsxxdz());
		map.put("c_zsxzqh", forceBean.getZsxzqh());
		map.put("c_clsbdh", forceBean.getClsbdh());
		map.put("c_fdjh", forceBean.getFdjh());
		map.put("c_syxz", forceBean.getSyxz());
		map.put("c_xzqh", forceBean.getXzqh());
		map.put("c_jsjqbj", forceBean.getJsjqbj());
		map.put("c_sgdj", forceBean.getSgdj());
		return map;
	}

	/**
	 * Builds the insert straight from the web-service row instead of a ForceBean. It returns false
	 * when no row has this pzbh with c_zt '0'. It returns cltscl's result for a special vehicle,
	 * and otherwise returns whether executeUpdate accepted the insert. Any exception leads to
	 * false.
	 */
	public boolean uploadInfo(String id){
		try {
			wsrpcClient_new wsc = DataWebserviceClient.getWC();
			wsc.setquerytable("t_vio_force");
			wsc.setquerycolumns("*");
			log.debug("查询条件：c_pzbh='"+escapeSql(id)+"' and c_zt='"+"0"+"'");
			wsc.setquerycondition("c_pzbh='"+escapeSql(id)+"' and c_zt='"+"0"+"'");
			wsc.executeQuery();
			log.debug("wsrpcclient"+ " 返回的结果：" + wsc.getResultXML());
			String xml="";
			if(wsc.getrownum() <= 0){
				return false;
			}
			/**
			 * 查询特殊车辆表，看是否有锁定车辆记录，若有则直接进特殊车辆处理
			 */
			String hphm = wsc.getitemstring("c_hphm");
			// Here hpzl is read with getitemrealstring, while queryWSById fills the bean's hpzl
			// with getitemstring.
			String hpzl = wsc.getitemrealstring("c_hpzl");
			int num = fdbhDao.queryTscl(hphm, hpzl);
			if(num > 0){
				//说明是特殊车辆
				return cltscl(id);
			}
			// The envelope header values are sent exactly as written. Table, IsMain and Operate
			// tell the receiver to insert one row into t_vio_force_write.
			xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
					"<Root>"+
					"<Version>20071115</Version>"+
					"<ReqType>wzlrfxc</ReqType>"+
					"<SessionID>3000009066</SessionID>"+
					"<TransactionType>1</TransactionType>"+
					"<Tables>"+
					"<Table>"+
					"<Name>t_vio_force_write</Name>"+
					"<IsMain>1</IsMain>"+
					"<Row>"+
					"<Operate>insert</Operate>"+
					"<Data>";
					// Each element copies the matching column of the queried row, reading some
					// columns with getitemrealstring and others with getitemstring. All five
					// violation slots are written, and d_wfsj carries a date type and format
					// attribute.
					xml+=	"<c_pzbh>"+wsc.getitemstring("c_pzbh")+"</c_pzbh>"+
							"<c_wslb>"+wsc.getitemrealstring("c_wslb")+"</c_wslb>"+
							"<c_qzcslx>"+wsc.getitemrealstring("c_qzcslx")+"</c_qzcslx>"+
							"<c_ryfl>"+wsc.getitemrealstring("c_ryfl")+"</c_ryfl>"+
							"<c_jszh>"+wsc.getitemstring("c_jszh")+"</c_jszh>"+
							"<c_dabh>"+wsc.getitemstring("c_dabh")+"</c_dabh>"+
							"<c_fzjg>"+wsc.getitemstring("c_fzjg")+"</c_fzjg>"+
							"<c_zjcx>"+wsc.getitemrealstring("c_zjcx")+"</c_zjcx>"+
							"<c_dsr>"+wsc.getitemstring("c_dsr")+"</c_dsr>"+
							"<c_clfl>"+wsc.getitemrealstring("c_clfl")+"</c_clfl>"+
							"<c_hpzl>"+wsc.getitemrealstring("c_hpzl")+"</c_hpzl>"+
							"<c_hphm>"+wsc.getitemstring("c_hphm")+"</c_hphm>"+
							"<c_jtfs>"+wsc.getitemrealstring("c_jtfs")+"</c_jtfs>"+
							"<d_wfsj Type=\"date\" Format=\"yyyy-MM-dd HH:mm\">"+wsc.getitemstring("d_wfsj")+"</d_wfsj>"+
							"<c_xzqh>"+wsc.getitemrealstring("c_xzqh")+"</c_xzqh>"+
							"<c_wfdd>"+wsc.getitemstring("c_wfdd")+"</c_wfdd>"+
							"<c_lddm>"+wsc.getitemstring("c_lddm")+"</c_lddm>"+
							"<c_ddms>"+wsc.getitemstring("c_ddms")+"</c_ddms>"+
							"<c_wfdz>"+wsc.getitemstring("c_wfdz")+"</c_wfdz>"+
							"<c_wfxw1>"+wsc.getitemrealstring("c_wfxw1")+"</c_wfxw1>"+
							"<c_wfxw2>"+wsc.getitemrealstring("c_wfxw2")+"</c_wfxw2>"+
							"<c_wfxw3>"+wsc.getitemrealstring("c_wfxw3")+"</c_wfxw3>"+
							"<c_wfxw4>"+wsc.getitemrealstring("c_wfxw4")+"</c_wfxw4>"+
							"<c_wfxw5>"+wsc.getitemrealstring("c_wfxw5")+"</c_wfxw5>"+
							"<c_zqmj>"+wsc.getitemstring("c_zqmj")+"</c_zqmj>"+
							"<c_fxjg>"+wsc.getitemstring("c_fxjg")+"</c_fxjg>"+
							"<c_jsjqbj>"+wsc.getitemrealstring("c_jsjqbj") +"</c_jsjqbj>"+
							"<c_sgdj>"+wsc.getitemstring("c_sgdj")+"</c_sgdj>"+
							"<c_sjxm>"+wsc.getitemstring("c_sjxm")+"</c_sjxm>"+
							"<c_sjwpmc>"+wsc.getitemstring("c_sjwpmc")+"</c_sjwpmc>"+
							"<c_sjwpcfd>"+wsc.getitemstring("c_sjwpcfd")+"</c_sjwpcfd>"+
							"<c_dh>"+wsc.getitemstring("c_dh")+"</c_dh>"+
							"<c_mjyj>"+wsc.getitemstring("c_mjyj")+"</c_mjyj>"+
							"<c_dsryy>"+wsc.getitemstring("c_dsryy")+"</c_dsryy>"+
							"<c_bz>"+wsc.getitemstring("c_bz")+"</c_bz>"+
							"<c_klwpcfd>"+wsc.getitemstring("c_klwpcfd")+"</c_klwpcfd>";
							

					// A second block adds the vehicle and owner columns to the same Data element.
					xml+=	"<c_clpp>"+wsc.getitemstring("c_clpp")+"</c_clpp>"+
							"<c_csys>"+wsc.getitemrealstring("c_csys")+"</c_csys>"+
							"<c_jdcsyr>"+wsc.getitemstring("c_jdcsyr")+"</c_jdcsyr>"+
							"<c_dh>"+wsc.getitemstring("c_dh")+"</c_dh>"+
							"<c_zsxxdz>"+wsc.getitemstring("c_zsxxdz")+"</c_zsxxdz>"+
							"<c_zsxzqh>"+wsc.getitemrealstring("c_zsxzqh")+"</c_zsxzqh>"+
							"<c_clsbdh>"+wsc.getitemstring("c_clsbdh")+"</c_clsbdh>"+
							"<c_fdjh>"+wsc.getitemstring("c_fdjh")+"</c_fdjh>"+
							"<c_syxz>"+wsc.getitemrealstring("c_syxz")+"</c_syxz>";
			xml+="</Data>"+
					"</Row>"+
					"</Table>"+
					"</Tables>"+
					"</Root>";
			log.debug("合成的xml是"+xml);
			// On rejection the client's error text is logged and the method falls through to
			// return false.
			if(wsc.executeUpdate(xml)) {
				return true;
			}else{
				log.info(wsc.getError());
			}
		} catch (Exception e) {
			// Any exception is logged and the method returns false.
			log.error(e.getMessage(), e);
		}
		return false;
	}
	
	/**
	 * Sends an update that sets only c_zt on the t_vio_force row matching the voucher. The
	 * voucher's quotes are doubled inside the CDATA condition, e.g. AB'1 gives c_pzbh='AB''1'.
	 */
	public boolean changeState(String infoId,String newState) {
		//调用webservice更新记录的状态
		wsrpcClient_new wsc = DataWebserviceClient.getWC();		
		String xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
				"<Root>"+
				"<Version>20071115</Version>"+
				"<ReqType>wzlrfxc</ReqType>"+
				"<SessionID>3000009066</SessionID>"+
				"<TransactionType>1</TransactionType>"+
				"<Tables>"+
				"<Table>"+
				"<Name>t_vio_force</Name>"+
				"<IsMain>1</IsMain>"+
				"<Row>"+
				"<Operate>update</Operate>"+
				"<Data>";
		xml +="<c_zt>"+newState+"</c_zt>";
		xml+="</Data>"+
				"<Condition><![CDATA[c_pzbh='"+escapeSql(infoId)+"']]></Condition>"+
				"</Row>"+
				"</Table>"+
				"</Tables>"+
				"</Root>";
		
		if(wsc.executeUpdate(xml)){
			return true;
		}else{
			wsc.getError();
			log.info(wsc.getError());
		}
		return false;
	}


	/**
	 * 特殊车辆处理：删除强制措施记录并回收凭证编号
	 */
	public boolean cltscl(String id) {
		//删除原先的强制措施记录
		if(illegalInfoDrsService.deleteForce(id)){
			//回收凭证编号
			fdbhDao.retrieveFDBH(id);
			// Returns true once deleteForce succeeds, whatever retrieveFDBH reports. A failed
			// delete skips the retrieval and returns false.
			return true;
		}
		return false;
	}
	
	public boolean delete(String infoId){
		// Uses the same envelope as changeState with Operate delete, an empty Data element and
		// only the voucher condition.
		wsrpcClient_new wsc = DataWebserviceClient.getWC();
		
		String xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
				"<Root>"+
				"<Version>20071115</Version>"+
				"<ReqType>wzlrfxc</ReqType>"+
				"<SessionID>3000009066</SessionID>"+
				"<TransactionType>1</TransactionType>"+
				"<Tables>"+
				"<Table>"+
				"<Name>t_vio_force</Name>"+
				"<IsMain>1</IsMain>"+
				"<Row>"+
				"<Operate>delete</Operate>"+
				"<Data>";
		xml+="</Data>"+
				"<Condition><![CDATA[c_pzbh='"+escapeSql(infoId)+"']]></Condition>"+
				"</Row>"+
				"</Table>"+
				"</Tables>"+
				"</Root>";
		
		if(wsc.executeUpdate(xml)){
			return true;
		}else{
			wsc.getError();
			log.info(wsc.getError());
		}
		return false;
	}


	@Override
	public Response approveNotPass(ForceBean forceBean) {
		// Acts on the pzbh alone, without reloading the record or checking its current state.
		String id = forceBean.getPzbh();
		log.info("id="+id);
		// The state is changed first so that a failed voucher retrieval can be undone by writing
		// "0" back.
		if (illegalInfoDrsService.changeForceState(id,"2")){
			//回收凭证编号；没有记录受影响时恢复原状态并返回失败
			if (fdbhDao.retrieveFDBH(id)<1){
				illegalInfoDrsService.changeForceState(id,"0");
				return Response.failData(null);
			}
			return Response.successData(null);
		}
		return Response.failData(null);
	}




	@Override
	public ForceExtendBean translateForceBean(ForceBean forceBean){
		// Copies the same-named properties and sets wfxwList explicitly. It then fills each
		// annotated translation target with a dictionary name, or the raw value when no name
		// exists.
		ForceExtendBean forceExtendBean=new ForceExtendBean();
		//将源bean的同名属性进行拷贝到extenBean中
		BeanUtils.copyProperties(forceBean, forceExtendBean);
		forceExtendBean.setWfxwList(forceBean.getWfxwList());
		//获取待转化的属性数组
		Field[] fields = ForceExtendBean.class.getDeclaredFields();
		for(Field field:fields){
			//获取字段上的注解
			if(field.getAnnotation(TranslateColumn.class)==null)continue;
			//判断注解中是否翻译，如若没翻译直接跳过
			if(!BeanTranslateUtils.getTranslateColumnIstranslate(field))continue;
			//获取待转化的字段属性值
			Object object = BeanTranslateUtils.getter(forceExtendBean, field.getName());
			// A null value is skipped and leaves its target property as copied.
			if (object==null) continue;			//值为空直接跳过
			String value = String.valueOf(object);
			//获取注解字段名，从而得到参数字典表的名字
			String dictName = BeanTranslateUtils.getTranslateColumnDictName(field);
			Map<String, CommonCode> dictMap =null ;
			//获得字典表的map数据
			dictMap = codeService.getCodeMap(dictName);
			String translateValue = Tools.getNameOfCode(dictMap,value);
			// If value v has entry name n in the dictionary, the target gets n; if there is no
			// entry or the name is blank, the target gets v itself.
			translateValue = StringUtils.isBlank(translateValue)?value:translateValue;
			//反射把转化后的值存入注解指定的属性
			String translateColumn = BeanTranslateUtils.getTranslateColumnName(field);
			// The value written is always a String, while the type passed is the source field's
			// declared type.
			BeanTranslateUtils.setter(forceExtendBean, translateColumn,translateValue,field.getType());
		}
		return forceExtendBean;
	}

	
}
