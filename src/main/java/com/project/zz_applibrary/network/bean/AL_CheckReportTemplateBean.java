/*
 * Holds one report template's full configuration as a serializable data bean: a TemplateInfo
 * record of per-template settings, separate lists of check items, answer groups and their details,
 * answers, NG rules and details, suggestion and consequence choices, app button configs, and
 * dynamic parameter groups. Every list-valued property follows one pattern. The getter never
 * returns null and hands out the live list, and the setter keeps the bean's own list instance and
 * replaces its contents with the argument's elements. Because of this, callers can fill the bean
 * by adding to a returned list, and a list reference taken earlier shows new contents after a
 * later set call. The template record and each parameter group are plain references with no such
 * guard, so they can be null.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceGroup;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestGroup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level bean with no behaviour beyond its accessors, so all its rules live in the null-safe
 * getters and copy-in setters below. When written with Java serialization, every element held in
 * its lists must be serializable too, or writing fails with NotSerializableException.
 */
public class AL_CheckReportTemplateBean implements Serializable {
    /**
     * Unlike the list fields, this reference has no null guard in its getter, so after
     * setCheckReportTemplate(null) it stays null and callers must check it.
     */
    private TemplateInfo checkReportTemplate= new TemplateInfo();//模板详情
    /**
     * Starts as an empty list so a freshly built bean never exposes null; the setter below refills
     * this same instance rather than replacing it.
     */
    private ArrayList<AL_CheckItemPojo> checkItemLit= new ArrayList<>();
    private ArrayList<AL_CheckItemAnswerGroupDetailPojo> checkItemAnswerGroupDetailList = new ArrayList<>();
    private ArrayList<AL_CheckItemAnswerGroupPojo> checkItemAnswerGroupList = new ArrayList<>();
    private ArrayList<AL_CheckItemAnswerPojo> checkItemAnswerList = new ArrayList<>();
    private ArrayList<AL_CheckItemAnswerNgPojo> checkItemAnswerNgList = new ArrayList<>();/**NG配置*/
    private ArrayList<AL_CheckItemAnswerNgDetailPojo> checkItemAnswerNgDetailList = new ArrayList<>();/**NG配置详情*/
    /**
     * Each entry pairs one dynamic parameter group with its own item list; see
     * ReportTemplateParamVOBean.
     */
    private ArrayList<ReportTemplateParamVOBean> reportTemplateParamVO = new ArrayList<>();
    private ArrayList<AL_AppBtnPojo> appButtonConfigs = new ArrayList<>();
    private ArrayList<LaCheckSuggestGroup> checkItemSuggestList = new ArrayList<>();//问题整治下拉选择组
    private ArrayList<LaCheckSuggestDetail> checkItemSuggestDetailList = new ArrayList<>();//问题整治下拉选择详情
    private ArrayList<LaCheckConsequenceGroup> checkItemConsequenceList = new ArrayList<>();//问题后果下拉选择组
    private ArrayList<LaCheckConsequenceDetail> checkItemConsequenceDetailList = new ArrayList<>();//问题后果下拉选择详情

    /**
     * Returns the bean's live list, not a copy, so adding to or removing from the result changes
     * the bean. The setters never store null, so the null check only matters if the field was
     * written some other way.
     */
    public ArrayList<AL_AppBtnPojo> getAppButtonConfigs() {
        if(appButtonConfigs==null)appButtonConfigs=new ArrayList<>();
        return appButtonConfigs;
    }

    public ArrayList<AL_CheckItemAnswerGroupDetailPojo> getCheckItemAnswerGroupDetailList() {
        if(checkItemAnswerGroupDetailList==null)checkItemAnswerGroupDetailList=new ArrayList<>();
        return checkItemAnswerGroupDetailList;
    }

    /**
     * Answer groups and their detail rows from the previous getter live in separate lists, and
     * this bean keeps no link between them; any matching of details to groups is done by the
     * caller.
     */
    public ArrayList<AL_CheckItemAnswerGroupPojo> getCheckItemAnswerGroupList() {
        if(checkItemAnswerGroupList==null)checkItemAnswerGroupList=new ArrayList<>();
        return checkItemAnswerGroupList;
    }

