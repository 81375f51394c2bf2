/*
 * Describes one attachment record of table TB_CHECK_BACK_UP, linked to a check log by checkLogId;
 * isValid requires a usable id or uuid. It extends AL_BasePojo and implements the pickerview
 * IPickerViewData interface, so a list of these records can be shown in a picker by name. The two
 * refresh methods rewrite a text field only when it differs from the current value. They can also
 * mark the record unsubmitted by setting isSubmit to 0, which isSubmit() then reads.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 备考文件信息表
 */

@BL_Table(name = "TB_CHECK_BACK_UP")
public class AL_CheckBackUpPojo extends AL_BasePojo implements IPickerViewData {

    //报检登记表id
    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    //ID
    @BL_Column(name = "ID")
    private String id;

    //UUID
    @BL_Column(name = "UUID")
    private String uuid;

    //附件名称
    @BL_Column(name = "NAME")
    private String name;

    //是否提交
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    private boolean choose = false;

    //检验项目适用说明
    @BL_Column(name = "QS_JHSY")
    private String qsJhsy;

    //设备改造机备注
    @BL_Column(name = "REFORM_APPENDA")
    private String reformAppenda;

    //附件地址
    @BL_Column(name = "FILE_URL")
    private String fileUrl;

    public AL_CheckBackUpPojo() {
    }

    public AL_CheckBackUpPojo(String name) {
        this.name = name;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public String getQsJhsy() {
        return qsJhsy;
    }

    public String getReformAppenda() {
        return reformAppenda;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSubmit() {
        // Null counts as submitted and only 0 means unsubmitted, e.g. null → true, 0 → false, 1 →
        // true. The null check must come first, because comparing a null Integer with 0 would
        // throw NullPointerException on unboxing.
        return getIsSubmit() == null || getIsSubmit() != 0;
    }

    public boolean refreshQsJhsy(String qsJhsy, boolean needCompareBeforeRefresh) {
        // Both sides pass through LbStrUtil.toValidStr, so values that are equal in that form
        // count as unchanged and leave isSubmit as it is; the raw argument, not the normalised
        // one, is what gets stored.
        if (LbStrUtil.toValidStr(qsJhsy).equals(LbStrUtil.toValidStr(getQsJhsy()))) {
            return false;
        }
        setQsJhsy(qsJhsy);
        // The flag decides only whether a real change also marks the record unsubmitted; with
        // false, the text changes but isSubmit keeps its value.
        if (needCompareBeforeRefresh) {
            setIsSubmit(0);
        }
        return true;
    }

    public boolean refreshReformAppenda(String reformAppenda, boolean needCompareBeforeRefresh) {
        // Same steps as refreshQsJhsy, applied to reformAppenda; true means the field was
        // rewritten.
        if (LbStrUtil.toValidStr(reformAppenda).equals(LbStrUtil.toValidStr(getReformAppenda()))) {
            return false;
        }
        setReformAppenda(reformAppenda);
        if (needCompareBeforeRefresh) {
            setIsSubmit(0);
        }
        return true;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQsJhsy(String qsJhsy) {
        this.qsJhsy = qsJhsy;
    }

    public void setReformAppenda(String reformAppenda) {
        this.reformAppenda = reformAppenda;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isValid() {
        // True when id or uuid passes BL_StringUtil.isValidString; checkLogId and name play no
        // part.
        return BL_StringUtil.isValidString(this.id) || BL_StringUtil.isValidString(this.uuid);
    }
}
