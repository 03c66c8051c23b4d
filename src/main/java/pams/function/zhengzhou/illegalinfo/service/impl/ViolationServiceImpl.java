/*
 * Serves traffic violation tickets for listing, detail view, approval and rejection. Reads go to
 * the big-data platform service by default, or, when isWS is set, to a web-service RPC client that
 * queries table t_vio_violation. List and detail results are enriched with dictionary names from
 * CommonCodeService and officer names from UserManageService. Approval reloads the ticket through
 * queryById, requires state "0", checks FdbhDao's special-handling count for the plate, then
 * uploads a column map and sets state "1"; rejection sets state "2" and reclaims the ticket
 * number. The RPC condition strings and XML envelopes escape quoted values with quoteLiteral.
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
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationExtendBean;
import pams.function.zhengzhou.illegalinfo.dao.ViolationDao;
import pams.function.zhengzhou.illegalinfo.service.IllegalInfoDrsService;
import pams.function.zhengzhou.illegalinfo.service.ViolationService;
import pams.function.zhengzhou.trafficpolice.dao.FdbhDao;
import pams.function.zhengzhou.util.BeanTranslateUtils;
import pams.function.zhengzhou.util.DataWebserviceClient;
import pams.function.zhengzhou.util.Tools;
import pams.function.zhengzhou.util.TranslateColumn;

import xdja.hxd.wsrpc.client.wsrpcClient_new;

/**
 * Registered as the Spring bean named violationService; the base class reaches its DAO only
 * through getDao.
 */
@Service("violationService")
public class ViolationServiceImpl extends BaseServiceImpl implements ViolationService {
    private final static Logger log = LoggerFactory.getLogger(ViolationServiceImpl.class);

    @Autowired
    private ViolationDao violationDao;

    /**
     * Supplies the code dictionaries: ILLEGAL_INFO_STATE and hpzl here, and whichever dictionaries
     * the TranslateColumn annotations name in translateViolationBean.
     */
    @Autowired
    private CommonCodeService codeService;

    /**
     * Counts special-handling records for a plate and reclaims ticket numbers, used by approval,
     * rejection, uploadInfo and cltscl.
     */
    @Autowired
    private FdbhDao fdbhDao;

    /**
     * Resolves officer codes to names in one batched call, for both list rows and single tickets.
     */
    @Autowired
    private UserManageService personService;

    @Autowired
    private IllegalInfoDrsService illegalInfoDrsService;//大数据平台从中间库取数据
    /**
     * queryListByBean and queryById test this flag only after their own preprocessing, so both
     * sources receive the same widened times and the same decoded id.
     */
    private boolean isWS = false; // 是否通过webservice获取信息  true:通过webservice，false:从大数据平台获取

    @Override
    public BaseDao getDao() {
        return violationDao;
    }

    /**
     * Overwrites the time fields on the caller's QueryBean, so after the call the caller holds the
     * widened values rather than the bare days it passed in.
     */
    @Override
    public List<ViolationBean> queryListByBean(QueryBean queryBean, Page page) {
        if (StringUtils.isNotBlank(queryBean.getBeginTime())) {
            // A day-only value becomes the first second of that day, so the lower bound takes in
            // the whole start day.
            String beginTime = queryBean.getBeginTime() + " 00:00:00";
            queryBean.setBeginTime(beginTime);
        }
        if (StringUtils.isNotBlank(queryBean.getEndTime())) {
            // Likewise the upper bound moves to the last second of the end day, so tickets issued
            // late on that day still match.
            String endTime = queryBean.getEndTime() + " 23:59:59";
            queryBean.setEndTime(endTime);
        }
        if (isWS) {
            return queryWS(queryBean, page);
        }
        // The result may be null; both null and empty lists skip the enrichment below and are
        // returned unchanged.
        List<ViolationBean> list = illegalInfoDrsService.queryViolationList(queryBean, page);
        if (list != null && !list.isEmpty()) {
            // 查询执勤民警姓名
            List<String> personCodes = new ArrayList<>();
            // One code is collected per row, duplicates and nulls included, so the array length
            // always equals the list size.
            for (ViolationBean bean : list) {
                personCodes.add(bean.getZqmj());
            }
            String[] codes = new String[personCodes.size()];
            Map<String, String> personCodeNameMap = personService.queryPersonName(personCodes.toArray(codes));
            // Both dictionaries are fetched once per call rather than once per row.
            Map<String, CommonCode> stateMap = codeService.getCodeMap("ILLEGAL_INFO_STATE");
            Map<String, CommonCode> hpzlMap = codeService.getCodeMap("hpzl");
            for (ViolationBean bean : list) {
                // A code with no entry in the name map leaves zqmjName null, since Map.get returns
                // null for missing keys.
                bean.setZqmjName(personCodeNameMap.get(bean.getZqmj()));
                bean.setStateVal(Tools.getNameOfCode(stateMap, bean.getState()));
                bean.setHpzlVal(Tools.getNameOfCode(hpzlMap, bean.getHpzl()));
            }
        }
        return list;
    }

