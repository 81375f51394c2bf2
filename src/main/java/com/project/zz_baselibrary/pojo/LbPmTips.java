/*
 * Serializable tips entry with a function name, a PM name string and a use text. There is no
 * no-argument constructor. The two-argument form leaves useStr as the empty string, so getUseStr
 * returns "" rather than null for entries built without a use.
 */
package com.project.zz_baselibrary.pojo;

import java.io.Serializable;

/**
 * 一般扩散途径气溶胶类 tips 数据对象
 */
public class LbPmTips implements Serializable {

    //功能名
    private String funStr = "";

    //pm 名称-》读法
    private String pmStr = "";

    //用途
    private String useStr = "";

    //方法
    public LbPmTips(String funStr, String pmStr) {
        this.funStr = funStr;
        this.pmStr = pmStr;
    }

    /**
     * This form sets all three fields, and a null useStr is stored as null.
     */
    public LbPmTips(String funStr, String pmStr, String useStr) {
        this.funStr = funStr;
        this.pmStr = pmStr;
        this.useStr = useStr;
    }

    public String getFunStr() {
        return funStr;
    }

    public String getPmStr() {
        return pmStr;
    }

    public String getUseStr() {
        return useStr;
    }

    public void setFunStr(String funStr) {
        this.funStr = funStr;
    }

    public void setPmStr(String pmStr) {
        this.pmStr = pmStr;
    }

    public void setUseStr(String useStr) {
        this.useStr = useStr;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/

}
