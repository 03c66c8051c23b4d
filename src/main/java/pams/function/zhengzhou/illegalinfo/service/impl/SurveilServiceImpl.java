/*
 * Implements the parking-violation workflow on top of IllegalInfoDrsService. It lists and loads
 * records with officer names and dictionary labels added, approves or rejects them by changing
 * c_zt, and translates a record into SurveilExtendBean with its photos. Approval accepts only
 * records in state 0. Special-vehicle records are deleted and their number is recycled through
 * FdbhDao; other records are uploaded to t_vio_surveil_write and then marked 1. Rejection marks a
 * record 2 and recycles its number, restoring 0 if recycling affects no rows.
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
import pams.function.zhengzhou.illegalinfo.bean.SurveilBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilExtendBean;
import pams.function.zhengzhou.illegalinfo.dao.SurveilDao;
import pams.function.zhengzhou.illegalinfo.service.IllegalInfoDrsService;
import pams.function.zhengzhou.illegalinfo.service.SurveilService;
import pams.function.zhengzhou.trafficpolice.dao.FdbhDao;
import pams.function.zhengzhou.util.BeanTranslateUtils;
import pams.function.zhengzhou.util.Tools;
import pams.function.zhengzhou.util.TranslateColumn;

@Service("surveilService")
public class SurveilServiceImpl extends BaseServiceImpl implements SurveilService {

    private static final Logger log = LoggerFactory.getLogger(SurveilServiceImpl.class);
    @Autowired
    private SurveilDao surveilDao;
    @Autowired
    private CommonCodeService codeService;
    @Autowired
    private FdbhDao fdbhDao;
    @Autowired
    private UserManageService personService;
    @Autowired
    private IllegalInfoDrsService illegalInfoDrsService;

    @Override
    public BaseDao getDao() {
        // The base service works through this DAO, while this class reads and writes records
        // through illegalInfoDrsService.
        return this.surveilDao;
    }

    @Override
    public List<SurveilBean> queryListByBean(QueryBean queryBean, Page page) {
        // 查询日期扩展为整天
        if (StringUtils.isNotBlank(queryBean.getBeginTime())) {
            // Changes the caller's queryBean: a bare date d becomes "d 00:00:00" and the end date
            // gets " 23:59:59". Passing the same bean twice would append the times twice.
            queryBean.setBeginTime(queryBean.getBeginTime() + " 00:00:00");
        }
        if (StringUtils.isNotBlank(queryBean.getEndTime())) {
            queryBean.setEndTime(queryBean.getEndTime() + " 23:59:59");
        }
        List<SurveilBean> list = illegalInfoDrsService.querySurveilList(queryBean, page);
        if (list != null && !list.isEmpty()) {
            // 查询执勤民警姓名
            List<String> personCodes = new ArrayList<>();
            for (SurveilBean bean : list) {
                // Codes are collected as they are, including duplicates and nulls, so that a
                // single call can resolve every name.
                personCodes.add(bean.getZqmj());
            }
            Map<String, String> personCodeNameMap = personService.queryPersonName(personCodes.toArray(new String[personCodes.size()]));
            Map<String, CommonCode> stateMap = codeService.getCodeMap("ILLEGAL_INFO_STATE");
            Map<String, CommonCode> hpzlMap = codeService.getCodeMap("hpzl");
            for (SurveilBean bean : list) {
                // Officers without a name in the lookup result get a null zqmjName.
                bean.setZqmjName(personCodeNameMap.get(bean.getZqmj()));
                bean.setStateVal(Tools.getNameOfCode(stateMap, bean.getState()));
                bean.setHpzlVal(Tools.getNameOfCode(hpzlMap, bean.getHpzl()));
            }
        }
        return list;
    }

    @Override
    public SurveilBean queryById(String id) {
        // The id is decoded with Tools.decodeStr before the lookup, so callers pass the encoded
        // form.
        SurveilBean surveilBean = illegalInfoDrsService.querySurveilById(Tools.decodeStr(id));
        if (surveilBean != null) {
            Map<String, CommonCode> hpzlMap = codeService.getCodeMap("hpzl");
            surveilBean.setHpzlVal(Tools.getNameOfCode(hpzlMap, surveilBean.getHpzl()));
            Map<String, String> personCodeNameMap = personService.queryPersonName(new String[]{surveilBean.getZqmj()});
            surveilBean.setZqmjName(personCodeNameMap.get(surveilBean.getZqmj()));
        }
        return surveilBean;
    }

    @Override
    public String queryImge(String surveilId, String type) {
        return illegalInfoDrsService.querySurveilImage(surveilId, type);
    }

    @Override
    public Response approvePass(SurveilBean surveilBean) {
        String id = surveilBean.getId();
        log.info("id=" + id);
        // 以中间库中的记录为准
        surveilBean = queryById(id);
        // queryById decodes the id again and fills in hpzlVal and zqmjName; if the record is
        // missing, approval fails.
        if (surveilBean == null) {
            log.error("根据违法停车编号:" + id + "在中间库找不到记录");
            return Response.failData(null);
        }
        if (!"0".equals(surveilBean.getState())) {
            log.error("根据违法停车编号:" + id + "在中间库找到的记录状态不是未审批！");
            return Response.failData(null);
        }
        // 特殊车辆：删除记录并回收编号
        if (fdbhDao.queryTscl(surveilBean.getHphm(), surveilBean.getHpzl()) > 0) {
            log.error("违法停车编号:" + id + "是特殊车辆的记录");
            // The number is recycled only if the delete removed a row. The approval returns
            // failure in both cases.
            if (illegalInfoDrsService.deleteSurveil(id)) {
                fdbhDao.retrieveFDBH(id);
            }
            return Response.failData(null);
        }
        // Short-circuiting means the state changes to 1 only after the upload succeeds. If the
        // state change then fails, the uploaded row stays and failure is returned.
        if (illegalInfoDrsService.uploadSixInOne(buildSurveilMap(surveilBean), "t_vio_surveil_write")
                && illegalInfoDrsService.changeSurveilState(id, "1", null)) {
            return Response.successData(null);
        }
        return Response.failData(null);
    }

    /**
     * 构建违法停车上传六合一的存储map
     */
    private Map<String, String> buildSurveilMap(SurveilBean surveilBean) {
        // The map has id and neither c_pzbh nor c_jdsbh, so uploadSixInOne merges on id.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", surveilBean.getId());
        map.put("c_hpzl", surveilBean.getHpzl());
        map.put("c_hphm", surveilBean.getHphm());
        map.put("d_wfsj", surveilBean.getWfsj());
        map.put("c_wfdz", surveilBean.getWfdz());
        map.put("c_wfxw", surveilBean.getWfxw());
        map.put("c_zqmj", surveilBean.getZqmj());
        map.put("c_tzsh", surveilBean.getTzsh());
        map.put("c_clfl", surveilBean.getClfl());
        map.put("c_xzqh", surveilBean.getXzqh());
        map.put("c_wfdd", surveilBean.getWfdd());
        map.put("c_lddm", surveilBean.getLddm());
        map.put("c_ddms", surveilBean.getDdms());
        map.put("c_fzjg", surveilBean.getFzjg());
        map.put("c_jtfs", surveilBean.getJtfs());
        map.put("c_fkje", surveilBean.getFkje());
        return map;
    }

    @Override
    public Response approveNotPass(SurveilBean surveilBean) {
        String id = surveilBean.getId();
        log.info("id=" + id);
        // The number is recycled only after the state change to 2 succeeds.
        if (illegalInfoDrsService.changeSurveilState(id, "2", null)) {
            // 回收编号；没有记录受影响时恢复未审批状态并返回失败
            if (fdbhDao.retrieveFDBH(id) < 1) {
                illegalInfoDrsService.changeSurveilState(id, "0", null);
                return Response.failData(null);
            }
            return Response.successData(null);
        }
        return Response.failData(null);
    }

    /**
     * 保存执勤民警与审核意见
     */
    @Override
    public boolean updateVioSurveil(String id, String vioId, String vioType) {
        // Checking first stops the merge from inserting a new row for an id that does not exist.
        if (illegalInfoDrsService.querySurveilById(id) == null) {
            return false;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("c_zqmj", vioId);
        map.put("c_tzsh", vioType);
        // The merge keys on id and writes only the officer and opinion columns into t_vio_surveil.
        return illegalInfoDrsService.uploadSixInOne(map, "t_vio_surveil");
    }

    @Override
    public SurveilExtendBean translateSurveilBean(SurveilBean surveilBean) {
        SurveilExtendBean surveilExtendBean = new SurveilExtendBean();
        BeanUtils.copyProperties(surveilBean, surveilExtendBean);
        // Only fields declared on SurveilExtendBean itself are looked at, so annotations on
        // inherited fields are ignored.
        for (Field field : SurveilExtendBean.class.getDeclaredFields()) {
            if (field.getAnnotation(TranslateColumn.class) == null || !BeanTranslateUtils.getTranslateColumnIstranslate(field)) {
                continue;
            }
            Object object = BeanTranslateUtils.getter(surveilExtendBean, field.getName());
            if (object == null) {
                continue;
            }
            String value = String.valueOf(object);
            Map<String, CommonCode> dictMap = codeService.getCodeMap(BeanTranslateUtils.getTranslateColumnDictName(field));
            String translateValue = Tools.getNameOfCode(dictMap, value);
            // A code missing from the dictionary keeps its raw value. For example, a code "X" with
            // no entry stores "X".
            translateValue = StringUtils.isBlank(translateValue) ? value : translateValue;
            BeanTranslateUtils.setter(surveilExtendBean, BeanTranslateUtils.getTranslateColumnName(field), translateValue, field.getType());
        }
        // 抓拍照片
        List<String> zpxh = new ArrayList<String>();
        List<String> zp64 = new ArrayList<String>();
        // zpxh and zp64 grow together, so index i in each list describes the same photo, in zpxh
        // order.
        for (Map<String, String> photo : illegalInfoDrsService.querySurveilImageList(surveilBean.getId())) {
            zpxh.add(photo.get("zpxh"));
            zp64.add(photo.get("zp64"));
        }
        surveilExtendBean.setZpxh(zpxh);
        surveilExtendBean.setZp64(zp64);
        return surveilExtendBean;
    }
}
