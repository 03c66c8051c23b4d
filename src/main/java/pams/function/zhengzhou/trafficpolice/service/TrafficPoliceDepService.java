package pams.function.zhengzhou.trafficpolice.service;

import com.xdja.pams.common.util.Page;

import java.util.List;

import pams.function.zhengzhou.trafficpolice.entity.DepInfoEntity;

/**
 * 交警部门
 */
public interface TrafficPoliceDepService {

    /**
     * 与警务通部门代码对应的交警部门，page 为空时不分页
     */
    List<DepInfoEntity> findByJwtCode(String jwtCode, Page page);
}