    /**
     * Like every list getter here, a second call returns the same instance as the first, so a
     * reference kept across calls stays current even after the setter runs.
     */
    public ArrayList<AL_CheckItemAnswerPojo> getCheckItemAnswerList() {
        if(checkItemAnswerList==null)checkItemAnswerList=new ArrayList<>();
        return checkItemAnswerList;
    }

    public ArrayList<AL_CheckItemAnswerNgDetailPojo> getCheckItemAnswerNgDetailList() {
        if(checkItemAnswerNgDetailList==null)checkItemAnswerNgDetailList=new ArrayList<>();
        return checkItemAnswerNgDetailList;
    }

    public ArrayList<AL_CheckItemAnswerNgPojo> getCheckItemAnswerNgList() {
        if(checkItemAnswerNgList==null)checkItemAnswerNgList=new ArrayList<>();
        return checkItemAnswerNgList;
    }

    public ArrayList<LaCheckConsequenceDetail> getCheckItemConsequenceDetailList() {
        if(checkItemConsequenceDetailList==null)checkItemConsequenceDetailList=new ArrayList<>();
        return checkItemConsequenceDetailList;
    }

    public ArrayList<LaCheckConsequenceGroup> getCheckItemConsequenceList() {
        if(checkItemConsequenceList==null)checkItemConsequenceList=new ArrayList<>();
        return checkItemConsequenceList;
    }

    public ArrayList<AL_CheckItemPojo> getCheckItemLit() {
        if(checkItemLit==null)checkItemLit=new ArrayList<>();
        return checkItemLit;
    }

    public ArrayList<LaCheckSuggestDetail> getCheckItemSuggestDetailList() {
        if(checkItemSuggestDetailList==null)checkItemSuggestDetailList=new ArrayList<>();
        return checkItemSuggestDetailList;
    }

    public ArrayList<LaCheckSuggestGroup> getCheckItemSuggestList() {
        if(checkItemSuggestList==null)checkItemSuggestList=new ArrayList<>();
        return checkItemSuggestList;
    }

    /**
     * Returns the stored reference as is, with no lazy creation, so the result can be null; the
     * field initializer only covers a bean that was never given null.
     */
    public TemplateInfo getCheckReportTemplate() {
        return checkReportTemplate;
    }

    public ArrayList<ReportTemplateParamVOBean> getReportTemplateParamVO() {
        if(reportTemplateParamVO==null)reportTemplateParamVO=new ArrayList<>();
        return reportTemplateParamVO;
    }

    /**
     * Copies the argument's elements into the bean's existing list instead of keeping the
     * argument. Later changes to the caller's list therefore do not reach the bean. The elements
     * themselves are shared references, not cloned, so editing one button object is seen through
     * both lists.
     */
    public void setAppButtonConfigs(ArrayList<AL_AppBtnPojo> appButtonConfigs) {
        // Recreate the list first so that clear() and addAll() below always have a target.
        if(this.appButtonConfigs==null)this.appButtonConfigs=new ArrayList<>();
        // Guards against passing back the list from getAppButtonConfigs(). Without it, clear()
        // would empty that same list before addAll() copied from it, so a list of 3 buttons would
        // end with 0. With it, the call returns early and the 3 stay.
        if(appButtonConfigs==this.appButtonConfigs)return;
        // Clearing before adding makes this a replace, not an append: a bean holding 2 entries
        // that is given a list of 3 ends with 3, not 5.
        this.appButtonConfigs.clear();
        // A null argument is treated as empty: the list is left cleared, and the field itself
        // stays non-null for the getter.
        if(appButtonConfigs!=null){
            this.appButtonConfigs.addAll(appButtonConfigs);
        }
    }

    /**
     * Same copy-in rule as setAppButtonConfigs. A list obtained earlier from
     * getCheckItemAnswerGroupDetailList() keeps working and now holds the new rows.
     */
    public void setCheckItemAnswerGroupDetailList(ArrayList<AL_CheckItemAnswerGroupDetailPojo> checkItemAnswerGroupDetailList) {
        if(this.checkItemAnswerGroupDetailList==null)this.checkItemAnswerGroupDetailList=new ArrayList<>();
        if(checkItemAnswerGroupDetailList==this.checkItemAnswerGroupDetailList)return;
        this.checkItemAnswerGroupDetailList.clear();
        if(checkItemAnswerGroupDetailList!=null){
            this.checkItemAnswerGroupDetailList.addAll(checkItemAnswerGroupDetailList);
        }
    }

