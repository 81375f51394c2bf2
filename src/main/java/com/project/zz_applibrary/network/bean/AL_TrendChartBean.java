package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 趋势图的一个点 (one point of a KPI trend line).
 */
public class AL_TrendChartBean implements Serializable {

    private float xaxis;//x 轴
    private float yaxis;//y 轴

    public float getXaxis() {
        return xaxis;
    }

    public float getYaxis() {
        return yaxis;
    }
}
