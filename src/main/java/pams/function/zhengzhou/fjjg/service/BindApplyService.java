package pams.function.zhengzhou.fjjg.service;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.BindApplyBean;

/**
 * 辅警绑定申请
 * @camelName BindApply
 */
public interface BindApplyService {
	/**
	 * 绑定申请/审批 列表
	 * @param queryBean
	 * @param depIds
	 * @param polices
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public List<BindApplyBean> getList(BindApplyBean queryBean , String depIds , String polices , Page page) throws Exception ;
	
	/**
	 * 辅警申请解除绑定
	 * @param fjId
	 * @throws Exception
	 */
    public void applyBind(String fjId) throws Exception ;
    
    /**
     * 民警审批解绑申请
     * @param bean
     * @throws Exception
     */
    public void doApplyBind(BindApplyBean bean) throws Exception ;
	

}
