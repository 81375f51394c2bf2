/*
 * Contract for a serializable, selectable item with a code, a display name, a chosen flag and an
 * enabled flag.
 */
package com.project.zz_baselibrary.common.itfc;

import java.io.Serializable;

/**
 * Object#equals方法最好重写此`IChoose`类，然后再重写定义的类
 */
public interface IChooseData extends Serializable {
    String getCode();

    /**
     * 获取展示的字符串
     */
    String getName();

    /**
     * 是有被选择
     */
    boolean isChoose();

    void setChoose(boolean yesChoose);

    /**
     * 是否可用
     */
    boolean isEnabled();
}
