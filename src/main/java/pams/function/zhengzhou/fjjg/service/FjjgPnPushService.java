/*
 * Declares a push of a message to one person's phone; personType is 1 for a police officer and 2
 * for an auxiliary.
 */
package pams.function.zhengzhou.fjjg.service;

import pams.function.zhengzhou.fjjg.bean.FjjgPushBean;

/**
 * 消息推送
 */
public interface FjjgPnPushService {

	/**
	 * 推送至人员的手机
	 */
	public static final int PERSON_TYPE_MJ = 1 ;
	public static final int PERSON_TYPE_FJ = 2 ;
	public void push(String personId  , int personType,  FjjgPushBean pushBean) throws Exception;
}
