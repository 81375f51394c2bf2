/*
 * Holds one detail row of a check log, mapped to table TB_CHECK_LOG_DETAIL through the BL_Table,
 * BL_Id and BL_Column annotations, with checkPlanDetailId as the key. init fills the row from a
 * network detail bean, turning string ids into long and date strings into Date, and clearInfo
 * resets the answered fields to their defaults. The refresh methods change a field only when the
 * new value differs and, when asked, set isSubmit to 0 so that isSubmit() reports the row as not
 * submitted. refreshRiskKind(boolean, boolean) derives riskKind from severity and
 * probabilityLevel, so it is run after either changes, and getCheckReasonNonShowText turns the
 * comma-separated checkReasonNon into display text.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.Date;

/**
 * @desc 对应表结构
 */

@BL_Table(name = "TB_CHECK_LOG_DETAIL")
public class AL_CheckLogDetailPojo implements Serializable {


    //检查记录id
    @BL_Column(name = "CHECK_LOG_ID")
    private long checkLogId;



    //主键 检查表详情id
    @BL_Id
    @BL_Column(name = "CHECK_PLAN_DETAIL_ID")
    private long checkPlanDetailId;



    //检查记录详情id
    @BL_Column(name = "CHECK_LOG_DETAIL_ID")
    private Long checkLogDetailId = 0L;


    /**
     * Takes a primitive long and boxes it into the Long field, so this setter can never store
     * null.
     */
    public void setCheckLogDetailId(long checkLogDetailId) {
        this.checkLogDetailId = checkLogDetailId;
    }

    //分组id
    @BL_Column(name = "GROUP_ID")
    private String groupId = "";

    //检查项
    @BL_Column(name = "CHECK_REASON")
    private long checkReason;

    //隐患描述
    @BL_Column(name = "CHECK_REASON_NON")
    private String checkReasonNon = "";

    //项选择
    @BL_Column(name = "IS_CONFIG")
    private String isConfig = "";

    //不合格原因id
    @BL_Column(name = "NG_REASON_ID")
    private long ngReasonId;

    //不合格原因值
    @BL_Column(name = "NG_REASON")
    private String ngReason = "";

    //备注
    @BL_Column(name = "REMARK")
    private String remark = "";

    //补充备注  额外备注
    @BL_Column(name = "EXTRA_REMARK")
    private String extraRemark = "";

    //组的检查结果
    @BL_Column(name = "GROUP_RESULT")
    private long groupResult;

    //检查结果
    @BL_Column(name = "RESULT")
    private long result;


    //检查层级
    @BL_Column(name = "CHECK_LAYER")
    private String checkLayer = "";

    //非检查层级
    @BL_Column(name = "NO_CHECK_LAYER")
    private String noCheckLayer = "";

    //危险源定点综合整治
    @BL_Column(name = "RISK_KIND_CONFIG")
    private String riskKindConfig = "";



    /**
     * Severity code; refreshRiskKind(boolean, boolean) recognises "1" to "4" and pairs it with
     * probabilityLevel to derive riskKind.
     */
    @BL_Column(name = "SEVERITY")
    private String severity = "";
    /**
     * Probability code; the risk matrix recognises "1" to "6", and any other value leaves the
     * derived kind empty.
     */
    @BL_Column(name = "PROBABILITY_LEVEL")
    private String probabilityLevel = "";
    /**
     * Risk class "1", "2" or "3", or empty when severity and probability cannot be combined;
     * refreshRiskKind(String, boolean) can also set it directly.
     */
    @BL_Column(name = "RISK_KIND")
    private String riskKind = "";
    @BL_Column(name = "RISK_CONSEQUENCE")
    private String riskConsequence = "";
    @BL_Column(name = "RISK_CONSEQUENCE_REMARK")
    private String riskConsequenceRemark = "";