    public void setCheckItemAnswerGroupList(ArrayList<AL_CheckItemAnswerGroupPojo> checkItemAnswerGroupList) {
        if(this.checkItemAnswerGroupList==null)this.checkItemAnswerGroupList=new ArrayList<>();
        if(checkItemAnswerGroupList==this.checkItemAnswerGroupList)return;
        this.checkItemAnswerGroupList.clear();
        if(checkItemAnswerGroupList!=null){
            this.checkItemAnswerGroupList.addAll(checkItemAnswerGroupList);
        }
    }

    public void setCheckItemAnswerList(ArrayList<AL_CheckItemAnswerPojo> checkItemAnswerList) {
        if(this.checkItemAnswerList==null)this.checkItemAnswerList=new ArrayList<>();
        if(checkItemAnswerList==this.checkItemAnswerList)return;
        this.checkItemAnswerList.clear();
        if(checkItemAnswerList!=null){
            this.checkItemAnswerList.addAll(checkItemAnswerList);
        }
    }

    public void setCheckItemAnswerNgDetailList(ArrayList<AL_CheckItemAnswerNgDetailPojo> checkItemAnswerNgDetailList) {
        if(this.checkItemAnswerNgDetailList==null)this.checkItemAnswerNgDetailList=new ArrayList<>();
        if(checkItemAnswerNgDetailList==this.checkItemAnswerNgDetailList)return;
        this.checkItemAnswerNgDetailList.clear();
        if(checkItemAnswerNgDetailList!=null){
            this.checkItemAnswerNgDetailList.addAll(checkItemAnswerNgDetailList);
        }
    }

    /**
     * NG rows and NG detail rows are held in separate lists that are set independently, so setting
     * this one leaves the detail list untouched.
     */
    public void setCheckItemAnswerNgList(ArrayList<AL_CheckItemAnswerNgPojo> checkItemAnswerNgList) {
        if(this.checkItemAnswerNgList==null)this.checkItemAnswerNgList=new ArrayList<>();
        if(checkItemAnswerNgList==this.checkItemAnswerNgList)return;
        this.checkItemAnswerNgList.clear();
        if(checkItemAnswerNgList!=null){
            this.checkItemAnswerNgList.addAll(checkItemAnswerNgList);
        }
    }

    public void setCheckItemConsequenceDetailList(ArrayList<LaCheckConsequenceDetail> checkItemConsequenceDetailList) {
        if(this.checkItemConsequenceDetailList==null)this.checkItemConsequenceDetailList=new ArrayList<>();
        if(checkItemConsequenceDetailList==this.checkItemConsequenceDetailList)return;
        this.checkItemConsequenceDetailList.clear();
        if(checkItemConsequenceDetailList!=null){
            this.checkItemConsequenceDetailList.addAll(checkItemConsequenceDetailList);
        }
    }

    public void setCheckItemConsequenceList(ArrayList<LaCheckConsequenceGroup> checkItemConsequenceList) {
        if(this.checkItemConsequenceList==null)this.checkItemConsequenceList=new ArrayList<>();
        if(checkItemConsequenceList==this.checkItemConsequenceList)return;
        this.checkItemConsequenceList.clear();
        if(checkItemConsequenceList!=null){
            this.checkItemConsequenceList.addAll(checkItemConsequenceList);
        }
    }

    /**
     * Replaces only the check items. The answer, NG, suggestion and consequence lists are not
     * cleared with it, so replacing a template's data requires calling each setter.
     */
    public void setCheckItemLit(ArrayList<AL_CheckItemPojo> checkItemLit) {
        if(this.checkItemLit==null)this.checkItemLit=new ArrayList<>();
        if(checkItemLit==this.checkItemLit)return;
        this.checkItemLit.clear();
        if(checkItemLit!=null){
            this.checkItemLit.addAll(checkItemLit);
        }
    }

    public void setCheckItemSuggestDetailList(ArrayList<LaCheckSuggestDetail> checkItemSuggestDetailList) {
        if(this.checkItemSuggestDetailList==null)this.checkItemSuggestDetailList=new ArrayList<>();
        if(checkItemSuggestDetailList==this.checkItemSuggestDetailList)return;
        this.checkItemSuggestDetailList.clear();
        if(checkItemSuggestDetailList!=null){
            this.checkItemSuggestDetailList.addAll(checkItemSuggestDetailList);
        }
    }

