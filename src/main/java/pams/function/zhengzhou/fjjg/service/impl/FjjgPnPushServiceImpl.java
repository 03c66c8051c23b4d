/*
 * Sends one push message to one receiver over one of three channels, chosen by a
 * system-configuration value that depends on whether the receiver is a police officer (mj) or an
 * auxiliary (fj). The public push reads "pushuse_mj" or "pushuse_fj"; "1" goes to the old PN path,
 * "2" to the new PN path, and "3" to XpushUtil. Each path reads its own settings from
 * SystemConfigPbService on every call and sends the bean as JSON from Util.toJsonStr.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import com.xdja.pams.common.service.PnPushService;
import com.xdja.pams.common.util.Util;
import com.xdja.pams.common.util.XpushUtil;
import com.xdja.pams.syms.service.SystemConfigPbService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pams.function.zhengzhou.fjjg.bean.FjjgPushBean;
import pams.function.zhengzhou.fjjg.service.FjjgPnPushService;

@Service
public class FjjgPnPushServiceImpl implements FjjgPnPushService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FjjgPnPushServiceImpl.class);
	
	@Autowired
	private SystemConfigPbService systemConfigService ;
	
	@Autowired
	private PnPushService pnPushService ;
	
	@Autowired
	private XpushUtil xpushUtil ;

	@Override
	public void push(String receiver, int personType, FjjgPushBean pushBean) throws Exception {
		LOGGER.info("FjjgPnPushServiceImpl.push({}, {})",receiver,personType) ;
		// A personType other than the two constants returns before any setting is read, so nothing
		// is sent.
		String pushUse = null ;
		if(personType == PERSON_TYPE_MJ){//民警
			pushUse = systemConfigService.getValueByCode("pushuse_mj");
			
		}else if(personType == PERSON_TYPE_FJ){//辅警
			pushUse = systemConfigService.getValueByCode("pushuse_fj");
		}else{
			LOGGER.info("pushUse 是空，不推送") ;
			return ;
		}
		LOGGER.info("pushUse : {}",pushUse) ;
		
		// A null or unrecognised pushUse matches no branch, and the method returns without sending
		// or logging beyond the line above.
		if("1".equals(pushUse)){//老版本推送
			push(receiver, pushBean);
		}else if("2".equals(pushUse)){//新版本推送
			pushNew(receiver, pushBean) ;
		}else if("3".equals(pushUse)){
			xpush(receiver, pushBean, personType) ;
		}
	}
	
	
	/**
	 * Old PN path: reads the four old_pn_* settings and wraps the single receiver in a list,
	 * because PnPushService takes a list of receivers.
	 */
	private void push(String receiver,FjjgPushBean pushBean) throws Exception{
		String appId = systemConfigService.getValueByCode("old_pn_fjjg_appid");
		String isCache = systemConfigService.getValueByCode("old_pn_cache");
		List<String> receivers = new ArrayList<>();
		receivers.add(receiver);
		String pushReceiveType = systemConfigService.getValueByCode("old_pn_receive_type");
		String url = systemConfigService.getValueByCode("old_pn_url");
		
		pnPushService.push(receivers, appId, isCache, Util.toJsonStr(pushBean), pushReceiveType, url);
	}
	
	/**
	 * Same as the old path but with the new_pn_* settings, so the two differ only in the
	 * configuration keys.
	 */
	private void pushNew(String receiver,FjjgPushBean pushBean) throws Exception{
		String appId = systemConfigService.getValueByCode("new_pn_fjjg_appid");
		String isCache = systemConfigService.getValueByCode("new_pn_cache");
		List<String> receivers = new ArrayList<>();
		receivers.add(receiver);
		String pushReceiveType = systemConfigService.getValueByCode("new_pn_receive_type");
		String url = systemConfigService.getValueByCode("new_pn_url");
		
		pnPushService.push(receivers, appId, isCache, Util.toJsonStr(pushBean), pushReceiveType, url);
	}
	
	
	
	/**
	 * Only PERSON_TYPE_MJ selects the _mj app id and topic; any other type gets the _fj keys, and
	 * the public push only reaches this with MJ or FJ.
	 */
	private void xpush(String receiver,FjjgPushBean bean, int personType) {
		List<String> list = new ArrayList<>();
		list.add(receiver);
		String appId = systemConfigService.getValueByCode(personType == PERSON_TYPE_MJ ? "zz_xpush_appId_mj" : "zz_xpush_appId_fj") ;
		String topic = systemConfigService.getValueByCode(personType == PERSON_TYPE_MJ ? "zz_xpush_topic_mj" : "zz_xpush_topic_fj") ;
		
		xpushUtil.push(list, Util.toJsonStr(bean), appId, topic);
	}

}
