/*
 * Declares a paged query of the log of police officers' actions on auxiliaries, limited by
 * controlled departments and controlPolices.
 */
package pams.function.zhengzhou.fjjg.service;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.fjjg.bean.OperateLogBean;

/** 
 * 民警对于辅警操作记录
 */
public interface OperateLogService {

	public List<OperateLogBean> getList(OperateLogBean queryBean , String controlDepIds , String controlPolices , Page page) throws Exception ;
}
