/*
 * Carries one ranking entry: a dimension label, a position, and an indicator value that may hold a
 * time or a number as a float.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 名次pojo类
 */

public class AL_RankPojo implements Serializable {

    // 维度
    private String dimension;

    // 名次
    private int index = 0;

    // 指标,时间 or 数值
    private float indicators = 0;


    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    /**
     * Returns 0 until set, since the field defaults to 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getIndicators() {
        return indicators;
    }

    public void setIndicators(float indicators) {
        this.indicators = indicators;
    }
}
