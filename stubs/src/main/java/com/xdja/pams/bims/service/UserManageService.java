package com.xdja.pams.bims.service;

import com.xdja.pams.bims.bean.QueryPersonBean;
import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.common.util.Page;

import java.util.List;
import java.util.Map;

/**
 * 宿主平台人员管理服务的替身。
 */
public interface UserManageService {

    Person queryPersonById(String id);

    /** 按编号、姓名、人员类型、部门与管辖范围分页查询，结果带部门名称 */
    List<QueryPersonBean> queryPersonList2(QueryPersonBean bean, String controlDepIds, String controlPolices, Page page);

    /** 按编号或姓名、人员类型与管辖范围分页查询 */
    List<Person> queryPersonList(QueryPersonBean bean, String controlDepIds, String controlPolices, Page page);

    /** 按编号查询姓名，以编号为键 */
    Map<String, String> queryPersonName(String[] codes);

    /** 按身份证号查询有效人员 */
    Person getUserByIdentifer(String identifier);

    Person getPersonByPersonId(String personId);
}
