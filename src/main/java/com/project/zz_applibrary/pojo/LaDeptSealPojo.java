/*
 * Describes one department seal entry for a picker, labelling each row with its department name
 * through getPickerViewText. It extends AL_BasePojo and stores its own id, authorization info id,
 * default-seal marker and department name as Strings.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 部门-公章
 */
public class LaDeptSealPojo extends AL_BasePojo implements IPickerViewData {

    /**
     * Field initializers run before this body, so id and deptName end up as the arguments while
     * authInfoId and isDefaultSeal stay "".
     */
    public LaDeptSealPojo(String id, String deptName) {
        this.id = id;
        this.deptName = deptName;
    }

    public LaDeptSealPojo() {
    }
    private String id = "";                             // 部门公章id
    private String authInfoId = "";                     // 权限信息ID
    /**
     * Stored as text rather than boolean, so callers compare the string value.
     */
    private String isDefaultSeal = "";                  // 是否默认公章
    private String deptName = "";                       // 部门名称

    public String getAuthInfoId() {
        return authInfoId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getId() {
        return id;
    }

    public String getIsDefaultSeal() {
        return isDefaultSeal;
    }
    @Override
    public String getPickerViewText() {
        // Routes the name through LbStrUtil.toValidStr instead of returning the field directly, so
        // a null stored by setDeptName reaches that helper and not the picker.
        return LbStrUtil.toValidStr(this.getDeptName());
    }
    public void setAuthInfoId(String authInfoId) {
        this.authInfoId = authInfoId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefaultSeal(String isDefaultSeal) {
        this.isDefaultSeal = isDefaultSeal;
    }


}
