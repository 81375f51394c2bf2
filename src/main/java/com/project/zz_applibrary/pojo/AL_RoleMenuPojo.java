/*
 * Tree node for role menu and button permissions. Each node has a code, a name shown in pickers,
 * and a list of child nodes of the same type.
 */
package com.project.zz_applibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 角色菜单（按钮）权限
 */
public class AL_RoleMenuPojo implements Serializable, IPickerViewData {
    private String code = "";//菜单编码
    private String name = "";//菜单名称
    /**
     * getChildren returns this list itself, so changes made through it alter the node. It starts
     * empty, so a leaf node has an empty list rather than null unless null is assigned.
     */
    private List<AL_RoleMenuPojo> children = new ArrayList<>();//子菜单

    public AL_RoleMenuPojo() {
    }

    public AL_RoleMenuPojo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<AL_RoleMenuPojo> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(name);
    }
}
