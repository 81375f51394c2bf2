/*
 * Holds the state of the KPI ranking page: the selected tenant id, the ranking date (which starts
 * at construction time), the selected ranking type with its dictionary choices, the line-chart
 * points as MPAndroidChart Entry objects, the current page of the ranking scroller, and the daily
 * and monthly rank lists. The collection getters recreate null lists. The collection setters clear
 * the stored list and copy the given elements into it, so a list fetched earlier stays the live
 * one and a null argument empties it.
 */
package com.project.bmp_business.pojo;

import com.github.mikephil.charting.data.Entry;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.pojo.AL_RankPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * 绩效排名页面POJO对象
 */

public class KpiPagePojo implements Serializable {
    //region 私有变量

    /**
     * 当前选择的机构ID
     */
    private String chooseTenantId = "";
    /**
     * 排名日期
     */
    private Date rankDate = new Date();
    /**
     * 排名类型选择POJO对象
     */
    private AL_DictDataPojo chooseTargetTypePojo = new AL_DictDataPojo();
    /**
     * 排名类型字典数据集合
     */
    private ArrayList<AL_DictDataPojo> targetTypeData = new ArrayList<>();
    /**
     * 折线图数据集
     */
    private ArrayList<Entry> lineChartData = new ArrayList<>();
    /**
     * 排名数据集合滚动组件当前页码
     */
    private int currentPage = 0;
    /**
     * 每日排名数据集
     */
    private ArrayList<AL_RankPojo> dayRankData = new ArrayList<>();
    /**
     * 每月排名数据集
     */
    private ArrayList<AL_RankPojo> monthRankData = new ArrayList<>();
    //endregion

    //region 公布属性

    public AL_DictDataPojo getChooseTargetTypePojo() {
        // Never returns null, because a null field is replaced by an empty dictionary entry.
        if (chooseTargetTypePojo == null) {
            chooseTargetTypePojo = new AL_DictDataPojo();
        }
        return chooseTargetTypePojo;
    }

    /**
     * Starts as an empty string, and the setter also accepts null.
     */
    public String getChooseTenantId() {
        return chooseTenantId;
    }

    /**
     * Starts at 0, and the setter applies no range check.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<AL_RankPojo> getDayRankData() {
        if (dayRankData == null) {
            dayRankData = new ArrayList<>();
        }
        return dayRankData;
    }

    public ArrayList<Entry> getLineChartData() {
        if (lineChartData == null) {
            lineChartData = new ArrayList<>();
        }
        return lineChartData;
    }

    public ArrayList<AL_RankPojo> getMonthRankData() {
        if (monthRankData == null) {
            monthRankData = new ArrayList<>();
        }
        return monthRankData;
    }

    /**
     * Returned as stored. setRankDate accepts null, so this getter can return null.
     */
    public Date getRankDate() {
        return rankDate;
    }

    public ArrayList<AL_DictDataPojo> getTargetTypeData() {
        if (targetTypeData == null) {
            targetTypeData = new ArrayList<>();
        }
        return targetTypeData;
    }

    /**
     * A null argument is ignored and the previous selection is kept.
     */
    public void setChooseTargetTypePojo(AL_DictDataPojo chooseTargetTypePojo) {
        if (chooseTargetTypePojo != null) {
            this.chooseTargetTypePojo = chooseTargetTypePojo;
        }
    }

    public void setChooseTenantId(String chooseTenantId) {
        this.chooseTenantId = chooseTenantId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Because clear runs before addAll, passing the list returned by getDayRankData itself leaves
     * it empty.
     */
    public void setDayRankData(ArrayList<AL_RankPojo> dayRankData) {
        if (this.dayRankData == null) {
            this.dayRankData = new ArrayList<>();
        }
        this.dayRankData.clear();
        if (dayRankData != null) {
            this.dayRankData.addAll(dayRankData);
        }
    }

    /**
     * Only references are copied, so the Entry objects stay shared with the caller's list.
     */
    public void setLineChartData(ArrayList<Entry> lineChartData) {
        if (this.lineChartData == null) {
            this.lineChartData = new ArrayList<>();
        }
        this.lineChartData.clear();
        if (lineChartData != null) {
            this.lineChartData.addAll(lineChartData);
        }
    }

    /**
     * Same in-place copy as setDayRankData, applied to the monthly data.
     */
    public void setMonthRankData(ArrayList<AL_RankPojo> monthRankData) {
        if (this.monthRankData == null) {
            this.monthRankData = new ArrayList<>();
        }
        this.monthRankData.clear();
        if (monthRankData != null) {
            this.monthRankData.addAll(monthRankData);
        }
    }

    /**
     * No null check, unlike setChooseTargetTypePojo.
     */
    public void setRankDate(Date rankDate) {
        this.rankDate = rankDate;
    }

    /**
     * Same in-place copy, and it does not change chooseTargetTypePojo even if that entry is
     * missing from the new data.
     */
    public void setTargetTypeData(ArrayList<AL_DictDataPojo> targetTypeData) {
        if (this.targetTypeData == null) {
            this.targetTypeData = new ArrayList<>();
        }
        this.targetTypeData.clear();
        if (targetTypeData != null) {
            this.targetTypeData.addAll(targetTypeData);
        }
    }
    //endregion
}
