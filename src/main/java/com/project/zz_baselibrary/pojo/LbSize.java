/*
 * A read-only width and height pair, in pixels.
 */
package com.project.zz_baselibrary.pojo;

/**
 * 宽高 对象(px)
 */
public class LbSize {

    private int width;

    private int height;

    public LbSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
