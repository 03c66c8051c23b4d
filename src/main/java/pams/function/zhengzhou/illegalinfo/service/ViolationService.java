/*
 * Declares the service for ViolationBean records: paged listing by QueryBean, lookup by id,
 * approve and reject returning Response, and conversion to ViolationExtendBean, on top of
 * BaseService.
 */
package pams.function.zhengzhou.illegalinfo.service;

import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Response;

import java.util.List;

import pams.function.zhengzhou.common.service.BaseService;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationExtendBean;

/**
 * Unlike the surveillance service it offers no image query and no state-update method.
 */
public interface ViolationService extends BaseService{
    /**
     * 根据 bean 查询违法信息列表
     */
    List<ViolationBean> queryListByBean(QueryBean violationQueryBean, Page page);

    /**
     * 根据 id 查询违法信息
     */
    ViolationBean queryById(String id);

    /**
     * 违法信息审批通过
     */
    Response approvePass(ViolationBean violationBean);

    /**
     * 违法信息审批驳回
     */
    Response approveNotPass(ViolationBean violationBean);

    /**
     * 违法信息附加信息转换（车辆信息，所属部门名称，解析方信息转换，图片信息转换等）
     */
    ViolationExtendBean translateViolationBean(ViolationBean violationBean);
}
