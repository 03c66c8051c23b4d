package com.xdja.pams.common.basecontroler;

import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.login.entity.Operator;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 宿主平台控制器基类的替身。登录不在此重建：cookie "operator" 的值即登录人员在 T_PERSON 中的 id；
 * 菜单信息按菜单 id 取自 T_MENU。
 */
public class BaseControler {

    protected String menuLinkPage;

    protected String menuCode;

    protected String menuName;

    protected Operator operator;

    protected Person person;

    @Autowired
    private SessionFactory sessionFactory;

    public void setMenuInfo(HttpServletRequest request, String menuId, String parentId) throws Exception {
        setOperator(request);
        try (Session session = sessionFactory.openSession()) {
            Object[] menu = (Object[]) session
                    .createNativeQuery("select LINK_PAGE, CODE, NAME from T_MENU where ID = ?1")
                    .setParameter(1, menuId).uniqueResult();
            if (menu == null) {
                throw new Exception("菜单不存在:" + menuId);
            }
            menuLinkPage = (String) menu[0];
            menuCode = (String) menu[1];
            menuName = (String) menu[2];
        }
    }

    public void setOperator(HttpServletRequest request) {
        operator = getOperator(request);
        person = operator.getPerson();
    }

    public Operator getOperator(HttpServletRequest request) {
        Person signedIn = null;
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if ("operator".equals(cookie.getName())) {
                    try (Session session = sessionFactory.openSession()) {
                        signedIn = session.get(Person.class, cookie.getValue());
                    }
                }
            }
        }
        return new Operator(signedIn, request.getRemoteAddr());
    }

    /** 根部门（无上级部门）的 id */
    public String getRootId(HttpServletRequest request) {
        try (Session session = sessionFactory.openSession()) {
            return (String) session.createNativeQuery("select ID from T_DEPARTMENT where PARENT_ID is null")
                    .setMaxResults(1).uniqueResult();
        }
    }
}
