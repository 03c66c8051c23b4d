package com.xdja.pams.scms.dao.impl;

import com.xdja.pams.scms.dao.DeviceDao;
import com.xdja.pams.scms.entity.Device;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.stereotype.Repository;

/**
 * 宿主平台安全终端 DAO 的替身：T_SCMS_DEVICE 上的查询。
 */
@Repository
public class DeviceDaoImpl implements DeviceDao {

    @Autowired
    private SessionFactory sessionFactory;

    @Override
    public List<Device> queryByPersonId(String personId) {
        return new HibernateTemplate(sessionFactory).execute(session -> session
                .createQuery("from Device where personId = :personId", Device.class)
                .setParameter("personId", personId).list());
    }
}
