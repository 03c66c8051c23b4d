package com.xdja.pams.login.entity;

import com.xdja.pams.bims.entity.Person;

/**
 * 宿主平台登录操作员的替身：登录人员与其登录地址。
 */
public class Operator {

    private Person person;

    private String loginIp;

    public Operator(Person person, String loginIp) {
        this.person = person;
        this.loginIp = loginIp;
    }

    public Person getPerson() {
        return person;
    }

    public String getLoginIp() {
        return loginIp;
    }
}
