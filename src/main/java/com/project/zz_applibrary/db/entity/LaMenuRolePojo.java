/*
 * Holds one menu entry of TC_MENU_ROLE and also serves as a tree node and a picker item. Every
 * field except children carries a BL_Column annotation; children has none and holds the node's
 * sub-entries. The instance owns the children list: setChildren copies into it and getChildren
 * recreates it if null, so isHasChildren and callers never see a null list. getPickerViewText,
 * from IPickerViewData, supplies the name shown in the picker.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 对应后台角色菜单权限配置信息
 */
@BL_Table(name = "TC_MENU_ROLE")
public class LaMenuRolePojo implements Serializable, IPickerViewData {

    /**
     * All columns, including id, parentId and sort, are strings, so any numeric ordering by sort
     * needs parsing by the caller.
     */
    @BL_Column(name = "ACTION")
    private String action;
    @BL_Column(name = "ALIAS")
    private String alias;
    @BL_Column(name = "CATEGORY")
    private String category;
    @BL_Column(name = "CLIENT_ID")
    private String clientId;
    @BL_Column(name = "CODE")
    private String code;
    /**
     * id and parentId are plain strings; this class does not check that parentId points to an
     * existing entry.
     */
    @BL_Column(name = "ID")
    private String id;
    @BL_Column(name = "IS_DELETED")
    private String isDeleted;
    @BL_Column(name = "IS_OPEN")
    private String isOpen;
    @BL_Column(name = "NAME")
    private String name;
    @BL_Column(name = "PARENT_ID")
    private String parentId;
    @BL_Column(name = "PATH")
    private String path;
    @BL_Column(name = "REMARK")
    private String remark;
    @BL_Column(name = "SORT")
    private String sort;
    @BL_Column(name = "SOURCE")
    private String source;
    @BL_Column(name = "USER_ID")
    private String userId;
    /**
     * These five fields start as the empty string while the other columns start as null, so their
     * getters return "" on a fresh instance.
     */
    @BL_Column(name = "PARENT_NAME")
    private String parentName = "";
    @BL_Column(name = "IS_PREPARATION")
    private String isPreparation = "";

    //额外的显示信息
    @BL_Column(name = "CATEGORY_NAME")
    private String categoryName = "";    //菜单分类名称
    @BL_Column(name = "ACTION_NAME")
    private String actionName = "";    //接口操作权限
    @BL_Column(name = "IS_OPEN_NAME")
    private String isOpenName = "";    //开放活跃

    //树形结构需要使用到的子节点
    private List<LaMenuRolePojo> children = new ArrayList<>();

    public LaMenuRolePojo() {
    }

    public String getAction() {
        return action;
    }

    public String getActionName() {
        return actionName;
    }

    public String getAlias() {
        return alias;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<LaMenuRolePojo> getChildren() {
        // Recreates the list if it is null, so the result is never null, and changes to the
        // returned list change this node's children.
        if (children == null) children = new ArrayList<>();
        return children;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getIsOpenName() {
        return isOpenName;
    }

    public String getIsPreparation() {
        return isPreparation;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getPickerViewText() {
        // Passes the name through LbStrUtil.toValidStr, so the picker receives that result instead
        // of the raw field.
        return LbStrUtil.toValidStr(getName());
    }

    public String getRemark() {
        return remark;
    }

    public String getSort() {
        return sort;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 是否含有子节点
     *
     * @return true or false
     */
    public boolean isHasChildren() {
        // Goes through getChildren rather than the field, so a null list counts as no children
        // instead of throwing.
        return !getChildren().isEmpty();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildren(List<LaMenuRolePojo> children) {
        // Keeps its own list: elements are copied in after clearing, so later changes to the
        // caller's list do not reach this node, and passing null leaves the node with no children.
        if (this.children == null) this.children = new ArrayList<>();
        // Clearing first means each call replaces the previous children rather than appending to
        // them.
        this.children.clear();
        if (children != null) this.children.addAll(children);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsOpenName(String isOpenName) {
        this.isOpenName = isOpenName;
    }

    public void setIsPreparation(String isPreparation) {
        this.isPreparation = isPreparation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
