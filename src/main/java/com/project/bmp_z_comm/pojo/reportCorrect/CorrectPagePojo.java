/*
 * Gathers the state of a correction page: the reports being corrected, the correction type, reason
 * and remark, the changed entries and a recall-submit flag. Both lists are owned by this object,
 * since setters and init copy elements into them instead of keeping the caller's list. The list
 * getters recreate an empty list when the field is null, so callers never receive null and may add
 * to the returned list directly.
 */
package com.project.bmp_z_comm.pojo.reportCorrect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CorrectPagePojo implements Serializable {

    private List<CorrectIdInfoPojo> idInfoList = new ArrayList<>();

    private String correctType = "";
    private String correctReason = "";
    private String correctRemark = "";
    private List<CorrectContentPojo> correctContentList = new ArrayList<>();

    private boolean reCallIsSubmit = false;

    public CorrectPagePojo() {
    }


    public List<CorrectContentPojo> getCorrectContentList() {
        if(correctContentList == null){
            correctContentList = new ArrayList<>();
        }
        return correctContentList;
    }

    public String getCorrectReason() {
        return correctReason;
    }

    public String getCorrectRemark() {
        return correctRemark;
    }

    public String getCorrectType() {
        return correctType;
    }

    public List<CorrectIdInfoPojo> getIdInfoList() {
        if(idInfoList == null){
            idInfoList = new ArrayList<>();
        }
        return idInfoList;
    }

    /**
     * Copies everything except reCallIsSubmit, which keeps its current value; a null source clears
     * both lists and empties the three strings.
     */
    public CorrectPagePojo init(CorrectPagePojo pojo) {
        setIdInfoList(pojo != null ? pojo.getIdInfoList() : null);
        setCorrectType(pojo != null ? pojo.getCorrectType() : "");
        setCorrectReason(pojo != null ? pojo.getCorrectReason() : "");
        setCorrectRemark(pojo != null ? pojo.getCorrectRemark() : "");
        setCorrectContentList(pojo != null ? pojo.getCorrectContentList() : null);
        return this;
    }

    public boolean isReCallIsSubmit() {
        return reCallIsSubmit;
    }


    /**
     * Replaces contents in place: the owned list is cleared and the given elements appended, so
     * later changes to the argument list do not reach this object, though the elements themselves
     * are shared. A null argument leaves the list empty.
     */
    public void setCorrectContentList(List<CorrectContentPojo> list) {
        if(correctContentList == null){
            correctContentList = new ArrayList<>();
        }
        correctContentList.clear();
        if(list != null){
            correctContentList.addAll(list);
        }

    }

    public void setCorrectReason(String correctReason) {
        this.correctReason = correctReason;
    }

    public void setCorrectRemark(String correctRemark) {
        this.correctRemark = correctRemark;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    /**
     * Same in-place replacement as setCorrectContentList: cleared, then filled from the argument,
     * or left empty on null.
     */
    public void setIdInfoList(List<CorrectIdInfoPojo> list) {
        if(idInfoList == null){
            idInfoList = new ArrayList<>();
        }
        idInfoList.clear();
        if(list != null){
            idInfoList.addAll(list);
        }
    }

    public void setReCallIsSubmit(boolean reCallIsSubmit) {
        this.reCallIsSubmit = reCallIsSubmit;
    }
}
