/*
 * Represents one dictionary entry of table DICT_DATA that can also carry its child entries, so a
 * tree of options can be built in memory. It satisfies IDictData by exposing dictKey as the code
 * and dictValue as the name, and IPickerViewData by showing dictValue in a picker. The children
 * list has no column mapping and is managed in place by getChildren and setChildren.
 */
package com.project.zz_applibrary.db.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.itfc.IDictData;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.util.ArrayList;

/**
 * 业务模块：表DICT_DATA的数据
 */
@BL_Table(name = "DICT_DATA")
public class AL_DictDataPojo extends AL_BasePojo implements IDictData, IPickerViewData {
    @BL_Column(name = "DEVICE_SPECIES")
    private String deviceSpecies;

    public String getDeviceSpecies() {
        return deviceSpecies;
    }

    public void setDeviceSpecies(String deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    /**
     * Primary key stored as a primitive long with default 0. getId boxes it.
     */
    @BL_Id
    @BL_Column(name = "ID")
    private long id = 0;

    @BL_Column(name = "VISIBLE_TENANT")
    private String visibleTenant = "";

    @BL_Column(name = "INVISIBLE_TENANT")
    private String invisibleTenant = "";

    @BL_Column(name = "CODE")
    private String code = "";

    /**
     * Defaults to -1, so an entry built without a key reports -1 from getDictCode.
     */
    @BL_Column(name = "DICT_KEY")
    private int dictKey = -1;

    @BL_Column(name = "DICT_VALUE")
    private String dictValue = "";

    @BL_Column(name = "LEVEL")
    private String level = "";

    @BL_Column(name = "PARENT_ID")
    private long parentId = 0;

    @BL_Column(name = "PARENT_NAME")
    private String parentName = "";

    @BL_Column(name = "REMARK")
    private String remark = "";

    @BL_Column(name = "HAS_CHILDREN")
    private boolean hasChildren = false;

    @BL_Column(name = "CHECK_TYPE")
    private String checkType = "";

    /**
     * Has no BL_Column, so it lives only in memory. The list object itself is kept and refilled
     * rather than replaced.
     */
    private ArrayList<AL_DictDataPojo> children = new ArrayList<>();

    public AL_DictDataPojo(){

    }

    /**
     * Builds a keyed entry whose code stays empty. For example, key 2 makes getDictCode return 2
     * as text.
     */
    public AL_DictDataPojo(int dictKey,String dictValue){
        this.dictKey = dictKey;
        this.dictValue = dictValue;
    }

    /**
     * Builds an entry identified by code while dictKey stays -1. getDictCode on such an entry
     * returns -1 rather than this code, so callers needing the code must use getCode.
     */
    public AL_DictDataPojo(String code,String dictValue){
        this.code = code;
        this.dictValue = dictValue;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * Recreates the list if the field was left null, so callers always get a non-null list. Edits
     * to the returned list change this entry's children directly.
     */
    public ArrayList<AL_DictDataPojo> getChildren() {
        if(this.children == null){
            this.children = new ArrayList<>();
        }
        return children;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getDictCode() {
        // Returns the decimal text of dictKey. For example, key 12 gives 12 and the default gives
        // -1.
        return getDictKey() + "";
    }

    public int getDictKey() {
        return dictKey;
    }

    @Override
    public String getDictName() {
        return getDictValue();
    }

    public String getDictValue() {
        return dictValue;
    }

    public Long getId() {
        return id;
    }

    public String getInvisibleTenant() {
        return invisibleTenant;
    }

    public String getLevel() {
        return level;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getRemark() {
        return remark;
    }

    public String getVisibleTenant() {
        return this.visibleTenant;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * Copies the given elements into the existing list instead of keeping the caller's list, so
     * later edits to the argument do not reach this entry. A null argument just empties the
     * children.
     */
    public void setChildren(ArrayList<AL_DictDataPojo> children) {
        if(this.children == null){
            this.children = new ArrayList<>();
        }
        this.children.clear();
        if(children != null) {
            this.children.addAll(children);
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDictKey(int dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvisibleTenant(String invisibleTenant) {
        this.invisibleTenant = invisibleTenant;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVisibleTenant(String tenantId) {
        this.visibleTenant = tenantId;
    }

    /**
     * Returns dictValue as it is, the same text getDictName gives.
     */
    @Override
    public String getPickerViewText() {
        return this.dictValue;
    }
}
