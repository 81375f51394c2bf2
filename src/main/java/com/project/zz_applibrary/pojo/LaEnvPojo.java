/*
 * Pairs an integer environment code with a display name for a picker, which shows envName as each
 * row's label. The one-argument constructor looks the name up through LaConfig.getEnvName.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 环境
 */
public class LaEnvPojo implements Serializable, IPickerViewData {
    public LaEnvPojo(int envCode) {
        this.envCode= envCode;
        this.envName= LaConfig.getEnvName(envCode);
    }

    public LaEnvPojo() {
    }

    /**
     * Takes both values as given with no check that they match, so new LaEnvPojo(1, "x") keeps "x"
     * whatever LaConfig.getEnvName(1) would return.
     */
    public LaEnvPojo(int  envCode,String envName) {
        this.envCode= envCode;
        this.envName= envName;
    }

    /**
     * Code and name only change through the constructors or setters, and a setter call does not
     * refresh the other field.
     */
    private int envCode                       = -1;                                   // 环境编码
    private String envName                    = "";                                   // 环境名称

    public int getEnvCode() {
        return envCode;
    }

    public String getEnvName() {
        return envName;
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(this.getEnvName());
    }

    public void setEnvCode(int envCode) {
        this.envCode = envCode;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

}
