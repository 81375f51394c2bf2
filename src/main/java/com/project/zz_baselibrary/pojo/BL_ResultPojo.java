/*
 * Row description for a result screen. Each row has a title, content and unit, shown either as
 * plain text or as an input field according to pojoType, which is compared with
 * SA_RESULT_ITEM_TYPE_TXT (20001) or SA_RESULT_ITEM_TYPE_INPUT (20002). pojoTag identifies the row
 * to business code. inputType and inputLength configure the input case. childList lets a row hold
 * nested rows. Through IValueData the row's value is its contentStr, so code that reads values
 * sees whatever was last written with setContentStr.
 */
package com.project.zz_baselibrary.pojo;

import android.text.InputType;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.itfc.IValueData;

import java.util.ArrayList;

/**
 * 基础数据-结果展示 对象
 */
public class BL_ResultPojo implements IValueData {

    //展示类型   （展示为文本  输入框）
    private int pojoType = SA_RESULT_ITEM_TYPE_TXT;

    //业务标识
    private String pojoTag = "";

    //标题文本
    private String titleStr = "";

    //内容文本
    private String contentStr = "";

    //单位文本
    private String unitStr = "";

    //输入类型
    private int inputType = InputType.TYPE_CLASS_TEXT;

    //输入最大长度
    private int inputLength = Integer.MAX_VALUE;

    //子对象集合
    private ArrayList<BL_ResultPojo> childList = new ArrayList<>();

    //是否显示icon
    private boolean showIcon = false;

    //显示的icon 图标
    private int iconResId = R.drawable.bl_image_none;

    //类型常量
    //文本
    public static final int SA_RESULT_ITEM_TYPE_TXT = 20001;
    //输入框
    public static final int SA_RESULT_ITEM_TYPE_INPUT = 20002;

    //方法
    public BL_ResultPojo() {
    }

    /**
     * A null list is replaced with an empty one, the same as in setChildList, so callers always
     * get a list they can add to.
     */
    public ArrayList<BL_ResultPojo> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }

    public String getContentStr() {
        return contentStr;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Defaults to Integer.MAX_VALUE, so a row has no practical length cap until setInputLength is
     * called.
     */
    public int getInputLength() {
        return inputLength;
    }

    /**
     * Holds android.text.InputType flags and defaults to TYPE_CLASS_TEXT.
     */
    public int getInputType() {
        return inputType;
    }

    public String getPojoTag() {
        return pojoTag;
    }

    public int getPojoType() {
        return pojoType;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setChildList(ArrayList<BL_ResultPojo> childList) {
        if (this.childList == null) {
            this.childList = new ArrayList<>();
        }
        // Copies the given rows into the held list. A null argument leaves the list empty, and the
        // caller's list object is not kept.
        this.childList.clear();
        if (childList != null) {
            this.childList.addAll(childList);
        }
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setPojoTag(String pojoTag) {
        this.pojoTag = pojoTag;
    }

    /**
     * Any int is stored as is, and only the two SA_RESULT_ITEM_TYPE constants name a display type.
     */
    public void setPojoType(int pojoType) {
        this.pojoType = pojoType;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/

    /*****************************************************************
     *               IValueData  接口实现  开始
     *******************************************************************/
    @Override
    public String getValue() {
        // The value is the content text itself, so an input row's edits must be written back with
        // setContentStr to show up here.
        return getContentStr();
    }
    /*****************************************************************
     *               IValueData  接口实现  结束
     *******************************************************************/

}
