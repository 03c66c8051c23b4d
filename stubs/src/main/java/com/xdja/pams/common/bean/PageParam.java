package com.xdja.pams.common.bean;

/**
 * 宿主平台页面参数的替身：打开菜单页面时的菜单 id 与上级菜单 id。
 */
public class PageParam {

    private String menuId;

    private String parentId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
