/*
 * Runs the two queries behind FdbhDao on the shared BaseDaoImpl helpers: a count of
 * special-vehicle rows for one plate, and a reset of used document numbers back to unused.
 */
package pams.function.zhengzhou.trafficpolice.dao.impl;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

import pams.function.zhengzhou.common.constant.PamsConst;
import pams.function.zhengzhou.common.dao.impl.BaseDaoImpl;
import pams.function.zhengzhou.illegalinfo.entity.DocNumber;
import pams.function.zhengzhou.trafficpolice.dao.FdbhDao;

/**
 * Each public method runs in a Spring transaction, so the updates in retrieveFDBH commit or roll
 * back together.
 */
@Repository
@Transactional
public class FdbhDaoImpl extends BaseDaoImpl implements FdbhDao {

    /**
     * 文书状态：未使用
     */
    private static final String TP_DOC_FLAG_UNUSED = "0";

    @Autowired
    public FdbhDaoImpl(SessionFactory sessionFactory) {
        super(sessionFactory);
    }

    @Override
    public int queryTscl(String hphm, String hpzl) {
        // count(*) comes back as some Number subclass chosen by the driver, so it is cast to
        // Number and converted rather than to a specific type.
        return ((Number) getObjectBySQL("select count(*) from t_tp_tscl where hphm = ? and hpzl = ?",
                new Object[] { hphm, hpzl })).intValue();
    }

    @Override
    public int retrieveFDBH(String id) {
        int count = 0;
        // Only rows whose wsbh equals id and whose wszt is the used flag are reset; with none,
        // count stays 0.
        for (Object used : getListByHQL("from T_FJJG_WSBH where wsbh = ? and wszt = ?", null,
                new Object[] { id, PamsConst.TP_DOC_FLAG_USED }, null)) {
            DocNumber docNumber = (DocNumber) used;
            docNumber.setWszt(TP_DOC_FLAG_UNUSED);
            docNumber.setSysj(null);
            update(docNumber);
            count++;
        }
        return count;
    }
}