    /**
     * Suggestion id and text are updated together by refreshSuggest; init parses this id with
     * LbStrUtil.getLongFromStr, not BL_StringUtil.getLongFromString.
     */
    @BL_Column(name = "SUGGEST_ID")
    private long suggestId;
    @BL_Column(name = "SUGGEST")
    private String suggest = "";
    @BL_Column(name = "SUGGEST_REMARK")
    private String suggestRemark = "";
    /**
     * The field is named dangerLevel but is stored in column HIDDEN_DANGER_LEVEL, so queries must
     * use the column name.
     */
    @BL_Column(name = "HIDDEN_DANGER_LEVEL")
    private String dangerLevel = "";





    /**
     * Audit fields; init fills them from the bean's create and update user and time, and clearInfo
     * leaves them untouched.
     */
    @BL_Column(name = "CREATE_BY")
    private Long createBy = 0L;
    @BL_Column(name = "CREATE_DATE")
    private Date createDate;
    @BL_Column(name = "UPDATE_BY")
    private Long updateBy = 0L;
    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;


    /**
     * 是否已提交
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    /**
     * Resets every answered field (check item, results, reason, remarks, layers, risk and
     * suggestion fields) to 0 or the empty string. The keys checkLogId, checkPlanDetailId and
     * checkLogDetailId, plus groupId, the audit fields and isSubmit, are kept, so the row stays
     * identified and its submit flag is not changed by clearing.
     */
    public void clearInfo() {
        checkReason = 0L;
        checkReasonNon = "";

        result = 0L;
        groupResult = 0L;

        isConfig = "";
        ngReasonId = 0L;
        ngReason = "";

        remark = "";
        extraRemark = "";

        checkLayer = "";
        noCheckLayer = "";
        riskKindConfig = "";

        severity = "";
        probabilityLevel = "";
        riskKind = "";
        riskConsequence = "";
        riskConsequenceRemark = "";

        suggestId = 0L;
        suggest = "";
        suggestRemark = "";
        dangerLevel = "";
    }


    /**
     * Does no work; each field keeps its declared default, so strings start empty, ids and results
     * 0, createBy and updateBy 0L, dates null and isSubmit 1.
     */
    public AL_CheckLogDetailPojo() {

    }


    /**
     * 是否有效不合格原因
     */
    public boolean isValidCheckReasonNon() {
        // Splits checkReasonNon on commas and returns true as soon as one segment passes
        // BL_StringUtil.isValidString. Java's split drops trailing empty strings, so a value made
        // only of commas yields no segments and ends in false.
        if(BL_StringUtil.isValidString(checkReasonNon)) {
            String[] checkReasonNonArr=checkReasonNon.split(",");
            if(checkReasonNonArr!=null&&checkReasonNonArr.length>0) {
                for(int i=0;i<checkReasonNonArr.length;i++) {
                    if(BL_StringUtil.isValidString(checkReasonNonArr[i])) {
                        return true;
                    }
                }
                // Reached when segments exist but none of them is valid.
                return false;
            }
        }
        return false;
    }


