/*
 * A department entry for the plan list. It holds a department id and name and gives them to the
 * base type through the code, name and picker-text accessors, each passed through
 * LbStrUtil.toValidStr.
 */
package com.project.zz_applibrary.pojo.plan;

import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class LaPlanDeptPojo extends LaPlanBasePojo {

    private String deptId = "";

    private String deptName = "";

    @Override
    public String getCode() {
        return LbStrUtil.toValidStr(getDeptId());
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    @Override
    public String getName() {
        return LbStrUtil.toValidStr(getDeptName());
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(getDeptName());
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public LaPlanDeptPojo() {
        deptId = "";
        deptName = "";
    }

    /**
     * LaPlanPagePojo calls this when grouping persons, taking the name from the first person seen
     * in that department.
     */
    public LaPlanDeptPojo(String deptId, String deptName) {
        this.deptId = deptId;
        this.deptName = deptName;
    }

}
