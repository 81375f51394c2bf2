/*
 * Holds where a face lies in an image: offsets from the left and top edges, the box width and
 * height, and the box's clockwise rotation from vertical. All values are read-only and default to
 * 0.
 */
package com.project.zz_applibrary.pojo.baiduAi;

import java.io.Serializable;

/**
 * 类的介绍：人脸在图片中的位置
 */
public class LaBaiduFaceLocationPojo implements Serializable {
    /**
     * With zero defaults, a location that was never filled in reads as an empty box at the
     * top-left corner.
     */
    private double left = 0;// 人脸区域离左边界的距离
    private double top = 0;// 人脸区域离上边界的距离
    private double width = 0;// 人脸区域的宽度
    private double height = 0;// 人脸区域的高度
    private double rotation = 0;// 人脸框相对于竖直方向的顺时针旋转角

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getRotation() {
        return rotation;
    }
}
