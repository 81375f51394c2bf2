/*
 * Carries what a maintenance-item entry dialog needs: option lists for result, configuration and
 * confirm-way choices, a list of abnormal reasons, the selected template, item and log-detail
 * records, and attachments for display. Each list and record getter replaces a null field with a
 * new empty instance and keeps it, so these getters do not return null. List setters copy the
 * given elements into the existing list instead of keeping the caller's list, and record setters
 * ignore null. The getChoose methods scan an option list for the first checked entry whose payload
 * has the expected type.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 保养项目填报，弹框需要的实体
 */
public class ReformItemDialogPojo implements Serializable {


    /**
     * 保养选项内容，是不是复杂选项，比如单选都包括有适配选项
     */
    private boolean isComplex = false;


    public ReformItemDialogPojo() {

    }


    /**
     * 结果 选项数据
     */
    private ArrayList<BL_FilterListPojo> resultsData = new ArrayList<>();
    /**
     * 井盖配置选项数据
     */
    private ArrayList<BL_FilterListPojo> configureData = new ArrayList<>();
    /**
     * 启动确认方式选项数据
     */
    private ArrayList<BL_FilterListPojo> confirmWayData = new ArrayList<>();
    /**
     * 异常原因 选项数据
     */
    private ArrayList<BL_PickerPojo> ngReasonData = new ArrayList<>();

    /**
     * If the field is null, a new list is created and stored, so later calls return that same
     * instance.
     */
    public ArrayList<BL_PickerPojo> getNgReasonData() {
        if (ngReasonData == null) ngReasonData = new ArrayList<>();
        return ngReasonData;
    }

    /**
     * Replaces the contents, not the reference: the list is cleared first, so null leaves it
     * empty. Later adds or removes on _Data do not reach this list, but the elements themselves
     * are shared.
     */
    public void setNgReasonData(ArrayList<BL_PickerPojo> _Data) {
        if (ngReasonData == null) ngReasonData = new ArrayList<>();
        ngReasonData.clear();
        if (_Data == null) return;
        ngReasonData.addAll(_Data);
    }

    /**
     * 选中的内容
     */
    private AL_ReportTemplatePojo checkTemplatePojo = new AL_ReportTemplatePojo();
    private AL_CheckItemPojo checkItemPojo = new AL_CheckItemPojo();

    private AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo = new AL_CheckLogDetailBackUpPojo();


