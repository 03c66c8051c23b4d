/*
 * Copies an officer's Kkbh records to an auxiliary's devices. init finds the records whose jh
 * matches the officer's code, then for every record and every device of the auxiliary with a
 * non-blank IMEI it adds a copy with cardId set to the IMEI and jh set to the auxiliary's code. It
 * returns early when the officer has no records or the auxiliary has no devices, and rolls back
 * all added rows on any exception.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.scms.dao.DeviceDao;
import com.xdja.pams.scms.entity.Device;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import pams.function.zhengzhou.fjjg.bean.KkbhBean;
import pams.function.zhengzhou.fjjg.dao.KkbhDao;
import pams.function.zhengzhou.fjjg.entity.Kkbh;
import pams.function.zhengzhou.fjjg.service.KkbhService;

@Service
public class KkbhServiceImpl implements KkbhService {
	
	@Autowired
	private KkbhDao kkbhDao ;
	
	@Autowired
	private UserManageService userManageService ;
	
	@Autowired
	private DeviceDao deviceDao ;

	@Transactional(rollbackFor = Exception.class)
	@Override
	public void init(String fjId,String mjId) {
		Person mj = userManageService.queryPersonById(mjId) ;
		
		KkbhBean queryBean = new KkbhBean();
		queryBean.setJh(mj.getCode());
		List<Kkbh> list = kkbhDao.query(queryBean) ;
		if (CollectionUtils.isEmpty(list)) {
			return ;
		}
		
		List<Device> devices = deviceDao.queryByPersonId(fjId) ;
		if (CollectionUtils.isEmpty(devices)) {
			return ;
		}
		
		Person fj = userManageService.queryPersonById(fjId) ;
		Kkbh k = null ;
		// Rows added are records times usable devices: 2 records and 3 devices with an IMEI give 6
		// new rows.
		for (Kkbh kkbh : list) {
			for (Device device : devices) {
				// Devices with a blank IMEI are skipped, since the IMEI becomes the card id.
				if (StringUtils.isNotBlank(device.getImei())) {
					k = new Kkbh() ;
					BeanUtils.copyProperties(kkbh, k);
					k.setCardId(device.getImei());
					k.setJh(fj.getCode());
					kkbhDao.add(k) ;
				}
				
			}
		}
	}

}
