/*
 * Generic dropdown entry for a filter list, holding a code, a display name, a checked flag and an
 * optional business object of type T. Through IChooseData it always reports itself as enabled. Its
 * isChoose and setChoose read and write the same checked flag as isCheckd and setCheckd, so the
 * two views of selection cannot drift apart.
 */
package com.project.zz_baselibrary.pojo;

import com.project.zz_baselibrary.common.itfc.IChooseData;

/**
 * 筛选 下拉内容对象
 */
public class BL_FilterListPojo<T> implements IChooseData {

    //搜索关键字
    private String code = "";

    //显示内容
    private String name = "";

    //是否选中
    private boolean checkd = false;

    //业务数据对象
    private T pojo;

    //方法
    public BL_FilterListPojo() {
    }

    public BL_FilterListPojo(String code, String name, boolean checkd) {
        this.code = code;
        this.name = name;
        this.checkd = checkd;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getPojo() {
        return pojo;
    }

    /**
     * Returns this so the business object can be attached in the same expression as construction,
     * e.g. new BL_FilterListPojo<>(code, name, false).setPojo(item).
     */
    public BL_FilterListPojo<T> setPojo(T pojo) {
        this.pojo = pojo;
        return this;
    }

    /*************************************************************
     *                      get   set  结束
     *************************************************************/


    /******************* 实现 IChooseData  开始********************/

    @Override
    public boolean isEnabled() {
        // Every entry is selectable, because no field can turn this off.
        return true;
    }

    @Override
    public boolean isChoose() {
        return isCheckd();
    }

    @Override
    public void setChoose(boolean choose) {
        setCheckd(choose);
    }
    /******************* 实现 IChooseData  结束********************/
}
