/*
 * Copies each Bklx row held by a police officer to an auxiliary, matching rows by the person code
 * stored in jh, inside a transaction rolled back on any exception.
 */
package pams.function.zhengzhou.fjjg.service.impl;

import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import pams.function.zhengzhou.fjjg.bean.BklxBean;
import pams.function.zhengzhou.fjjg.dao.BklxDao;
import pams.function.zhengzhou.fjjg.entity.Bklx;
import pams.function.zhengzhou.fjjg.service.BklxService;

@Service
public class BklxServiceImpl implements BklxService {
	
	@Autowired
	private UserManageService userManageService ;
	
	@Autowired
	private BklxDao bklxDao ;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void init(String fjId, String mjId) {
		
		Person mj = userManageService.queryPersonById(mjId);
		BklxBean queryBean = new BklxBean() ;
		queryBean.setJh(mj.getCode());
		List<Bklx> list = bklxDao.query(queryBean) ;
		// If the officer has no rows, nothing is copied and the auxiliary is never looked up.
		if(CollectionUtils.isEmpty(list)) {
			return;
		}
		
		Person fj = userManageService.queryPersonById(fjId);
		Bklx b = null ;
		for(Bklx bklx : list) {
			b = new Bklx() ;
			b.setBhlx(bklx.getBhlx());
			b.setJh(fj.getCode());
			// Each copy carries only bhlx and the auxiliary's code; existing rows for the
			// auxiliary are not checked first.
			bklxDao.add(b);
		}
		
	}

	

}