    public void setCheckItemSuggestList(ArrayList<LaCheckSuggestGroup> checkItemSuggestList) {
        if(this.checkItemSuggestList==null)this.checkItemSuggestList=new ArrayList<>();
        if(checkItemSuggestList==this.checkItemSuggestList)return;
        this.checkItemSuggestList.clear();
        if(checkItemSuggestList!=null){
            this.checkItemSuggestList.addAll(checkItemSuggestList);
        }
    }

    /**
     * Stores the reference directly, unlike the list setters, so the caller and the bean share one
     * TemplateInfo and edits through either are seen by both; null is accepted.
     */
    public void setCheckReportTemplate(TemplateInfo checkReportTemplate) {
        this.checkReportTemplate = checkReportTemplate;
    }

    /**
     * Copy-in like the other list setters, but only one level deep: the ReportTemplateParamVOBean
     * entries are shared, so their own children lists are the same objects the caller holds.
     */
    public void setReportTemplateParamVO(ArrayList<ReportTemplateParamVOBean> reportTemplateParamVO) {
        if(this.reportTemplateParamVO==null) this.reportTemplateParamVO=new ArrayList<>();
        if(reportTemplateParamVO==this.reportTemplateParamVO)return;
        this.reportTemplateParamVO.clear();
        if(reportTemplateParamVO!=null){
            this.reportTemplateParamVO.addAll(reportTemplateParamVO);
        }
    }
    /**
     * Flat settings record for one template with only getters and setters and no checks. Flags are
     * typed inconsistently, some Integer and some String. Several String fields start as an empty
     * string while all the others start as null, so callers must know each field's type and
     * default before comparing it.
     */
    public static class TemplateInfo implements Serializable{
        /**
         * The empty-string default means a template that never sets this field reads it as ""
         * rather than null; setAppendixItemName(null) still stores null.
         */
        private String   appendixItemName       ="";//附录二名称
        /**
         * Because the default is "", the rule in the trailing comment leaves the remark item
         * unfilled until a non-empty value is set; the same holds for the next two fields.
         */
        private String   appendixItemRemark     ="";//附录一设备备注  空不填写备注项  否则必填
        private String   appendixItemVertical   ="";//附录一设备纵轴  空不填写纵轴项  否则必填
        private String   appendixTwoTitle       ="";//附录二配置隐患  空不填写隐患项  否则必填
        /**
         * No default, so null until set. The three option strings from the trailing comment are
         * stored without any check, so any other string is kept as given.
         */
        private String   balanceFactorType;//平衡系数配置选项：SPEED_LIMITING_DEVICE 限速器  SUSPENSION_DEVICE悬挂装置 INSTRUMENT 链条或钢丝绳仪器
        private String   bwlUniqueNumBand       ="";//首台电梯是否自动绑定系列电梯
        /**
         * Boxed Integer flags like this one are null until set. A caller writing
         * getCanSkipReform() == 1 unboxes and throws NullPointerException when the value is null;
         * a null check or Integer.valueOf(1).equals(...) avoids that.
         */
        private Integer  canSkipReform;//检查结果允许跳过复合检查：1：允许  0:不允许
        private Integer  checkByNum;
        private String   checkGroup;
        private String   checkType;
        private String   complexAnswerGroupId   ="";//检查结论选项组(如果为空表示不对模板选项进行控制)
        private Integer  deviceBasicDisplay;//页面展示设备基本信息：1：展示  0:不展示
        private Integer  enabledCheckReform;//模板是否允许复合检查
        private String   hideDeviceColumns;//展示设备信息项，多个逗号分隔，公用项目配置
        private Integer  isAllowCopy;
        private Integer  isAutograph;//检查完成是否可以电子签名
        private Integer  isCheckScope;//检查范围是否必填
        private Integer  isCustomerSignDate;//客户签字日期是否必填：1必填 0不必填
        private Integer  isDeleted;
        private Integer  isLayerWithout;//是否允许层站缺失：1：允许缺失   0:不允许
        private Integer  isNextCheckDateToDay;//下次检查日期默认值今天：1：默认    0:不默认
        private Integer  isNextExamineDateToDay;//下次检验日期默认今天：1开启   0 不开启
        private Integer  isOpenSuggest;//是否开启模板已开启整改建议【app,电梯】
        private Integer  isOptionalAppendix;
        private String   isPage                 ="";
        private Integer  isShowCheckCondition;//是否展示日常检查-检查条件信息：1展示  0不展示 只针对检查拦截
        /**
         * Typed String, so compare it with "1", not the number 1, unlike the Integer flags around
         * it.
         */
        private String   isShowHumidity;//是否展示湿度：1展示 0不展示
        private Integer  isShowTypeC;//包含分类C
        private String   isSpeed                ="";
        /**
         * String flag with an empty-string default, so an unset value matches neither "1" nor "0".
         */
        private String   isUploadAttachment     ="";//完成检查是否允许上传文件【app】，1:允许,0:不允许
        private String   layerTitle;//层站表头：【层站位置】
        /**
         * needAppendixOne is an Integer, while needAppendixTwo below is a String with an
         * empty-string default, so the two appendix switches need different comparisons.
         */
        private Integer  needAppendixOne;//是否需要检查设备：1：需要   0:不需要
        private String   needAppendixTwo        ="";//是否检查维保项目：1：需要   0:不需要
        private Integer  needModifyExamineDate;//允许修改下次检验日期：1允许 0 不允许
        private Integer  needNextCheckDate;//复合检查结果是否必填下次检查日期(在非检查合格时可修改年限)，1:是，0:否
        private Integer  needNextDateType;//如果选择否必填下次检查日期字段不展示
        private Integer  needNextExamineDate;//复合检查-日常检查结果，下次检验日期是否必填：1需要 0 不需要
        /**
         * The trailing comment lists 1, 2 and 3, with 3 meaning both; the field does not enforce
         * that range, and null means unset.
         */
        private Integer  needNotes;//是否需要展示展示新增备注  1新增文字字段 2 新增备注 3 都有
        private Integer  needSiteCheckCondition;//是否需要检查-现场检查条件
        private Integer  needSiteSafeCondition;//是否需要检查-现场安全条件
        private Integer  needTips;//是否需要提示复合模板检查通过率，1 需要，0 不需要
        private Integer  needUploadCheckInformImg;//完成检查是否允许上传告知图片附件 1 是 0 否
        private Integer  needVideo;
        private Integer  needVideoPit;//复合检查是否允许上传检查视频：1允许  0:不允许
        private Integer  newLawsSzze;//动态添加检查项,1:添加检查项,0:不添加检查项
        private String   noLayerTitle;//无层站的父级表头
        private String   notExistsValue;//检查结果-不存在
        private String   ownerType;
        private Integer  photoAddWatermark;//复合检查现场照片是否允许添加水印：1：允许  0:不允许
        private Integer  rectifyConfirmDate;//是否需要确认整改日期 1是 0否
        /**
         * Boxed Long, null until set; assigning it to a long unboxes and throws
         * NullPointerException when it is null.
         */
        private Long     reportTemplateId;
        private Integer  selectCheckLeader;//是否允许选择检查组长：1：允许  0:不允许
        private String   showCheckConditionStyle;//检查条件表格展示风格
        private Integer  showConfirmWay;//是否显示复合检查中的确认方式：1：展示  0:不展示
        private Integer  showExtraRemark;//是否在复合检查底部-签字授权上方展示额外补充文本
        private Integer  showRemarkAlways;//是否始终展示备注信息：1：展示  0:不展示
        private String   speedName              ="";//发现问题页面模块名称
        private String   status;
        private String   templateName;
        private String   templateRemark;
        private String   tenantId;

