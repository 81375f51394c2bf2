/*
 * Carries three ids after a check log is saved: the plan detail, the log and the log detail. The
 * fields are boxed Longs, so an id that was never set reads as null rather than 0, and unboxing it
 * would throw. Unlike the other beans, it does not implement Serializable.
 */
package com.project.zz_applibrary.network.bean;

public class AL_CheckLogSaveResult {
    private Long checkPlanDetailId;
    private Long checkLogId;
    private Long checklogDetailId;

    public Long getCheckLogId() {
        return checkLogId;
    }

    public Long getCheckPlanDetailId() {
        return checkPlanDetailId;
    }

    public Long getChecklogDetailId() {
        return checklogDetailId;
    }

    public void setCheckLogId(Long checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckPlanDetailId(Long checkPlanDetailId) {
        this.checkPlanDetailId = checkPlanDetailId;
    }

    public void setChecklogDetailId(Long checklogDetailId) {
        this.checklogDetailId = checklogDetailId;
    }

    /**
     * Lists the three ids, printing null for any unset one.
     */
    @Override
    public String toString() {
        return "AL_CheckLogSaveResult{" +
                "checkLogId=" + checkLogId +
                ", checkPlanDetailId=" + checkPlanDetailId +
                ", checklogDetailId=" + checklogDetailId +
                '}';
    }
}