    /**
     * Builds a condition from each non-blank filter, runs one paged query through the RPC client
     * and maps seven columns per row. The page total is parsed from the result XML rather than
     * taken from the list size.
     */
    public List<ViolationBean> queryWS(QueryBean queryBean, Page page){
        List<ViolationBean> dataList =new ArrayList<ViolationBean>();
        // The always-true " 1=1 " lets every later clause start with "and", whichever filters
        // happen to be present.
        StringBuilder selectSql= new StringBuilder(" 1=1 ");//默认查询条件
        if (StringUtils.isNotBlank(queryBean.getHpzl())) {
            // quoteLiteral doubles single quotes, so a value a'b is sent as 'a''b' and stays one
            // literal.
            selectSql.append("and c_hpzl='" + quoteLiteral(queryBean.getHpzl()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getHphm())) {
            selectSql.append("and c_hphm='" + quoteLiteral(queryBean.getHphm()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getBeginTime())) {
            // When reached from queryListByBean, beginTime already carries the " 00:00:00" suffix,
            // so the comparison runs against a full timestamp.
            selectSql.append("and d_wfsj>='" + quoteLiteral(queryBean.getBeginTime()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getEndTime())) {
            selectSql.append("and d_wfsj<='" + quoteLiteral(queryBean.getEndTime()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getState())) {
            selectSql.append("and c_zt='" + quoteLiteral(queryBean.getState()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getZqmj())) {
            selectSql.append("and c_zqmj='" + quoteLiteral(queryBean.getZqmj()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getClzl())) {//处理种类flag
            selectSql.append("and c_flag='" + quoteLiteral(queryBean.getClzl()) + "' ");
        }
        if (StringUtils.isNotBlank(queryBean.getControlDep())) {
            // A prefix match: the department value followed by % matches every c_jdsbh that begins
            // with it.
            selectSql.append("and c_jdsbh like '" + quoteLiteral(queryBean.getControlDep()) + "%' ");
        }
        // The ordering is appended after all filters, so any new filter clause must be added above
        // this line.
        selectSql.append(" order by spzt asc,wfsj desc ");

        wsrpcClient_new wsc = DataWebserviceClient.getWC();
        wsc.setquerytable("t_vio_violation");
        wsc.setquerycolumns("*");
        log.info("查询条件："+selectSql.toString());
        wsc.setquerycondition(selectSql.toString());
        // rowstart is 1-based: page 3 with rp 20 gives (3-1)*20+1 = 41, and rowlen 20 then fetches
        // rows 41 to 60.
        wsc.setrowstart((page.getPage()-1)*page.getRp() + 1);
        wsc.setrowlen(page.getRp());
        // Stays 0 when executeQuery returns false, so a failed query yields an empty list with
        // total 0.
        int intTotal =0;
        if(wsc.executeQuery()){
            log.debug("wsrpcclient 返回的结果："+wsc.getResultXML());
            String rstxml = wsc.getResultXML();
            intTotal = Tools.getXMLCount(rstxml);
            // Moves the cursor before the first row so the first next() lands on row one.
            wsc.beforefirst();
            while (wsc.next()) {
                ViolationBean violationBean = new ViolationBean();
                violationBean.setJdsbh(wsc.getitemstring("c_jdsbh"));// 简易程序决定书编号
                violationBean.setHpzl(wsc.getitemstring("c_hpzl"));// 号牌种类
                violationBean.setHphm(wsc.getitemstring("c_hphm"));// 号牌号码
                violationBean.setWfsj(wsc.getitemstring("d_wfsj"));// 违法时间
                violationBean.setWfdz(wsc.getitemstring("c_wfdz"));// 违法地址
                violationBean.setZqmj(wsc.getitemstring("c_zqmj"));// 执勤民警
                violationBean.setState(wsc.getitemstring("c_zt"));// 状态
                dataList.add(violationBean);
            }
        }
        // Set on success and failure alike, replacing whatever total the page held before.
        page.setTotal(intTotal);
        return dataList;
    }
    /**
     * Decodes the id with Tools.decodeStr before either source sees it. The plate-type name is
     * filled only on the big-data path, and on both paths the two officer codes zqmj and zqxj are
     * resolved in a single name lookup.
     */
    @Override
    public ViolationBean queryById(String id) {
        ViolationBean violationBean = null;
        id = Tools.decodeStr(id);
        if (isWS) {
            violationBean = queryWSById(id);
        }else{
            violationBean = illegalInfoDrsService.queryViolationById(id); //大数据平台从中间库取数据
            if (violationBean != null) {
                Map<String, CommonCode> hpzlMap = codeService.getCodeMap("hpzl");
                violationBean.setHpzlVal(Tools.getNameOfCode(hpzlMap, violationBean.getHpzl()));
            }
        }
        // queryWSById always returns a bean, even when no row matched, so on that path this block
        // always runs.
        if (violationBean != null) {
            Map<String, String> personCodeNameMap = personService.queryPersonName(
                    new String[]{violationBean.getZqmj(), violationBean.getZqxj()}
            );
            violationBean.setZqmjName(personCodeNameMap.get(violationBean.getZqmj()));
            violationBean.setZqxjName(personCodeNameMap.get(violationBean.getZqxj()));
        }

        return violationBean;
    }
    /**
     * Looks up one ticket by c_jdsbh and copies its columns into a fresh bean; when no row
     * matches, the empty bean is returned instead of null.
     */
    public ViolationBean queryWSById(String id){
        ViolationBean violation = new ViolationBean();
        wsrpcClient_new wsc = DataWebserviceClient.getWC();
        wsc.setquerytable("t_vio_violation");
        wsc.setquerycolumns("*");
        log.info("查询条件：c_jdsbh='"+ quoteLiteral(id) + "' ");
        wsc.setquerycondition("c_jdsbh='" + quoteLiteral(id) + "' ");
        // Success here is judged by getrownum below, not by this call's return value.
        wsc.executeQuery();
        // The guard avoids building the result string for the log when debug output is off.
        if (log.isDebugEnabled()) {
            log.debug("wsrpcclient 返回的结果："+wsc.getResultXML());
        }
        if(wsc.getrownum() > 0) {
            violation.setHpzl(wsc.getitemstring("c_hpzl"));//号牌种类
            violation.setHphm(wsc.getitemstring("c_hphm"));//号牌号码
            violation.setClfl(wsc.getitemstring("c_clfl"));//车辆分类
            violation.setJdcsyr(wsc.getitemstring("c_jdcsyr"));//机动车所有人
            violation.setZsxzqh(wsc.getitemstring("c_zsxzqh"));//住所行政区划
            violation.setZsxxdz(wsc.getitemstring("c_zsxxdz"));//住所详细地址
            violation.setSyxz(wsc.getitemstring("c_syxz"));//使用性质
            violation.setWfsj(wsc.getitemstring("d_wfsj"));//违法时间
            violation.setXzqh(wsc.getitemstring("c_xzqh"));//行政区划
            violation.setWfdd(wsc.getitemstring("c_wfdd"));//违法地点
            violation.setLddm(wsc.getitemstring("c_lddm"));//路段名称
            violation.setDdms(wsc.getitemstring("c_ddms"));//地点名称
            violation.setWfdz(wsc.getitemstring("c_wfdz"));//违法地址
            // The same column c_wfxw feeds two fields through two different getters:
            // getitemrealstring fills wfdm and getitemstring fills wfnr.
            violation.setWfdm(wsc.getitemrealstring("c_wfxw"));//违法代码
            violation.setWfnr(wsc.getitemstring("c_wfxw"));//违法内容
            violation.setZqmj(wsc.getitemstring("c_zqmj"));//执勤民警
            violation.setState(wsc.getitemstring("c_zt"));//状态
            violation.setJdsbh(wsc.getitemstring("c_jdsbh"));//简易程序决定书编号
            violation.setSgdj(wsc.getitemstring("c_sgdj"));//事故等级
            violation.setClsj(wsc.getitemstring("d_clsj"));//处理时间
            violation.setWfjfs(wsc.getitemstring("d_wfjfs"));//违法记分数
            violation.setFkje(wsc.getitemstring("n_fkje"));//罚款金额
            violation.setJkfs(wsc.getitemstring("c_jkfs"));//缴款方式
            violation.setJsjqbj(wsc.getitemstring("c_jsjqbj"));//驾驶机器标记
            violation.setBz(wsc.getitemstring("c_bz"));//备注
            // c_jszh is copied into both zjhm and jszh.
            violation.setZjhm(wsc.getitemstring("c_jszh"));//证件号码
            violation.setCfzl(wsc.getitemstring("c_cfzl"));//处罚种类
            violation.setRyfl(wsc.getitemstring("c_ryfl"));//人员分类
            violation.setJszh(wsc.getitemstring("c_jszh"));//驾驶证号
            violation.setDabh(wsc.getitemstring("c_dabh"));//档案编号
            violation.setZjcx(wsc.getitemstring("c_zjcx"));//准驾车型
            violation.setDsr(wsc.getitemstring("c_dsr"));//当事人
            violation.setJtfs(wsc.getitemstring("c_jtfs"));//交通方式
            violation.setXzqh(wsc.getitemstring("c_xzqh"));//行政区划
            violation.setJkbj(wsc.getitemstring("c_jkbj"));//缴款标记

            String fzjg = wsc.getitemstring("c_fzjg");
            if (StringUtils.isBlank(fzjg)) {
                // When c_fzjg is blank, the first two characters of the plate number stand in as
                // the issuing authority.
                fzjg = StringUtils.left(wsc.getitemstring("c_hphm"), 2);//发证机关
            }
            violation.setFzjg(fzjg);
        }
        return violation;
    }
    /**
     * Only jdsbh is taken from the argument. Everything else is reloaded through queryById, so the
     * upload carries stored values rather than fields the caller supplied.
     */
    @Override
    public Response approvePass(ViolationBean violationBean) {
        String id = violationBean.getJdsbh();
        log.info("jdsbh= " + id);
        violationBean = queryById(id);
        // On the web-service path queryById returns an empty bean, not null; its state is then
        // null, and the state check below rejects it.
        if (violationBean == null) {
            log.error("根据简易程序决定书编号:"+id+"在中间库找不到罚单信息");
            return Response.failData(null);
        }
        // Only state "0" can be approved; success writes "1" and approveNotPass writes "2".
        if (!"0".equals(violationBean.getState())) {
            log.error("根据简易程序决定书编号:"+id+"在中间库找到的罚单状态不是未审批！");
            return Response.failData(null);
        }
        // tscl returns true when the plate has no special-handling record. When a record exists,
        // tscl has already deleted the ticket and reclaimed its number before returning false.
        boolean isTSFD = tscl(violationBean);
        log.debug("isTSFD=" + isTSFD);
        if(!isTSFD){//是特殊车辆
            log.error("简易程序决定书编号:"+id+"是特殊车辆的罚单");
            return Response.failData(null);
        }
        Map<String, String> violationMap = buildViolationMap(violationBean);//罚单传输格式变换
        // The upload runs before the state change. If the upload succeeds but changeViolationState
        // fails, failure is returned even though the data has already been sent.
        boolean isSucc = illegalInfoDrsService.uploadSixInOne(violationMap, "t_vio_violation");
        log.debug("isSucc=" + isSucc);
        if (isSucc) {
            if (illegalInfoDrsService.changeViolationState(id, "1")) {
                return Response.successData(null);
            } else {
                return Response.failData(null);
            }
        } else {
            return Response.failData(null);
        }
    }

    /**
     * Asks fdbhDao how many special-handling records match the plate number and type. A count of 0
     * returns true; any other count runs cltscl and returns false whatever cltscl reports.
     */
    private boolean tscl(ViolationBean violationBean) {
        log.debug("进入tscl方法");
        log.debug("jdsbh=： " + violationBean.getJdsbh());
        //判断特殊处理

        String hphm = violationBean.getHphm();
        String hpzl = violationBean.getHpzl();

        int num = fdbhDao.queryTscl(hphm, hpzl);
        log.debug("num=： " + num);

        if (num == 0) {
            return true;
        } else {
            cltscl(violationBean.getJdsbh());
            return false;
        }
    }
    /**
     * 构建存入大数据平台所需要格式
     */
    private Map<String, String> buildViolationMap(ViolationBean violationBean) {
        // Keys are the target column names; bean fields that were never set go in as null values,
        // which HashMap accepts. c_xzqh is put twice with the same value, leaving one entry, and
        // wfdm travels under the key c_wfxw.
        log.debug("进入buildViolationMap方法");
        Map<String, String> map = new HashMap<>();
        map.put("c_jdsbh",violationBean.getJdsbh());// 简化处罚决定书编号
        map.put("c_jszh",violationBean.getJszh());// 驾驶证号
        map.put("c_ryfl",violationBean.getRyfl());// 人员分类
        map.put("c_dabh",violationBean.getDabh());// 档案编号
        map.put("c_fzjg",violationBean.getFzjg());// 发证机关
        map.put("c_zjcx",violationBean.getZjcx());// 准驾车型
        map.put("c_dsr",violationBean.getDsr());// 当事人
        map.put("c_clfl",violationBean.getClfl());	// 车辆分类
        map.put("c_hpzl",violationBean.getHpzl());// 号牌种类
        map.put("c_hphm" ,violationBean.getHphm());	// 号牌号码
        map.put("c_jtfs", violationBean.getJtfs());// 交通方式
        map.put("d_wfsj", violationBean.getWfsj());// 违法时间
        map.put("c_xzqh",violationBean.getXzqh());// 行政区划
        map.put("c_wfdd", violationBean.getWfdd());	// 违法地点
        map.put("c_lddm",violationBean.getLddm());// 路段名称
        map.put("c_ddms",violationBean.getDdms());// 地点描述
        map.put("c_wfdz",violationBean.getWfdz());// 违法地址 、
        map.put("c_xzqh",violationBean.getXzqh());// 行政区划
        map.put("c_wfxw",violationBean.getWfdm());// 违法行为代码
        map.put("c_cfzl",violationBean.getCfzl());// 处罚种类
        map.put("n_fkje",violationBean.getFkje());// 罚款金额
        map.put("c_zqmj",violationBean.getZqmj());// 执勤民警
        map.put("c_jkfs",violationBean.getJkfs());// 缴款方式
        map.put("c_jkbj",violationBean.getJkbj());// 缴款标记
        map.put("c_jsjqbj",violationBean.getJsjqbj());// 驾驶机器标记
        map.put("c_sgdj",violationBean.getSgdj());	// 事故等级
        map.put("c_clpp",violationBean.getClpp());// 车辆品牌
        map.put("c_csys",violationBean.getCsys());// 车身颜色
        map.put("c_jdcsyr",violationBean.getJdcsyr());	// 所有人
        map.put("c_zsxxdz", violationBean.getZsxxdz());	// 住所详细地址
        map.put("c_zsxzqh",violationBean.getZsxzqh());	// 住所行政区划
        map.put("c_clsbdh",violationBean.getClsbdh());	// 车辆识别代号
        map.put("c_fdjh",violationBean.getFdjh());// 发动机号
        map.put("c_syxz",violationBean.getSyxz());	// 车辆使用性质
        return map;
    }
    /**
     * 将未审核的entity信息上传到中心端
     *
     * @param infoId 待上传的id
     * @return true:上传成功，false:上传失败
     */
    public boolean uploadInfo(String infoId) {
        // Reads the unapproved (c_zt 0) ticket by c_jdsbh. Plates with special-handling records
        // are passed to cltscl and its result is returned; otherwise an insert envelope for
        // t_vio_violation_write is written. Any exception is logged and becomes false.
        try {
            wsrpcClient_new wsc = DataWebserviceClient.getWC();
            wsc.setquerytable("t_vio_violation");
            wsc.setquerycolumns("*");
            log.info("查询条件：c_jdsbh='"+ quoteLiteral(infoId) + "' and c_zt='"+"0"+"'");
            wsc.setquerycondition("c_jdsbh='" + quoteLiteral(infoId) + "' and c_zt='"+"0"+"'");
            wsc.executeQuery();
            log.debug("wsrpcclient 返回的结果："+wsc.getResultXML());
            String xml = "";
            // When no matching unapproved row exists, false is returned without any write.
            if(wsc.getrownum() > 0) {
                String hphm = wsc.getitemstring("c_hphm");
                String hpzl = wsc.getitemrealstring("c_hpzl");
                //判断特殊处理
                if (fdbhDao.queryTscl(hphm, hpzl) > 0) {
                    // 处理特殊处理
                    return cltscl(infoId);
                } else {
                    // The envelope holds one insert row inside Root, Tables and Table. Version,
                    // ReqType, SessionID and TransactionType are fixed literals shared with
                    // changeState and delete, and d_wfsj carries Type and Format attributes
                    // telling the receiver how to parse the time.
                    xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    +"<Root>"
                    +"<Version>20071115</Version>"
                    +"<ReqType>wzlrfxc</ReqType>"
                    +"<SessionID>3000009066</SessionID>"
                    +"<TransactionType>1</TransactionType>"
                    +"<Tables>"
                    +"<Table>"
                    +"<Name>t_vio_violation_write</Name>"
                    +"<IsMain>1</IsMain>"
                    +"<Row>"
                    +"<Operate>insert</Operate>"
                    +"<Data>"
                    + "<c_jdsbh>" + wsc.getitemstring("c_jdsbh") + "</c_jdsbh>"	//简易程序决定书编号
                    + "<c_jszh Type=\"varchar\">" + wsc.getitemstring("c_jszh") + "</c_jszh>" 	//驾驶证号
                    + "<c_ryfl>" + wsc.getitemrealstring("c_ryfl") + "</c_ryfl>"	//人员分类
                    + "<c_dabh>" + wsc.getitemstring("c_dabh") + "</c_dabh>"	//档案编号
                    + "<c_fzjg>" + wsc.getitemstring("c_fzjg") + "</c_fzjg>"	//发证机关
                    + "<c_zjcx>" + wsc.getitemrealstring("c_zjcx") + "</c_zjcx>"	//准驾车型
                    + "<c_dsr>" + wsc.getitemstring("c_dsr") + "</c_dsr>"	//当事人
                    + "<c_clfl>" + wsc.getitemrealstring("c_clfl") + "</c_clfl>"	//车辆分类
                    + "<c_hpzl>" + wsc.getitemrealstring("c_hpzl") + "</c_hpzl>"	//号牌种类
                    + "<c_hphm>" + wsc.getitemstring("c_hphm") + "</c_hphm><c_jtfs>"	//号牌号码
                    + wsc.getitemrealstring("c_jtfs") + "</c_jtfs><d_wfsj Type=\"date\" Format=\"yyyy-MM-dd HH:mm\">"	//交通方式
                    + wsc.getitemstring("d_wfsj") + "</d_wfsj><c_xzqh>"	//违法时间
                    + wsc.getitemrealstring("c_xzqh") + "</c_xzqh>" //行政区划
                    + "<c_wfdd>" + wsc.getitemstring("c_wfdd") + "</c_wfdd>"	//违法地点
                    + "<c_lddm>" +wsc.getitemstring("c_lddm") + "</c_lddm>"	//路段名称
                    + "<c_ddms>" + wsc.getitemstring("c_ddms") + "</c_ddms>"	//地点描述
                    + "<c_wfdz>" + wsc.getitemstring("c_wfdz") + "</c_wfdz><c_wfxw>"	//违法地址、
                    + wsc.getitemrealstring("c_wfxw") + "</c_wfxw><c_cfzl>"	//违法行为代码
                    + wsc.getitemrealstring("c_cfzl") + "</c_cfzl><n_fkje>"	//处罚种类
                    + wsc.getitemstring("n_fkje") + "</n_fkje>"	//罚款金额
                    + "<c_zqmj>" + wsc.getitemstring("c_zqmj") + "</c_zqmj>"	//执勤民警
                    + "<c_jkfs>" + wsc.getitemrealstring("c_jkfs") + "</c_jkfs>"	//缴款方式
                    + "<c_jkbj>" + wsc.getitemrealstring("c_jkbj") + "</c_jkbj><c_fxjg Type=\"varchar\">" 	//缴款标记
                    + wsc.getitemstring("c_fxjg") + "</c_fxjg>"	//复议结果
                    + "<c_jsjqbj>" + wsc.getitemrealstring("c_jsjqbj") + "</c_jsjqbj>"	//驾驶机器标记
                    + "<c_sgdj>" + wsc.getitemrealstring("c_sgdj") + "</c_sgdj>"	//事故等级
                    ;

                    // The vehicle and owner columns are appended in a second step, before the
                    // closing tags are added.
                    xml += "<c_clpp>" + wsc.getitemstring("c_clpp") + "</c_clpp>"	//车辆品牌
                            + "<c_csys>" + wsc.getitemrealstring("c_csys") + "</c_csys>"	//车身颜色
                            + "<c_jdcsyr>" + wsc.getitemstring("c_jdcsyr") + "</c_jdcsyr>"	//所有人
                            + "<c_dh>" + wsc.getitemstring("c_dh") + "</c_dh>"	//电话
                            + "<c_zsxxdz>" + wsc.getitemstring("c_zsxxdz") + "</c_zsxxdz>"	//住所详细地址
                            + "<c_zsxzqh>" + wsc.getitemrealstring("c_zsxzqh") + "</c_zsxzqh>"	//住所行政区划
                            + "<c_clsbdh>" + wsc.getitemstring("c_clsbdh") + "</c_clsbdh>"	//车辆识别代号
                            + "<c_fdjh>" + wsc.getitemstring("c_fdjh") + "</c_fdjh>"	//发动机号
                            + "<c_syxz>" + wsc.getitemrealstring("c_syxz") + "</c_syxz>"	//车辆使用性质
                            ;

                    xml += "</Data>"
                    + "</Row>"
                    + "</Table>"
                    + "</Tables>"
                    + "</Root>";

                    log.debug("合成的xml是"+xml);

                    // The boolean from executeUpdate is the method's result; on false, the
                    // client's error text is logged at info level.
                    if (wsc.executeUpdate(xml)) {
                        return true;
                    } else {
                        log.info(wsc.getError());
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 变更特定的entity的状态为新的状态
     * @param infoId 信息id
     * @param newState 新的状态
     * @return true:变更成功
     		  false:变更失败
     */
    public boolean changeState(String infoId,String newState) {
        // Sends an update envelope that sets c_zt to newState on the row whose c_jdsbh matches.
        // The CDATA section keeps the condition out of XML parsing, while quoteLiteral doubles
        // quotes inside the literal.
        wsrpcClient_new wsc = DataWebserviceClient.getWC();
        
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
        +"<Root>"
        +"<Version>20071115</Version>"
        +"<ReqType>wzlrfxc</ReqType>"
        +"<SessionID>3000009066</SessionID><TransactionType>1</TransactionType>"
        +"<Tables>"
        +"<Table>"
        +"<Name>t_vio_violation</Name>"
        +"<IsMain>1</IsMain>"
        +"<Row>"
        +"<Operate>update</Operate>"
        +"<Data>";
        
        // newState is placed into the element exactly as given.
        xml += "<c_zt>" + newState + "</c_zt>";
        
        // The Condition sits beside Data inside Row; the receiver picks the rows to update from
        // it.
        xml += "</Data>"
        +"<Condition><![CDATA[c_jdsbh='"+quoteLiteral(infoId)+"']]></Condition>"
        +"</Row>"
        +"</Table>"
        +"</Tables>"
        +"</Root>";
        
        if (wsc.executeUpdate(xml)) {
            return true;
        } else {
        	wsc.getError();
            log.info(wsc.getError());
            return false;
        }
    }

    /**
     * The ticket number is reclaimed only after deleteViolation succeeds. The return value
     * reflects the deletion alone; the outcome of retrieveFDBH does not change it.
     */
    public boolean cltscl(String id) {
        boolean rst = false;
        //删除违法表
        if (illegalInfoDrsService.deleteViolation(id)) {
            //回收处罚号码
            fdbhDao.retrieveFDBH(id);
            rst = true;
        }
        return rst;
    }
    /**
     * 删除特定的罚单信息
     *
     * @param infoId 违法id
     * @return true:删除成功
     * false:删除失败
     */
    public boolean delete(String infoId) {
        // Uses the same envelope as changeState but with Operate delete and an empty Data element,
        // so the Condition alone selects the row.
        wsrpcClient_new wsc = DataWebserviceClient.getWC();

        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<Root>" +
                "<Version>20071115</Version>" +
                "<ReqType>wzlrfxc</ReqType><SessionID>3000009066</SessionID><TransactionType>1</TransactionType><Tables><Table><Name>t_vio_violation</Name><IsMain>1</IsMain><Row><Operate>delete</Operate><Data>";

        xml += "</Data><Condition><![CDATA[c_jdsbh='" + quoteLiteral(infoId) + "']]></Condition></Row></Table></Tables></Root>";

        if (wsc.executeUpdate(xml)) {
            return true;
        } else {
            log.info(wsc.getError());
            return false;
        }
    }
    /**
     * 罚单审批  不通过
     */
    @Override
    public Response approveNotPass(ViolationBean violationBean) {
        // Sets state "2" first, then reclaims the number. If retrieveFDBH reports fewer than 1
        // affected row, the state is put back to "0" and failure is returned, so a rejected ticket
        // always ends with its number reclaimed or with its state restored to unapproved.
        String id = violationBean.getJdsbh();
        log.info("id=" + id);

        // 大数据平台设置处罚不通过
        if (illegalInfoDrsService.changeViolationState(id, "2")) {
            // 回收处罚号码
            if (fdbhDao.retrieveFDBH(id) < 1) {
                // 恢复未处罚的状态
                illegalInfoDrsService.changeViolationState(id, "0");
                return Response.failData(null);
            }
            return Response.successData(null);
        } else {
            return Response.failData(null);
        }
    }

    /**
     * Doubles every single quote, so a'b becomes a''b and stays inside one quoted literal. Null is
     * returned as null, and string concatenation then writes it as the text "null".
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Copies same-named properties into a new ViolationExtendBean. Then, for each of its declared
     * fields marked with TranslateColumn and flagged for translation, the field's value is looked
     * up in the named dictionary and the resulting name is written to the configured target
     * column.
     */
    @Override
    public ViolationExtendBean translateViolationBean(ViolationBean violationBean) {
        ViolationExtendBean violationExtendBean = new ViolationExtendBean();
        BeanUtils.copyProperties(violationBean, violationExtendBean);
        // getDeclaredFields returns only fields declared on ViolationExtendBean itself, so
        // annotated fields inherited from a superclass are not translated.
        Field[] fields = ViolationExtendBean.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getAnnotation(TranslateColumn.class) != null && BeanTranslateUtils.getTranslateColumnIstranslate(field)) {
                Object object = BeanTranslateUtils.getter(violationExtendBean, field.getName());
                // Null source values are skipped, leaving the target column as BeanUtils copied
                // it.
                if (object != null) {
                    String value = String.valueOf(object);
                    String dictName = BeanTranslateUtils.getTranslateColumnDictName(field);
                    Map<String, CommonCode> dictMap = null;
                    // The dictionary is fetched once per annotated field, so two fields naming the
                    // same dictionary fetch it twice.
                    dictMap = codeService.getCodeMap(dictName);
                    String translateValue = Tools.getNameOfCode(dictMap, value);
                    // Falls back to the raw value: if code "1" has no name in the dictionary, the
                    // target column receives "1".
                    translateValue = StringUtils.isBlank(translateValue) ? value : translateValue;
                    String translateColumn = BeanTranslateUtils.getTranslateColumnName(field);
                    BeanTranslateUtils.setter(violationExtendBean, translateColumn, translateValue, field.getType());
                }
            }
        }
        return violationExtendBean;
    }
}
