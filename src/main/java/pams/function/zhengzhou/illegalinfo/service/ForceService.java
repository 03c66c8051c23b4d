/*
 * Declares the service for ForceBean records: a paged list query driven by a QueryBean, lookup by
 * id, approve and reject operations that report through Response, and conversion to a
 * ForceExtendBean, on top of whatever BaseService declares.
 */
package pams.function.zhengzhou.illegalinfo.service;

import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Response;

import java.util.List;

import pams.function.zhengzhou.common.service.BaseService;
import pams.function.zhengzhou.illegalinfo.bean.ForceBean;
import pams.function.zhengzhou.illegalinfo.bean.ForceExtendBean;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;

public interface ForceService extends BaseService {
    /**
     * 根据 bean 查询强制措施列表
     */
    List<ForceBean> queryListByBean(QueryBean fdfcQueryBean, Page page);

    /**
     * 根据 id 查询强制措施
     */
    ForceBean queryById(String fdfcId);

    /**
     * 强制措施审批通过
     */
    Response approvePass(ForceBean forceBean);

    /**
     * 强制措施审批驳回
     */
    Response approveNotPass(ForceBean forceBean);

    /**
     * 强制措施附加信息转换（车辆信息，本单位签名，本单位印章等）
     */
    ForceExtendBean translateForceBean(ForceBean forceBean);
}
