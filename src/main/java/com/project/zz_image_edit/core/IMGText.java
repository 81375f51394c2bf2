/*
 * Holds a text string and the colour to draw it in; isEmpty is true for null or an empty string.
 */
package com.project.zz_image_edit.core;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 贴在图片上的文字及其颜色
 */
public class IMGText {

    private String text;

    /**
     * The constructor always replaces this WHITE default.
     */
    private int color = Color.WHITE;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
