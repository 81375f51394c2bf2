/*
 * Holds one department entry (its id and name), shown in pickers by its name passed through
 * LbStrUtil.toValidStr.
 */
package com.project.zz_applibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 部门列表项
 */
public class AL_DeptListPojo implements Serializable, IPickerViewData {
    /**
     * Both fields default to empty strings and have no setters.
     */
    private String id = "";//部门ID
    private String deptName = "";//部门名称

    public String getId() {
        return id;
    }

    public String getDeptName() {
        return deptName;
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(deptName);
    }
}
