/*
 * Declares the service for SurveilBean records: paged listing by QueryBean, lookup by id, image
 * retrieval by record id and type, approve and reject returning Response, conversion to
 * SurveilExtendBean, and updateVioSurveil, which takes a record id with a violation id and type
 * and reports success as a boolean.
 */
package pams.function.zhengzhou.illegalinfo.service;

import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Response;

import java.util.List;

import pams.function.zhengzhou.common.service.BaseService;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilExtendBean;

public interface SurveilService extends BaseService {
    /**
     * 根据 bean 查询监控信息列表
     */
    List<SurveilBean> queryListByBean(QueryBean surveilQueryBean, Page page);

    /**
     * 根据 id 查询监控信息
     */
    SurveilBean queryById(String id);

    /**
     * 照片
     */
    String queryImge(String surveilId, String type);

    /**
     * 监控信息审批通过
     */
    Response approvePass(SurveilBean surveilBean);

    /**
     * 监控信息审批驳回
     */
    Response approveNotPass(SurveilBean surveilBean);

    /**
     * 修改监控信息解密失败为生成违法信息
     */
    boolean updateVioSurveil(String id, String vioId, String vioType);

    /**
     * 监控信息附加信息转换（车辆信息，所属部门名称，解析方信息转换，图片信息转换等）
     */
    SurveilExtendBean translateSurveilBean(SurveilBean surveilBean);
}