    //获取存储不合格原因的值
    public String getCheckReasonNonShowText(String labelList,String layers) {
        // Treats labelList, checkReasonNon and layers as parallel comma-separated lists read at
        // the same index. A string that fails isValidString leaves its list null, so that list
        // adds nothing.
        String[] labels=null;
        if (BL_StringUtil.isValidString(labelList)){
            labels=labelList.split(",");
        }
        String[] vals=null;
        if (BL_StringUtil.isValidString(checkReasonNon)){
            vals=checkReasonNon.split(",");
        }
        String[] layerList=null;
        if (BL_StringUtil.isValidString(layers)){
            layerList=layers.split(",");
        }

        // The loop runs to the length of the longest list, and shorter lists stop adding text once
        // they run out; for example, two labels, three values and one layer give three entries.
        int maxSize=0;
        if(labels!=null) {
            maxSize=labels.length;
        }
        if(vals!=null) {
            maxSize=Math.max(maxSize, vals.length);
        }
        if(layerList!=null) {
            maxSize=Math.max(maxSize, layerList.length);
        }

        String showTxt="";
        // When all three lists are absent, the result is the empty string.
        if(maxSize<=0) {
            return showTxt;
        }
        StringBuilder showTxtBuilder=new StringBuilder(showTxt);
        for(int i=0;i<maxSize;i++) {
            if(vals!=null&&i<vals.length) {
                // A value whose label starts with "check:" (any case) is a yes/no answer: it is
                // looked up in the "yes_no" dictionary and followed by "-". Other values are
                // appended as stored. With labelList "check:a,b", checkReasonNon "1,x" and layers
                // "L1,L2", the result is the yes_no text for "1", then "-L1", a space, then "xL2".
                if(labels!=null&&i<labels.length&&labels[i].toLowerCase().startsWith("check:")) {
                    String yesNoLabel= AL_DictDataUtil.getInstance().getDictValueByKey("yes_no",vals[i]);
                    showTxtBuilder.append(yesNoLabel+"-");
                }else {
                    showTxtBuilder.append(vals[i]);
                }
            }
            // The layer text follows the value of the same index with no separator between them.
            if(layerList!=null&&i<layerList.length) {
                showTxtBuilder.append(layerList[i]);
            }
            // One space separates entries, with none after the last; an index that has no value
            // and no layer still adds its separating space.
            if(i!=maxSize-1) {
                showTxtBuilder.append(" ");
            }
        }
        return showTxtBuilder.toString();
    }



    public String getCheckLayer() {
        return checkLayer;
    }

    /**
     * Unboxes the Long field; a null there would throw NullPointerException here.
     */
    public long getCheckLogDetailId() {
        return checkLogDetailId;
    }

    public long getCheckLogId() {
        return checkLogId;
    }

    public long getCheckPlanDetailId() {
        return checkPlanDetailId;
    }

    public long getCheckReason() {
        return checkReason;
    }