    /**
     * 附件数据，用来显示
     */
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();

    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) annexListData = new ArrayList<>();
        return annexListData;
    }

    /**
     * Uses the same clear-then-copy rule as setNgReasonData, so passing null empties the
     * attachment list.
     */
    public void setAnnexListData(ArrayList<LaFilePojo> _AnnexListData) {
        if (annexListData == null) annexListData = new ArrayList<>();
        annexListData.clear();
        if (_AnnexListData == null) return;
        annexListData.addAll(_AnnexListData);
    }

    /**
     * A null field is replaced by a new empty item record, which is kept, so repeated calls return
     * the same object.
     */
    public AL_CheckItemPojo getCheckItemPojo() {
        if (checkItemPojo == null) checkItemPojo = new AL_CheckItemPojo();
        return checkItemPojo;
    }


    public AL_CheckLogDetailBackUpPojo getCheckLogDetailBackUpPojo() {
        if (checkLogDetailBackUpPojo == null)
            checkLogDetailBackUpPojo = new AL_CheckLogDetailBackUpPojo();
        return checkLogDetailBackUpPojo;
    }

    public AL_ReportTemplatePojo getCheckTemplatePojo() {
        if (checkTemplatePojo == null) checkTemplatePojo = new AL_ReportTemplatePojo();
        return checkTemplatePojo;
    }

    /**
     * 获取选中的 井盖配置
     */
    public AL_DictDataPojo getChooseConfigure() {
        // Returns the payload of the first checked option whose payload is an AL_DictDataPojo,
        // skipping null entries, unchecked entries and other payload types. Example: for
        // [unchecked A, checked B with a dict payload, checked C], B's payload is returned. With
        // no match, a new empty AL_DictDataPojo is returned; it is not stored anywhere.
        if (getConfigureData().isEmpty()) return new AL_DictDataPojo();
        for (BL_FilterListPojo _FilterListPojo : getConfigureData()) {
            if (_FilterListPojo == null) continue;
            if (!_FilterListPojo.isCheckd()) continue;
            if (_FilterListPojo.getPojo() == null) continue;
            if (!(_FilterListPojo.getPojo() instanceof AL_DictDataPojo)) continue;
            return (AL_DictDataPojo) _FilterListPojo.getPojo();
        }
        return new AL_DictDataPojo();
    }

    /**
     * 获取选中的 确认方式
     */
    public AL_DictDataPojo getChooseConfirmWay() {
        // Applies the same selection rule as getChooseConfigure to the confirm-way options. The
        // empty check only skips the loop, because an empty loop would also reach the new empty
        // record.
        if (getConfirmWayData().isEmpty()) return new AL_DictDataPojo();
        for (BL_FilterListPojo _FilterListPojo : getConfirmWayData()) {
            if (_FilterListPojo == null) continue;
            if (!_FilterListPojo.isCheckd()) continue;
            if (_FilterListPojo.getPojo() == null) continue;
            if (!(_FilterListPojo.getPojo() instanceof AL_DictDataPojo)) continue;
            return (AL_DictDataPojo) _FilterListPojo.getPojo();

        }
        return new AL_DictDataPojo();
    }


    /**
     * 获取选中的结果
     */
    public AL_CheckItemAnswerPojo getChooseResult() {
        // Reads the field directly instead of through getResultsData, so a null list goes straight
        // to the empty fallback without being recreated. Only AL_CheckItemAnswerPojo payloads
        // count as a result.
        if (resultsData != null && resultsData.size() > 0) {
            for (int i = 0; i < resultsData.size(); i++) {
                if (resultsData.get(i) == null) continue;
                if (!resultsData.get(i).isCheckd()) continue;
                if (resultsData.get(i).getPojo() == null) continue;
                if (!(resultsData.get(i).getPojo() instanceof AL_CheckItemAnswerPojo)) continue;
                return (AL_CheckItemAnswerPojo) resultsData.get(i).getPojo();
            }
        }
        return new AL_CheckItemAnswerPojo();
    }

    /**
     * Follows the same null-to-empty rule as the other list getters; getChooseConfigure depends on
     * it to iterate without its own null check.
     */
    public ArrayList<BL_FilterListPojo> getConfigureData() {
        if (configureData == null) configureData = new ArrayList<>();
        return configureData;
    }

    public ArrayList<BL_FilterListPojo> getConfirmWayData() {
        if (confirmWayData == null) confirmWayData = new ArrayList<>();
        return confirmWayData;
    }

    public ArrayList<BL_FilterListPojo> getResultsData() {
        if (resultsData == null) resultsData = new ArrayList<>();
        return resultsData;
    }


    public boolean isComplex() {
        return isComplex;
    }

    /**
     * A null argument is ignored, so the previous item record stays. A non-null argument is kept
     * by reference, not copied.
     */
    public void setCheckItemPojo(AL_CheckItemPojo _CheckItemPojo) {
        if (_CheckItemPojo == null) return;
        this.checkItemPojo = _CheckItemPojo;
    }


    /**
     * Null is ignored here, as in setCheckItemPojo.
     */
    public void setCheckLogDetailBackUpPojo(AL_CheckLogDetailBackUpPojo _CheckLogDetailPojo) {
        if (_CheckLogDetailPojo == null) return;
        this.checkLogDetailBackUpPojo = _CheckLogDetailPojo;
    }

    public void setCheckTemplatePojo(AL_ReportTemplatePojo checkTemplatePojo) {
        if (checkTemplatePojo == null) return;
        this.checkTemplatePojo = checkTemplatePojo;
    }


    public void setComplex(boolean complex) {
        isComplex = complex;
    }

    /**
     * Clears and then copies. The checked flags live on BL_FilterListPojo elements shared with the
     * caller, so toggling them from outside still changes what getChooseConfigure returns.
     */
    public void setConfigureData(ArrayList<BL_FilterListPojo> _ConfigureData) {
        if (configureData == null) configureData = new ArrayList<>();
        configureData.clear();
        if (_ConfigureData == null) return;
        configureData.addAll(_ConfigureData);
    }

    public void setConfirmWayData(ArrayList<BL_FilterListPojo> _ConfirmWayData) {
        if (confirmWayData == null) confirmWayData = new ArrayList<>();
        confirmWayData.clear();
        if (_ConfirmWayData == null) return;
        confirmWayData.addAll(_ConfirmWayData);
    }


    /**
     * Clears first, so setResultsData(null) leaves an empty list and getChooseResult then returns
     * a new empty answer.
     */
    public void setResultsData(ArrayList<BL_FilterListPojo> _ResultsData) {
        if (resultsData == null) resultsData = new ArrayList<>();
        resultsData.clear();
        if (_ResultsData == null) return;
        resultsData.addAll(_ResultsData);
    }
}
