package pams.function.zhengzhou.trafficpolice.dao;

/**
 * 特殊车辆与法律文书编号
 */
public interface FdbhDao {

    /**
     * 特殊车辆表中该号牌的记录数
     */
    int queryTscl(String hphm, String hpzl);

    /**
     * 回收已使用的文书编号，返回回收的条数
     */
    int retrieveFDBH(String id);
}
