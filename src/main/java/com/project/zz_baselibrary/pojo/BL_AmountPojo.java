/*
 * Serializable holder pairing a level code and level name with a float amount. The fields start as
 * empty strings and 0.00f, so an object made with the no-argument constructor returns non-null
 * values until a setter stores null.
 */
package com.project.zz_baselibrary.pojo;

import java.io.Serializable;

/**
 * 流调金额对象
 */
public class BL_AmountPojo implements Serializable {

    //身份编码
    private String levelCode = "";

    //身份名字
    private String levelName = "";

    //金额
    private float amount = 0.00f;

    //方法
    public BL_AmountPojo() {
    }

    /**
     * Stores the arguments exactly as given, so a null code or name replaces the empty-string
     * default.
     */
    public BL_AmountPojo(String levelCode, String levelName, float amount) {
        this.levelCode = levelCode;
        this.levelName = levelName;
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /*************************************************************
     *                      get   set  结束
     *************************************************************/
}
