/*
 * Extends a page group with progress display state: a tip text, a value count, a total count and a
 * flag for showing a percentage. All four are plain fields set and read by callers, and they start
 * as empty text, zero, zero and true.
 */
package com.project.zz_applibrary.pojo.pageGroup;

public class AL_PGProgressPojo extends AL_PageGroupPojo {
    private String progressTips = "";
    private int valueCount = 0;
    private int totalCount = 0;
    private boolean showPercent = true;

    public String getProgressTips() {
        return progressTips;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getValueCount() {
        return valueCount;
    }

    public boolean isShowPercent() {
        return showPercent;
    }

    public void setProgressTips(String progressTips) {
        this.progressTips = progressTips;
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setValueCount(int valueCount) {
        this.valueCount = valueCount;
    }
}
