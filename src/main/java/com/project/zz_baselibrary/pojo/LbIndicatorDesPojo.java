/*
 * Serializable pair of a detection indicator and its description text. Both start as empty
 * strings, the two-argument constructor sets both at once, and the setters replace them one at a
 * time.
 */
package com.project.zz_baselibrary.pojo;

import java.io.Serializable;

/**
 * 检测指标-概念 对象
 */
public class LbIndicatorDesPojo implements Serializable {

    //指标
    private String indicator = "";

    //描述
    private String des = "";

    //方法
    public LbIndicatorDesPojo() {
    }

    /**
     * Arguments are stored as given, so null replaces the empty-string defaults.
     */
    public LbIndicatorDesPojo(String indicator, String des) {
        this.indicator = indicator;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/

}
