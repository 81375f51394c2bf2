/*
 * Holds the state of one table cell input: value, hint and unit text, edit settings (input type
 * and key listener), display flags for title, edit, delete and long press, size hints, and an
 * optional bound object of type T. As an IValueData it exposes the value through getValue, which
 * passes valueStr through LbStrUtil.toValidStr. getValueStr returns the raw field, which is null
 * until set.
 */
package com.project.zz_applibrary.pojo;

import android.text.InputType;
import android.text.method.KeyListener;

import com.project.zz_baselibrary.common.itfc.IValueData;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 表格输入pojo类
 */

public class AL_TableInputPojo<T> implements IValueData {

    /**
     * 值
     */
    private String valueStr;
    /**
     *  提示
     */

    private String hintStr;
    /**
     * 单位
     */

    private String unitStr;
    /**
     * Edit 类型
     */
    private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    /**
     * Edit 按键监听
     */
    private KeyListener keyListener =new LbTextKeyListener();
    /**
     * 是否是标题
     */
    private boolean isTitle = false;
    /**
     * 是否隐藏标题
     */
    private boolean isTitleHide = false;

    /**
     * 是否正在编辑
     */
    private boolean isEdit = false;
    /**
     * 是否显示编辑
     */
    private boolean showEdit = false;

    /**
     * 是否显示删除
     */
    private boolean showDelete = false;
    /**
     * 是否可以长按
     */
    private boolean canLongClick = false;
    /**
     * 每行显示的字符
     */
    private int ems=1;
    /**
     * 显示的行数
     */
    private int lines=1;

    /**
     * 绑定的对象
     */
    private T bindPojo;


    /**
     * Reads through getValueStr rather than the field, so a subclass that overrides getValueStr
     * changes this result too.
     */
    @Override
    public String getValue() {
        return LbStrUtil.toValidStr(getValueStr());
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    /**
     * Defaults to TYPE_CLASS_TEXT combined with TYPE_TEXT_FLAG_MULTI_LINE by bitwise OR. A value
     * passed to the setter replaces the whole combination rather than adding flags to it.
     */
    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * Each instance starts with its own new LbTextKeyListener; the setter replaces it and accepts
     * null.
     */
    public KeyListener getKeyListener() {
        return keyListener;
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * The setter and getter names drop the is prefix of the field, so the property is title while
     * the field is isTitle.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isTitleHide() {
        return isTitleHide;
    }

    public void setTitleHide(boolean titleHide) {
        isTitleHide = titleHide;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public T getBindPojo() {
        return bindPojo;
    }

    public void setBindPojo(T bindPojo) {
        this.bindPojo = bindPojo;
    }

    public boolean isCanLongClick() {
        return canLongClick;
    }

    public void setCanLongClick(boolean canLongClick) {
        this.canLongClick = canLongClick;
    }

    /**
     * ems and lines both default to 1 and are stored without a range check.
     */
    public int getEms() {
        return ems;
    }

    public void setEms(int ems) {
        this.ems = ems;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }
}