        public String getAppendixItemName() {
            return appendixItemName;
        }

        public String getAppendixItemRemark() {
            return appendixItemRemark;
        }

        public String getAppendixItemVertical() {
            return appendixItemVertical;
        }

        public String getAppendixTwoTitle() {
            return appendixTwoTitle;
        }

        public String getBalanceFactorType() {
            return balanceFactorType;
        }

        public String getBwlUniqueNumBand() {
            return bwlUniqueNumBand;
        }

        /**
         * Returns the boxed value unchanged, null included; no default of 0 is applied for an
         * unset flag.
         */
        public Integer getCanSkipReform() {
            return canSkipReform;
        }

        public Integer getCheckByNum() {
            return checkByNum;
        }

        public String getCheckGroup() {
            return checkGroup;
        }

        public String getCheckType() {
            return checkType;
        }

        public String getComplexAnswerGroupId() {
            return complexAnswerGroupId;
        }

        public Integer getDeviceBasicDisplay() {
            return deviceBasicDisplay;
        }

        public Integer getEnabledCheckReform() {
            return enabledCheckReform;
        }

        public String getHideDeviceColumns() {
            return hideDeviceColumns;
        }

        public Integer getIsAllowCopy() {
            return isAllowCopy;
        }

        public Integer getIsAutograph() {
            return isAutograph;
        }

