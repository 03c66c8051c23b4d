package pams.function.zhengzhou.fjjg.service;

import com.xdja.pams.common.util.Page;

import java.util.List;
import java.util.Map;

import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.bean.FjBindInfoBean;
import pams.function.zhengzhou.fjjg.bean.MjBindInfoBean;
import pams.function.zhengzhou.fjjg.entity.BindInfo;

/**
 * 辅警绑定
 * @camelName BindInfo
 */
public interface BindInfoService {
	
	/**
	 * 民警绑定辅警列表
	 * @param queryBean
	 * @param controlDepIds
	 * @param controlPolices
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public List<MjBindInfoBean> getMjBindList(MjBindInfoBean queryBean , String controlDepIds , String controlPolices , Page page) throws Exception ;
	
	/**
	 * 辅警绑定民警列表
	 * @param queryBean
	 * @param controlDepIds
	 * @param controlPolices
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public List<FjBindInfoBean> getFjBindList(FjBindInfoBean queryBean , String controlDepIds , String controlPolices , Page page) throws Exception ;


	/**
	 * 某一个民警下的所有辅警
	 * @param mjId
	 * @return
	 * @throws Exception
	 */
	public List<BindInfo> getAllFjList(String mjId) throws Exception ;
	
	/**
	 * 分派
	 * @param mjId 民警ID
	 * @param fjIds 辅警ID,分割
	 * @throws Exception
	 */
	public void assign(String mjId , String fjIds) throws Exception ;
	
	/**
	 * 获取辅警
	 * @param q
	 * @param limit
	 * @param controlDepsIds
	 * @param controlPolices
	 * @return
	 * @throws Exception
	 */
    public List<Map<String,Object>> getPersonsJsonByCodeOrName(String q , String limit, String controlDepsIds ,  String controlPolices) throws Exception ;
    
    /**
     * 解除绑定
     * @param bean
     * @throws Exception
     */
    public void unBind(BindInfoBean bean) throws Exception ;
	
}