    public String getCheckReasonNon() {
        return checkReasonNon;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getDangerLevel() {
        return dangerLevel;
    }

    public String getExtraRemark() {
        return extraRemark;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getGroupResult() {
        return groupResult;
    }

    public String getIsConfig() {
        return isConfig;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

    public String getNgReason() {
        return ngReason;
    }

    public long getNgReasonId() {
        return ngReasonId;
    }

    public String getNoCheckLayer() {
        return noCheckLayer;
    }

    public String getProbabilityLevel() {
        return probabilityLevel;
    }

    public String getRemark() {
        return remark;
    }

    public long getResult() {
        return result;
    }

    public String getRiskConsequence() {
        return riskConsequence;
    }

    public String getRiskConsequenceRemark() {
        return riskConsequenceRemark;
    }

    public String getRiskKind() {
        return riskKind;
    }

    public String getRiskKindConfig() {
        return riskKindConfig;
    }

    public String getSeverity() {
        return severity;
    }

    public String getSuggest() {
        return suggest;
    }

    public long getSuggestId() {
        return suggestId;
    }

    public String getSuggestRemark() {
        return suggestRemark;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Copies a server detail bean into this row; a null bean leaves every field unchanged. String
     * fields take the bean values exactly as returned, without falling back to the empty-string
     * defaults, and isSubmit is not touched.
     */
    public void init(AL_CheckTaskDetailBean.AL_CheckLogDetailBean adapterBean) {
        if(adapterBean==null) {
            return;
        }

        // Ids, results and user ids arrive as strings and are parsed with
        // BL_StringUtil.getLongFromString before assignment.
        this.checkLogId= BL_StringUtil.getLongFromString(adapterBean.getCheckLogId());
        this.checkLogDetailId= BL_StringUtil.getLongFromString(adapterBean.getCheckLogDetailId());
        this.checkPlanDetailId= BL_StringUtil.getLongFromString(adapterBean.getCheckPlanDetailId());
        this.checkReason= BL_StringUtil.getLongFromString(adapterBean.getCheckReason());
        this.checkReasonNon= adapterBean.getCheckReasonNon();
        this.isConfig= adapterBean.getIsConfig();
        this.ngReasonId= BL_StringUtil.getLongFromString(adapterBean.getNgReasonId());
        this.ngReason= adapterBean.getNgReason();
        this.remark= adapterBean.getRemark();
        this.extraRemark= adapterBean.getExtraRemark();
        this.groupResult= BL_StringUtil.getLongFromString(adapterBean.getGroupResult());
        this.result= BL_StringUtil.getLongFromString(adapterBean.getResult());
        this.createBy= BL_StringUtil.getLongFromString(adapterBean.getCreateUser());
        // Times arrive as date strings; dateStringToLong turns them into epoch milliseconds for
        // the Date objects.
        this.createDate=new Date(BL_DateUtil.dateStringToLong(adapterBean.getCreateTime()));
        this.updateBy= BL_StringUtil.getLongFromString(adapterBean.getUpdateUser());
        this.updateDate=new Date(BL_DateUtil.dateStringToLong(adapterBean.getUpdateTime()));
        this.groupId= adapterBean.getGroupId();
        this.checkLayer= adapterBean.getCheckLayer();
        this.noCheckLayer= adapterBean.getNoCheckLayer();
        this.riskKindConfig= adapterBean.getRiskKindConfig();

        this.severity= adapterBean.getSeverity();
        this.probabilityLevel= adapterBean.getProbabilityLevel();
        this.riskKind= adapterBean.getRiskKind();

        this.riskConsequence= adapterBean.getRiskConsequence();
        this.riskConsequenceRemark= adapterBean.getRiskConsequenceRemark();
        // suggestId is the only field parsed with LbStrUtil.getLongFromStr instead of
        // BL_StringUtil.getLongFromString.
        this.suggestId=LbStrUtil.getLongFromStr(adapterBean.getSuggestId());
        this.suggest= adapterBean.getSuggest();
        this.suggestRemark= adapterBean.getSuggestRemark();
        this.dangerLevel= adapterBean.getDangerLevel();
    }


    /**
     * Only an explicit 0 means not submitted; null or any other number counts as submitted, and
     * the field defaults to 1.
     */
    public boolean isSubmit() {
        if(getIsSubmit()!=null&&getIsSubmit()==0) {
            return false;
        }
        return true;
    }

    /**
     * 检查层级
     * @param layer
     * @return true 表示有改变
     */
    public boolean refreshCheckLayer(String layer,boolean isUpdate) {
        // Normalizes the argument with LbStrUtil.toValidStr only for the comparison; when it
        // equals the current checkLayer, nothing changes and false is returned. Otherwise the
        // argument is stored as passed, not in its normalized form, and with isUpdate true
        // isSubmit becomes 0, so isSubmit() returns false until the flag is set again. The
        // single-field refresh methods below all follow this compare, set and mark sequence.
        String oldLayer=LbStrUtil.toValidStr(layer);
        if(oldLayer.equals(getCheckLayer())){
            return false;
        }

        setCheckLayer(layer);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }



    /**
     * 隐患等级
     * @param dangerLevel
     */
    public boolean refreshDangerLevel(String dangerLevel,boolean isUpdate) {
        // Applies the refreshCheckLayer steps to dangerLevel.
        String oldDangerLevel=LbStrUtil.toValidStr(dangerLevel);
        if(oldDangerLevel.equals(getDangerLevel())){
            return false;
        }
        setDangerLevel(dangerLevel);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 补充
     * @param extraRemark
     */
    public boolean refreshExtraRemark(String extraRemark,boolean isUpdate) {
        // Changes extraRemark only when the normalized argument differs, and returns whether a
        // change was made.
        String oldExtraRemark=LbStrUtil.toValidStr(extraRemark);
        if(oldExtraRemark.equals(getExtraRemark())){
            return false;
        }
        setExtraRemark(extraRemark);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 项
     * @param isConfig
     */
    public boolean refreshIsConfig(String isConfig,boolean isUpdate) {
        // Updates the item choice in isConfig; an unchanged value neither writes nor resets
        // isSubmit.
        String oldIsConfig=LbStrUtil.toValidStr(isConfig);
        if(oldIsConfig.equals(getIsConfig())){
            return false;
        }
        setIsConfig(isConfig);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }

    /**
     * 不合格原因
     * @param ngReason
     */
    public boolean refreshNgReason(long ngReasonId,String ngReason,boolean isUpdate) {
        // Compares the id and the text separately, so either one differing counts as a change and
        // only the differing one is written; isSubmit is reset at most once even when both change.
        // Example: the same id 5 with new text updates just ngReason and returns true.
        boolean isChange=false;
        if(ngReasonId!=getNgReasonId()){
            isChange=true;
            setNgReasonId(ngReasonId);
        }
        String oldNgReason=LbStrUtil.toValidStr(ngReason);
        if(!oldNgReason.equals(getNgReason())){
            isChange=true;
            setNgReason(ngReason);
        }
        if(!isChange) {
            return false;
        }

        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 不检查层级
     * @param noCheckLayer
     */
    public boolean refreshNoCheckLayer(String noCheckLayer,boolean isUpdate) {
        // Works like refreshCheckLayer for noCheckLayer and returns true only when a new value was
        // stored.
        String oldNoCheckLayer=LbStrUtil.toValidStr(noCheckLayer);
        if(oldNoCheckLayer.equals(getNoCheckLayer())){
            return false;
        }
        setNoCheckLayer(noCheckLayer);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }

    /**
     * 概率等级
     * @param probabilityLevel
     */
    public boolean refreshProbabilityLevel(String probabilityLevel,boolean isUpdate) {
        // Changing probabilityLevel here does not recompute riskKind; the caller runs
        // refreshRiskKind(boolean, boolean) for that.
        String oldProbabilityLevel=LbStrUtil.toValidStr(probabilityLevel);
        if(oldProbabilityLevel.equals(getProbabilityLevel())){
            return false;
        }
        setProbabilityLevel(probabilityLevel);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 备注
     * @param remark
     */
    public boolean refreshRemark(String remark,boolean isUpdate) {
        // Updates remark with the same steps; false means the normalized argument already matched.
        String oldRemark=LbStrUtil.toValidStr(remark);
        if(oldRemark.equals(getRemark())){
            return false;
        }
        setRemark(remark);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 风险后果描述
     * @param riskConsequence
     */
    public boolean refreshRiskConsequence(String riskConsequence,boolean isUpdate) {
        // Applies the same steps to riskConsequence.
        String oldRiskConsequence=LbStrUtil.toValidStr(riskConsequence);
        if(oldRiskConsequence.equals(getRiskConsequence())){
            return false;
        }
        setRiskConsequence(riskConsequence);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }

    /**
     * 风险后果备注
     * @param riskConsequencRemark
     */
    public boolean refreshRiskConsequenceRemark(String riskConsequencRemark,boolean isUpdate) {
        // Applies the same steps to riskConsequenceRemark.
        String oldRiskConsequenceRemark=LbStrUtil.toValidStr(riskConsequencRemark);
        if(oldRiskConsequenceRemark.equals(getRiskConsequenceRemark())){
            return false;
        }
        setRiskConsequenceRemark(riskConsequencRemark);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }

    /**
     * 风险类别
     * @param riskKind
     */
    public boolean refreshRiskKind(String riskKind,boolean isUpdate) {
        // Sets riskKind directly; refreshRiskKind(boolean, boolean) overwrites it from severity
        // and probabilityLevel whenever that method runs with selectedOk true.
        String oldRiskKind=LbStrUtil.toValidStr(riskKind);
        if(oldRiskKind.equals(getRiskKind())){
            return false;
        }
        setRiskKind(riskKind);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }

    /**
     * 危险源定点综合整治
     * @param riskKindConfig
     */
    public boolean refreshRiskKindConfig(String riskKindConfig,boolean isUpdate) {
        // Applies the same steps to riskKindConfig.
        String oldRiskKindConfig=LbStrUtil.toValidStr(riskKindConfig);
        if(oldRiskKindConfig.equals(getRiskKindConfig())){
            return false;
        }
        setRiskKindConfig(riskKindConfig);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 严重度
     * @param severity
     */
    public boolean refreshSeverity(String severity,boolean isUpdate) {
        // Changing severity here does not recompute riskKind; follow with refreshRiskKind(boolean,
        // boolean) to keep the derived class in step.
        String oldSeverity=LbStrUtil.toValidStr(severity);
        if(oldSeverity.equals(getSeverity())){
            return false;
        }
        setSeverity(severity);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 建议
     * @param suggest
     */
    public boolean refreshSuggest(long suggestId, String suggest,boolean isUpdate) {
        // Works like refreshNgReason: suggestId and suggest are compared separately, and a
        // difference in either one returns true.
        boolean isChange=false;
        if(suggestId!=getSuggestId()){
            isChange=true;
            setSuggestId(suggestId);
        }
        String oldSuggest=LbStrUtil.toValidStr(suggest);
        if(!oldSuggest.equals(getSuggest())){
            isChange=true;
            setSuggest(suggest);
        }
        if(!isChange) {
            return false;
        }
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }

    /**
     * 建议备注
     * @param suggestRemark
     */
    public boolean refreshSuggestRemark(String suggestRemark,boolean isUpdate) {
        // Applies the same steps to suggestRemark.
        String oldSuggestRemark=LbStrUtil.toValidStr(suggestRemark);
        if(oldSuggestRemark.equals(getSuggestRemark())){
            return false;
        }
        setSuggestRemark(suggestRemark);
        if(isUpdate) {
            this.setIsSubmit(0);
        }
        return true;
    }


    /**
     * 选择项后刷新风险等级
     * @param selectedOk
     */
    public void refreshRiskKind(boolean selectedOk,boolean isUpdate) {
        // Does nothing unless selectedOk is true.
        if(!selectedOk) {
            return;
        }
        // Starts empty, so a blank severity or probability, or a code outside the matrix, clears
        // riskKind instead of keeping the old value.
        String oldRiskKind="";
        // Risk matrix: severity 1 gives class 1 for probability 1-4, 2 for 5 and 3 for 6; severity
        // 2 gives 1 for 1-3, 2 for 4-5 and 3 for 6; severity 3 gives 1 for 1-2, 2 for 3-4 and 3
        // for 5-6; severity 4 gives 2 for 1-2 and 3 for 3-6. Example: severity "3" with
        // probability "4" yields "2".
        if(LbStrUtil.isNotBlank(getSeverity())&&LbStrUtil.isNotBlank(getProbabilityLevel())) {
            // 由严重度和概率等级得出风险类别 "1"、"2"、"3"
            switch (getSeverity()) {
                case "1":
                    if(getProbabilityLevel().equals("1")||
                            getProbabilityLevel().equals("2")||
                            getProbabilityLevel().equals("3")||
                            getProbabilityLevel().equals("4")) {
                        oldRiskKind="1";
                    }else if(getProbabilityLevel().equals("5")) {
                        oldRiskKind="2";
                    }else if(getProbabilityLevel().equals("6")) {
                        oldRiskKind="3";
                    }
                    break;
                case "2":
                    if(getProbabilityLevel().equals("1")||
                            getProbabilityLevel().equals("2")||
                            getProbabilityLevel().equals("3")) {
                        oldRiskKind="1";
                    }else if(getProbabilityLevel().equals("4")||
                            getProbabilityLevel().equals("5")) {
                        oldRiskKind="2";
                    }else if(getProbabilityLevel().equals("6")) {
                        oldRiskKind="3";
                    }
                    break;
                case "3":
                    if(getProbabilityLevel().equals("1")||
                            getProbabilityLevel().equals("2")) {
                        oldRiskKind="1";
                    }else if(getProbabilityLevel().equals("3")||
                            getProbabilityLevel().equals("4")) {
                        oldRiskKind="2";
                    }else if(getProbabilityLevel().equals("5")||
                            getProbabilityLevel().equals("6")) {
                        oldRiskKind="3";
                    }
                    break;
                case "4":
                    if(getProbabilityLevel().equals("1")||
                            getProbabilityLevel().equals("2")) {
                        oldRiskKind="2";
                    }else if(getProbabilityLevel().equals("3")||
                            getProbabilityLevel().equals("4")||
                            getProbabilityLevel().equals("5")||
                            getProbabilityLevel().equals("6")) {
                        oldRiskKind="3";
                    }
                    break;
                // Severity codes other than "1" to "4" leave the derived class empty.
                default:
                    break;
            }

        }


        // When the derived class is unchanged, riskKind and isSubmit stay as they are.
        if(oldRiskKind.equals(getRiskKind())) {
            return;
        }
        // Stores a new class, including the empty one; with isUpdate true the row is marked not
        // submitted.
        setRiskKind(oldRiskKind);
        if(isUpdate) {
            this.setIsSubmit(0);
        }

    }





    /**
     * Plain setters, unlike the refresh methods, neither compare with the old value nor touch
     * isSubmit.
     */
    public void setCheckLayer(String checkLayer) {
        this.checkLayer = checkLayer;
    }

    public void setCheckLogId(long checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckPlanDetailId(long checkPlanDetailId) {
        this.checkPlanDetailId = checkPlanDetailId;
    }

    public void setCheckReason(long checkReason) {
        this.checkReason = checkReason;
    }

    public void setCheckReasonNon(String checkReasonNon) {
        this.checkReasonNon = checkReasonNon;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDangerLevel(String dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public void setExtraRemark(String extraRemark) {
        this.extraRemark = extraRemark;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupResult(long groupResult) {
        this.groupResult = groupResult;
    }

    public void setIsConfig(String isConfig) {
        this.isConfig = isConfig;
    }

    /**
     * The only method shown that can mark the row submitted again after a refresh set the flag to
     * 0; only 0 is read as not submitted.
     */
    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setNgReason(String ngReason) {
        this.ngReason = ngReason;
    }

    public void setNgReasonId(long ngReasonId) {
        this.ngReasonId = ngReasonId;
    }

    public void setNoCheckLayer(String noCheckLayer) {
        this.noCheckLayer = noCheckLayer;
    }

    public void setProbabilityLevel(String probabilityLevel) {
        this.probabilityLevel = probabilityLevel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public void setRiskConsequence(String riskConsequence) {
        this.riskConsequence = riskConsequence;
    }

    public void setRiskConsequenceRemark(String riskConsequenceRemark) {
        this.riskConsequenceRemark = riskConsequenceRemark;
    }

    /**
     * Written by both refreshRiskKind overloads.
     */
    public void setRiskKind(String riskKind) {
        this.riskKind = riskKind;
    }

    public void setRiskKindConfig(String riskKindConfig) {
        this.riskKindConfig = riskKindConfig;
    }

    /**
     * Does not recompute riskKind.
     */
    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setSuggestId(long suggestId) {
        this.suggestId = suggestId;
    }

    public void setSuggestRemark(String suggestRemark) {
        this.suggestRemark = suggestRemark;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }


}