        public Integer getIsCheckScope() {
            return isCheckScope;
        }

        public Integer getIsCustomerSignDate() {
            return isCustomerSignDate;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsLayerWithout() {
            return isLayerWithout;
        }

        public Integer getIsNextCheckDateToDay() {
            return isNextCheckDateToDay;
        }

        public Integer getIsNextExamineDateToDay() {
            return isNextExamineDateToDay;
        }

        public Integer getIsOpenSuggest() {
            return isOpenSuggest;
        }

        public Integer getIsOptionalAppendix() {
            return isOptionalAppendix;
        }

        public String getIsPage() {
            return isPage;
        }

        public Integer getIsShowCheckCondition() {
            return isShowCheckCondition;
        }

        public String getIsShowHumidity() {
            return isShowHumidity;
        }

        public Integer getIsShowTypeC() {
            return isShowTypeC;
        }

        public String getIsSpeed() {
            return isSpeed;
        }

        public String getIsUploadAttachment() {
            return isUploadAttachment;
        }

        public String getLayerTitle() {
            return layerTitle;
        }

        /**
         * Returns an Integer, while getNeedAppendixTwo() returns a String, so code that reads both
         * must not treat them alike.
         */
        public Integer getNeedAppendixOne() {
            return needAppendixOne;
        }

        public String getNeedAppendixTwo() {
            return needAppendixTwo;
        }

        public Integer getNeedModifyExamineDate() {
            return needModifyExamineDate;
        }

        public Integer getNeedNextCheckDate() {
            return needNextCheckDate;
        }

        public Integer getNeedNextDateType() {
            return needNextDateType;
        }

        public Integer getNeedNextExamineDate() {
            return needNextExamineDate;
        }

        public Integer getNeedNotes() {
            return needNotes;
        }

        public Integer getNeedSiteCheckCondition() {
            return needSiteCheckCondition;
        }

        public Integer getNeedSiteSafeCondition() {
            return needSiteSafeCondition;
        }

        public Integer getNeedTips() {
            return needTips;
        }

        public Integer getNeedUploadCheckInformImg() {
            return needUploadCheckInformImg;
        }

        public Integer getNeedVideo() {
            return needVideo;
        }

        public Integer getNeedVideoPit() {
            return needVideoPit;
        }

        public Integer getNewLawsSzze() {
            return newLawsSzze;
        }

        public String getNoLayerTitle() {
            return noLayerTitle;
        }

        public String getNotExistsValue() {
            return notExistsValue;
        }

        public String getOwnerType() {
            return ownerType;
        }

        public Integer getPhotoAddWatermark() {
            return photoAddWatermark;
        }

        public Integer getRectifyConfirmDate() {
            return rectifyConfirmDate;
        }

        public Long getReportTemplateId() {
            return reportTemplateId;
        }

        public Integer getSelectCheckLeader() {
            return selectCheckLeader;
        }

        public String getShowCheckConditionStyle() {
            return showCheckConditionStyle;
        }

        public Integer getShowConfirmWay() {
            return showConfirmWay;
        }

        public Integer getShowExtraRemark() {
            return showExtraRemark;
        }

        public Integer getShowRemarkAlways() {
            return showRemarkAlways;
        }

        public String getSpeedName() {
            return speedName;
        }

        public String getStatus() {
            return status;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getTemplateRemark() {
            return templateRemark;
        }

        public String getTenantId() {
            return tenantId;
        }

        /**
         * Setters in this record store the argument unchanged, so passing null replaces the
         * empty-string defaults declared above.
         */
        public void setAppendixItemName(String appendixItemName) {
            this.appendixItemName = appendixItemName;
        }

        public void setAppendixItemRemark(String appendixItemRemark) {
            this.appendixItemRemark = appendixItemRemark;
        }

        public void setAppendixItemVertical(String appendixItemVertical) {
            this.appendixItemVertical = appendixItemVertical;
        }

        public void setAppendixTwoTitle(String appendixTwoTitle) {
            this.appendixTwoTitle = appendixTwoTitle;
        }

        public void setBalanceFactorType(String balanceFactorType) {
            this.balanceFactorType = balanceFactorType;
        }

        public void setBwlUniqueNumBand(String bwlUniqueNumBand) {
            this.bwlUniqueNumBand = bwlUniqueNumBand;
        }

        public void setCanSkipReform(Integer canSkipReform) {
            this.canSkipReform = canSkipReform;
        }

        public void setCheckByNum(Integer checkByNum) {
            this.checkByNum = checkByNum;
        }

        public void setCheckGroup(String checkGroup) {
            this.checkGroup = checkGroup;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public void setComplexAnswerGroupId(String complexAnswerGroupId) {
            this.complexAnswerGroupId = complexAnswerGroupId;
        }

        public void setDeviceBasicDisplay(Integer deviceBasicDisplay) {
            this.deviceBasicDisplay = deviceBasicDisplay;
        }

        public void setEnabledCheckReform(Integer enabledCheckReform) {
            this.enabledCheckReform = enabledCheckReform;
        }

        public void setHideDeviceColumns(String hideDeviceColumns) {
            this.hideDeviceColumns = hideDeviceColumns;
        }

        public void setIsAllowCopy(Integer isAllowCopy) {
            this.isAllowCopy = isAllowCopy;
        }

        public void setIsAutograph(Integer isAutograph) {
            this.isAutograph = isAutograph;
        }

        public void setIsCheckScope(Integer isCheckScope) {
            this.isCheckScope = isCheckScope;
        }

        public void setIsCustomerSignDate(Integer isCustomerSignDate) {
            this.isCustomerSignDate = isCustomerSignDate;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsLayerWithout(Integer isLayerWithout) {
            this.isLayerWithout = isLayerWithout;
        }

        public void setIsNextCheckDateToDay(Integer isNextCheckDateToDay) {
            this.isNextCheckDateToDay = isNextCheckDateToDay;
        }

        public void setIsNextExamineDateToDay(Integer isNextExamineDateToDay) {
            this.isNextExamineDateToDay = isNextExamineDateToDay;
        }

        public void setIsOpenSuggest(Integer isOpenSuggest) {
            this.isOpenSuggest = isOpenSuggest;
        }

        public void setIsOptionalAppendix(Integer isOptionalAppendix) {
            this.isOptionalAppendix = isOptionalAppendix;
        }

        public void setIsPage(String isPage) {
            this.isPage = isPage;
        }

        public void setIsShowCheckCondition(Integer isShowCheckCondition) {
            this.isShowCheckCondition = isShowCheckCondition;
        }

        public void setIsShowHumidity(String isShowHumidity) {
            this.isShowHumidity = isShowHumidity;
        }

        public void setIsShowTypeC(Integer isShowTypeC) {
            this.isShowTypeC = isShowTypeC;
        }

        public void setIsSpeed(String isSpeed) {
            this.isSpeed = isSpeed;
        }

        public void setIsUploadAttachment(String isUploadAttachment) {
            this.isUploadAttachment = isUploadAttachment;
        }

        public void setLayerTitle(String layerTitle) {
            this.layerTitle = layerTitle;
        }

        public void setNeedAppendixOne(Integer needAppendixOne) {
            this.needAppendixOne = needAppendixOne;
        }

        /**
         * Takes a String, so the flag must be passed as text such as "1"; an empty string leaves
         * it matching neither documented value.
         */
        public void setNeedAppendixTwo(String needAppendixTwo) {
            this.needAppendixTwo = needAppendixTwo;
        }

        public void setNeedModifyExamineDate(Integer needModifyExamineDate) {
            this.needModifyExamineDate = needModifyExamineDate;
        }

        public void setNeedNextCheckDate(Integer needNextCheckDate) {
            this.needNextCheckDate = needNextCheckDate;
        }

        public void setNeedNextDateType(Integer needNextDateType) {
            this.needNextDateType = needNextDateType;
        }

        public void setNeedNextExamineDate(Integer needNextExamineDate) {
            this.needNextExamineDate = needNextExamineDate;
        }

        public void setNeedNotes(Integer needNotes) {
            this.needNotes = needNotes;
        }

        public void setNeedSiteCheckCondition(Integer needSiteCheckCondition) {
            this.needSiteCheckCondition = needSiteCheckCondition;
        }

        public void setNeedSiteSafeCondition(Integer needSiteSafeCondition) {
            this.needSiteSafeCondition = needSiteSafeCondition;
        }

        public void setNeedTips(Integer needTips) {
            this.needTips = needTips;
        }

        public void setNeedUploadCheckInformImg(Integer needUploadCheckInformImg) {
            this.needUploadCheckInformImg = needUploadCheckInformImg;
        }

        public void setNeedVideo(Integer needVideo) {
            this.needVideo = needVideo;
        }

        public void setNeedVideoPit(Integer needVideoPit) {
            this.needVideoPit = needVideoPit;
        }

        public void setNewLawsSzze(Integer newLawsSzze) {
            this.newLawsSzze = newLawsSzze;
        }

        public void setNoLayerTitle(String noLayerTitle) {
            this.noLayerTitle = noLayerTitle;
        }

        public void setNotExistsValue(String notExistsValue) {
            this.notExistsValue = notExistsValue;
        }

        public void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        public void setPhotoAddWatermark(Integer photoAddWatermark) {
            this.photoAddWatermark = photoAddWatermark;
        }

        public void setRectifyConfirmDate(Integer rectifyConfirmDate) {
            this.rectifyConfirmDate = rectifyConfirmDate;
        }

        public void setReportTemplateId(Long reportTemplateId) {
            this.reportTemplateId = reportTemplateId;
        }

        public void setSelectCheckLeader(Integer selectCheckLeader) {
            this.selectCheckLeader = selectCheckLeader;
        }

        public void setShowCheckConditionStyle(String showCheckConditionStyle) {
            this.showCheckConditionStyle = showCheckConditionStyle;
        }

        public void setShowConfirmWay(Integer showConfirmWay) {
            this.showConfirmWay = showConfirmWay;
        }

        public void setShowExtraRemark(Integer showExtraRemark) {
            this.showExtraRemark = showExtraRemark;
        }

        public void setShowRemarkAlways(Integer showRemarkAlways) {
            this.showRemarkAlways = showRemarkAlways;
        }

        public void setSpeedName(String speedName) {
            this.speedName = speedName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setTemplateRemark(String templateRemark) {
            this.templateRemark = templateRemark;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
    /**
     * Pairs one dynamic parameter group with the items under it; each entry of
     * reportTemplateParamVO is one of these.
     */
    public static class ReportTemplateParamVOBean implements Serializable{
        /**
         * No initializer, unlike the outer lists, so it is null until getChildren() or
         * setChildren() creates it.
         */
        private ArrayList<AL_DynamicParamItemPojo> children;
        private AL_DynamicParamGroupPojo reportTemplateParam;

        /**
         * Creates the list on the first call, so the first get on a new instance both allocates
         * and returns it; the result is the live list, and adding to it changes this bean.
         */
        public ArrayList<AL_DynamicParamItemPojo> getChildren() {
            if(children==null)children=new ArrayList<>();
            return children;
        }

        public AL_DynamicParamGroupPojo getReportTemplateParam() {
            return reportTemplateParam;
        }

        /**
         * Same copy-in rule as the outer list setters. The bean's own list is created if needed,
         * left untouched when given itself, cleared, and then refilled only from a non-null
         * argument.
         */
        public void setChildren(ArrayList<AL_DynamicParamItemPojo> children) {
            if(this.children==null)this.children=new ArrayList<>();
            // Without this, setChildren(getChildren()) would clear the only list of items and then
            // add nothing back, leaving the group empty.
            if(children==this.children)return;
            this.children.clear();
            if(children!=null){
                this.children.addAll(children);
            }
        }

        /**
         * Stored by reference and may be null. Nothing ties this group to the items in children,
         * so callers keep the two consistent when replacing either.
         */
        public void setReportTemplateParam(AL_DynamicParamGroupPojo reportTemplateParam) {
            this.reportTemplateParam = reportTemplateParam;
        }
    }
}
