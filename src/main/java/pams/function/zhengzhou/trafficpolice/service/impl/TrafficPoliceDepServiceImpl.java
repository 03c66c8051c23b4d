/*
 * Answers findByJwtCode with one HQL query through a BaseDaoImpl it builds from the injected
 * SessionFactory.
 */
package pams.function.zhengzhou.trafficpolice.service.impl;

import com.xdja.pams.common.util.Page;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pams.function.zhengzhou.common.dao.BaseDao;
import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.trafficpolice.entity.DepInfoEntity;
import pams.function.zhengzhou.trafficpolice.service.TrafficPoliceDepService;

@Service
public class TrafficPoliceDepServiceImpl implements TrafficPoliceDepService {

    private BaseDao baseDao;

    @Autowired
    public TrafficPoliceDepServiceImpl(SessionFactory sessionFactory) {
        // Made with new, so this DAO is not a Spring bean and no proxy wraps it.
        this.baseDao = new BaseDaoImpl(sessionFactory);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<DepInfoEntity> findByJwtCode(String jwtCode, Page page) {
        // The jwtCode value binds to the single ?; a null jwtCode compares as SQL null and matches
        // no row, giving an empty list.
        return (List<DepInfoEntity>) baseDao.getListByHQL("from DepInfoEntity where jwtCode = ?", null, new Object[] { jwtCode }, page);
    }
}
