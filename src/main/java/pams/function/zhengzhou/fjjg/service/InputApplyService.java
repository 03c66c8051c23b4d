package pams.function.zhengzhou.fjjg.service;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.InputApplyBean;

/**
 * Auxiliary-officer entry applications: listing scoped by controlled departments and officers,
 * submitting an application, and direct entry.
 */
public interface InputApplyService {
	
	/**
	 * 申请列表
	 * @param param
	 * @param depId
	 * @param polices
	 * @param page
	 * @return
	 */
	public List<InputApplyBean> getList(InputApplyBean param , String depId , String polices , Page page)throws Exception ;

	/**
	 * 辅警申请录入
	 * @param param
	 */
    public void applyInput(InputApplyBean param) throws Exception;
    
    /**
     * 直接录入
     * @param param
     */
    public void doApplyInput(InputApplyBean param) throws Exception ;
}
