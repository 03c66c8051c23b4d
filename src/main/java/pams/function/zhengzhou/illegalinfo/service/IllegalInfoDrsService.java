package pams.function.zhengzhou.illegalinfo.service;

import com.xdja.pams.common.util.Page;

import java.util.List;
import java.util.Map;

import pams.function.zhengzhou.illegalinfo.bean.ForceBean;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationBean;

/**
 * Reads and updates surveil, violation and force records. Delete and state-change methods report
 * success as a boolean instead of throwing.
 */
public interface IllegalInfoDrsService {
    /**
     * 监控信息批量查询
     *
     * @param queryBean 查询参数bean
     * @param page 分页参数
     * @return 监控信息列表
     */
    List<SurveilBean> querySurveilList(QueryBean queryBean, Page page);

    /**
     * 抓拍照片查询
     *
     * @param surveilId 监控信息id
     * @param type 照片种类
     * @return 抓拍照片
     */
    String querySurveilImage(String surveilId, String type);

    /**
     * 根据id查询监控信息
     *
     * @param surveilId 监控信息id
     * @return 监控信息记录
     */
    SurveilBean querySurveilById(String surveilId);

    /**
     * 删除监控信息
     *
     * @param surveilId 监控信息id
     * @return 是否删除成功
     */
    boolean deleteSurveil(String surveilId);

    /**
     * 修改监控信息解密失败原因
     * @param surveilId 监控信息id
     * @param damageCount 损坏帧数
     * @param code 错误码
     * @return 是否修改成功
     */
    boolean changeSurveilState(String surveilId, String damageCount, String code);

    /**
     * 违法信息批量查询
     *
     * @param queryBean 查询参数bean
     * @param page 分页参数
     * @return 违法信息列表
     */
    List<ViolationBean> queryViolationList(QueryBean queryBean, Page page);

    /**
     * 根据id查询违法信息
     *
     * @param objectId 违法信息id
     * @return 违法信息记录
     */
    ViolationBean queryViolationById(String objectId);


    /**
     * 删除违法信息
     *
     * @param violationId 违法信息id
     * @return 是否删除成功
     */
    boolean deleteViolation(String violationId);

    /**
     * 修改违法信息解密失败原因
     * @param violationId 违法信息id
     * @param damageCount 损坏帧数
     * @return 是否修改成功
     */
    boolean changeViolationState(String violationId, String damageCount);

    /**
     * 强制措施查询
     *
     * @param queryBean 查询参数bean
     * @param page 分页信息
     * @return 强制措施列表
     */
    List<ForceBean> queryForceList(QueryBean queryBean, Page page);

    /**
     * 通过id查询强制措施
     *
     * @param forceId 强制措施id
     * @return 返回查询的数据
     */
    ForceBean queryForceById(String forceId);

    /**
     * 删除强制措施
     *
     * @param forceId 强制措施id
     * @return 是否删除成功
     */
    boolean deleteForce(String forceId);

    /**
     * 修改强制措施解密失败原因
     * @param forceId 强制措施id
     * @param code 错误码
     * @return 是否修改成功
     */
    boolean changeForceState(String forceId, String code);

    /**
     * 六合一信息解密信息上传
     * 如果六合一设备信息存在,则更新六合一设备信息,否则创建六合一设备信息
     * @param battery 六合一设备信息
     * @param deviceId 设备id
     * @return 是否更新成功
     */
    boolean uploadSixInOne(Map<String, String> battery, String deviceId);

    /**
     * 查询监控抓拍图片列表
     *
     * @param surveilId 监控信息id
     * @return 照片列表
     */
    List<Map<String, String>> querySurveilImageList(String surveilId);
}
