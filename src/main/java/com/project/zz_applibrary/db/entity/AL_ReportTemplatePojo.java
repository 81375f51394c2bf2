/*
 * Holds one report template's settings as a row of the REPORT_TEMPLATE table, with each persisted
 * field tied to a column through BL_Column, and also serves as a serializable picker entry through
 * IPickerViewData. Data usually arrives through init, which copies a server TemplateInfo field by
 * field into every mapped field except id, tenantId, ownerType and version. Those four are filled
 * only by their own setters, and setId and setTenantId return the object so they can be chained.
 * Most getters return the stored field untouched, while getNotExistsValue,
 * getAppendixTwoItemNameArray and getPickerViewText derive their result from it. Switches are
 * stored partly as boxed Integer and partly as String, so each one must be read with its own type.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 报告模板
 */
@BL_Table(name = "REPORT_TEMPLATE")
public class AL_ReportTemplatePojo implements Serializable, IPickerViewData {

    /**
     * Primary key marked by BL_Id. It starts at -1 on a new object and changes only through setId,
     * because init never assigns it.
     */
    @BL_Id
    @BL_Column(name = "ID")
    private long id = -1;

    /**
     * Filled only by setTenantId, never by init, so a template built from server data keeps
     * whatever tenant was set on it before, or null.
     */
    @BL_Column(name = "TENANT_ID")
    private String tenantId; // 租户id

    @BL_Column(name = "STATUS")
    private String status; // 数据状态

    /**
     * Like tenantId and ownerType, this is left alone by init; only setVersion assigns it.
     */
    @BL_Column(name = "VERSION")
    private String version; // 版本

    @BL_Column(name = "OWNER_TYPE")
    private String ownerType; // 所属类型

    @BL_Column(name = "BALANCE_FACTOR_TYPE")
    private String balanceFactorType; // 平衡系数类型

    @BL_Column(name = "CHECK_TYPE")
    private String checkType; // 检验类型

    /**
     * This and the other Integer switches are boxed, so they stay null until init or a setter
     * assigns them; unboxing a null one into an int throws NullPointerException.
     */
    @BL_Column(name = "IS_DELETE")
    private Integer isDeleted; // 是否删除

    /**
     * Stored as a String rather than an Integer, like needAppendixTwo, isSpeed, isUploadAttachment
     * and isPage, so it is compared as text and not as a number.
     */
    @BL_Column(name = "IS_SHOW_HUMIDITY")
    private String isShowHumidity; // 是否展示湿度

    /**
     * The only field without a BL_Column annotation. init fills it from the server bean, and as a
     * boxed Long it is null until then.
     */
    private Long reportTemplateId; // 模板id

    /**
     * Read by getPickerViewText, so it is also the label shown when this template appears as a
     * picker row.
     */
    @BL_Column(name = "TEMPALTE_NAME")
    private String templateName; // 模板名称

    @BL_Column(name = "TEMPLATE_REMARK")
    private String templateRemark; // 模板备注

    /**
     * Kept as received, possibly blank; callers read it through getNotExistsValue, which
     * substitutes "/" for a blank value.
     */
    @BL_Column(name = "NOT_EXISTS_VALUE")
    private String notExistsValue; // 不存在项默认值

    @BL_Column(name = "HIDE_DEVICE_COLUMNS")
    private String hideDeviceColumns; // 基本信息隐藏字段

    @BL_Column(name = "NEED_UPLOAD_CHECK_INFORM_IMG")
    private Integer needUploadCheckInformImg; // 需要上传检验通知单图片

    @BL_Column(name = "NEED_VIDEO")
    private Integer needVideo; // 录视频

    @BL_Column(name = "NEED_VIDEO_PIT")
    private Integer needVideoPit; // 坑位录视频

    @BL_Column(name = "NEED_TIPS")
    private Integer needTips; // 需要提示

    @BL_Column(name = "NEED_NEXT_CHECK_DATE")
    private Integer needNextCheckDate; // 显示下次检验日期

    @BL_Column(name = "NEED_NEXT_EXAMINE_DATE")
    private Integer needNextExamineDate; // 显示下次验证日期

    @BL_Column(name = "NEED_SITE_CHECK_CONDITION")
    private Integer needSiteCheckCondition; // 现场工况

    @BL_Column(name = "NEED_SITE_SAFE_CONDITION")
    private Integer needSiteSafeCondition; // 现场安全状况

    @BL_Column(name = "SHOW_CHECK_CONDITION_STYLE")
    private String showCheckConditionStyle; // 工况样式

    @BL_Column(name = "IS_ALLOW_COPY")
    private Integer isAllowCopy; // 是否允许复制

    /**
     * The column is IS_AUTO_GRAPH while the field is isAutograph, so search by the column name
     * when tracing the stored value.
     */
    @BL_Column(name = "IS_AUTO_GRAPH")
    private Integer isAutograph; // 是否自动签字

    @BL_Column(name = "NEED_NEXT_DATE_TYPE")
    private Integer needNextDateType; // 下次日期类型

    @BL_Column(name = "NEED_NOTES")
    private Integer needNotes; // 是否需要备注

    @BL_Column(name = "NEED_MODIFY_EXAMINE_DATE")
    private Integer needModifyExamineDate; // 是否需要修改验证日期

    @BL_Column(name = "NEED_APPENDIX_ONE")
    private Integer needAppendixOne; // 是否有附页1

    @BL_Column(name = "IS_CUSTOMER_SIGN_DATE")
    private Integer isCustomerSignDate; // 是否需要客户签字日期
    @BL_Column(name = "IS_NEXT_CHECK_DATE_TO_DAY")
    private Integer isNextCheckDateToDay; // 下次检验日期是否精确到日
    @BL_Column(name = "IS_NEXT_EXAMINE_DATE_TO_DAY")
    private Integer isNextExamineDateToDay; // 下次验证日期是否精确到日
    @BL_Column(name = "NEW_LAWS_SZZE")
    private Integer newLawsSzze; // 新版szze法规
    @BL_Column(name = "PHOTO_ADD_WATER_MARK")
    private Integer photoAddWatermark; // 照片添加水印
    @BL_Column(name = "CHECK_BY_NUM")
    private Integer checkByNum; // 按台数检验

    @BL_Column(name = "IS_LAYER_WITHOUT") // 是否设置无固定层数
    private Integer isLayerWithout;
    @BL_Column(name = "IS_SHOW_TYPE_C") // 是否显示c项
    private Integer isShowTypeC;
    @BL_Column(name = "IS_SHOW_CHECK_CONDITION") // 是否显示工况
    private Integer isShowCheckCondition;
    @BL_Column(name = "DEVICE_BASIC_DISPLAY") // 设备基本信息显示方式
    private Integer deviceBasicDisplay;
    @BL_Column(name = "IS_CHECK_SCOPE") // 是否检验范围
    private Integer isCheckScope;
    /**
     * The field name differs from its column (isSpeed against NEED_SPEED_LIMITER), as it also does
     * for isPage and speedName below, so look up the column name given in BL_Column when tracing
     * the stored value.
     */
    @BL_Column(name = "NEED_SPEED_LIMITER") // 是否需要限速器
    private String isSpeed;
    /**
     * Only the exact text "1" enables the split in getAppendixTwoItemNameArray; any other value
     * makes that method return null.
     */
    @BL_Column(name = "NEED_APPENDIX_TWO") // 是否有附页2
    private String needAppendixTwo;
    @BL_Column(name = "APPENDIX_TWO_TITLE") // 附页标题
    private String appendixTwoTitle;
    /**
     * Holds several item names joined by ^, which getAppendixTwoItemNameArray splits into separate
     * entries.
     */
    @BL_Column(name = "APPENDIX_ITEM_NAME") // 附页项名称
    private String appendixItemName;
    @BL_Column(name = "APPENDIX_ITEM_REMARK") // 附页备注
    private String appendixItemRemark;
    /**
     * Defaults to "0" on a fresh object, but init overwrites it with whatever the server bean
     * returns, null included.
     */
    @BL_Column(name = "APPENDIX_ITEM_VERTICAL") // 附页项排列方式
    private String appendixItemVertical = "0";
    @BL_Column(name = "IS_UPLOAD_ATTACHMENT") // 是否允许上传附件
    private String isUploadAttachment;
    /**
     * Mapped to NEED_PAGE_NULL; the field name does not follow the column name, like isSpeed
     * above.
     */
    @BL_Column(name = "NEED_PAGE_NULL") // 是否分页
    private String isPage;
    @BL_Column(name = "SPEED_LIMITER_NAME") // 限速器名称
    private String speedName;
    @BL_Column(name = "LAYER_TITLE") // 层标题
    private String layerTitle;
    @BL_Column(name = "NO_LAYER_TITLE") // 无层标题
    private String noLayerTitle;

    @BL_Column(name = "SHOW_CONFIRM_WAY")
    private Integer showConfirmWay; // 确认方式

    @BL_Column(name = "RECTIFY_CONFIRM_DATE")
    private Integer rectifyConfirmDate; // 整改确认日期

    @BL_Column(name = "SELECT_CHECK_LEADER")
    private Integer selectCheckLeader; // 是否选择检验负责人

    @BL_Column(name = "SHOW_EXTRA_REMARK")
    private Integer showExtraRemark; // 是否显示额外备注

    @BL_Column(name = "IS_OPTIONAL_APPENDIX")
    private Integer isOptionalAppendix; // 是否可选附页

    @BL_Column(name = "BWL_UNIQUE_NUM_BAND")
    private String bwlUniqueNumBand; // 唯一编号

    @BL_Column(name = "ENABLED_CHECK_REFORM")
    private Integer enabledCheckReform; // 是否启用改造信息

    @BL_Column(name = "CAN_SKIP_REFORM")
    private Integer canSkipReform; // 是否可跳过改造信息

    @BL_Column(name = "IS_OPEN_SUGGEST")
    private Integer isOpenSuggest; // 是否开启意见功能

    @BL_Column(name = "SHOW_REMARK_ALWAYS")
    private Integer showRemarkAlways; // 是否始终显示备注

    @BL_Column(name = "CHECK_GROUP")
    private String checkGroup; // 检验组

    @BL_Column(name = "COMPLEX_ANSWER_GROUP_ID")
    private String complexAnswerGroupId; // 复杂问答组id


    public String getAppendixItemName() {
        return appendixItemName;
    }

    public String getAppendixItemRemark() {
        return appendixItemRemark;
    }

    /**
     * Returns "0" for an object that neither init nor setAppendixItemVertical has touched.
     */
    public String getAppendixItemVertical() {
        return appendixItemVertical;
    }

    // 有附页2时, 附页项名称按 ^ 分隔
    public String[] getAppendixTwoItemNameArray() {
        if (LbStrUtil.isNotBlank(needAppendixTwo) && needAppendixTwo.equals("1")
                && LbStrUtil.isNotBlank(appendixItemName))
            return appendixItemName.split("\\u005E");

        // Returns null here, not an empty array, so callers must check for null before reading the
        // length.
        return null;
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

    /**
     * Returns a primitive long, which is -1 for a new object until setId assigns a key.
     */
    public long getId() {
        return id;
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
        // A blank stored value reads as "/", while a value such as "N/A" is returned unchanged, so
        // callers always get a placeholder to print for absent items.
        return LbStrUtil.isBlank(notExistsValue) ? "/" : notExistsValue;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPhotoAddWatermark() {
        return photoAddWatermark;
    }

    @Override
    public String getPickerViewText() {
        // The picker asks each entry for its row text through this method. The template name
        // passes through LbStrUtil.toValidStr before it is displayed.
        return LbStrUtil.toValidStr(templateName);
    }

    public Integer getRectifyConfirmDate() {
        return rectifyConfirmDate;
    }

    /**
     * Boxed, so this is null until init or setReportTemplateId assigns it; unboxing it into a long
     * on that path throws.
     */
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


    public String getVersion() {
        return version;
    }

    public void init(AL_CheckReportTemplateBean.TemplateInfo info) {
        // A null bean returns at once and leaves every field as it was, so no partial copy
        // happens.
        if (info == null) return;
        // Each field takes the bean's value exactly as returned, so a null from the bean clears a
        // value set earlier, including the "0" default of appendixItemVertical. id, tenantId,
        // ownerType and version are not assigned anywhere in this method.
        balanceFactorType = info.getBalanceFactorType();
        checkType = info.getCheckType();
        isDeleted = info.getIsDeleted();
        isShowHumidity = info.getIsShowHumidity();
        status = info.getStatus();
        // Copied even though the field has no column annotation.
        reportTemplateId = info.getReportTemplateId();
        templateName = info.getTemplateName();
        templateRemark = info.getTemplateRemark();
        notExistsValue = info.getNotExistsValue();
        hideDeviceColumns = info.getHideDeviceColumns();
        needUploadCheckInformImg = info.getNeedUploadCheckInformImg();
        needVideo = info.getNeedVideo();
        needVideoPit = info.getNeedVideoPit();
        needTips = info.getNeedTips();
        needNextCheckDate = info.getNeedNextCheckDate();
        needNextExamineDate = info.getNeedNextExamineDate();
        needSiteCheckCondition = info.getNeedSiteCheckCondition();
        needSiteSafeCondition = info.getNeedSiteSafeCondition();
        showCheckConditionStyle = info.getShowCheckConditionStyle();
        isAllowCopy = info.getIsAllowCopy();
        isAutograph = info.getIsAutograph();
        needNextDateType = info.getNeedNextDateType();
        needNotes = info.getNeedNotes();
        needModifyExamineDate = info.getNeedModifyExamineDate();
        needAppendixOne = info.getNeedAppendixOne();
        isCustomerSignDate = info.getIsCustomerSignDate();
        isNextCheckDateToDay = info.getIsNextCheckDateToDay();
        isNextExamineDateToDay = info.getIsNextExamineDateToDay();
        newLawsSzze = info.getNewLawsSzze();
        photoAddWatermark = info.getPhotoAddWatermark();
        checkByNum = info.getCheckByNum();
        isLayerWithout = info.getIsLayerWithout();
        isShowTypeC = info.getIsShowTypeC();
        isShowCheckCondition = info.getIsShowCheckCondition();
        deviceBasicDisplay = info.getDeviceBasicDisplay();
        isCheckScope = info.getIsCheckScope();
        isSpeed = info.getIsSpeed();
        isPage = info.getIsPage();
        speedName = info.getSpeedName();
        layerTitle = info.getLayerTitle();
        noLayerTitle = info.getNoLayerTitle();
        complexAnswerGroupId = info.getComplexAnswerGroupId();
        // needAppendixTwo and appendixItemName both come from the same bean here, so after init
        // the result of getAppendixTwoItemNameArray depends only on the server's values.
        needAppendixTwo = info.getNeedAppendixTwo();
        appendixTwoTitle = info.getAppendixTwoTitle();
        appendixItemName = info.getAppendixItemName();
        appendixItemRemark = info.getAppendixItemRemark();
        appendixItemVertical = info.getAppendixItemVertical();
        isUploadAttachment = info.getIsUploadAttachment();
        bwlUniqueNumBand = info.getBwlUniqueNumBand();
        enabledCheckReform = info.getEnabledCheckReform();
        canSkipReform = info.getCanSkipReform();
        isOpenSuggest = info.getIsOpenSuggest();
        showRemarkAlways = info.getShowRemarkAlways();
        checkGroup = info.getCheckGroup();
        showConfirmWay = info.getShowConfirmWay();
        rectifyConfirmDate = info.getRectifyConfirmDate();
        selectCheckLeader = info.getSelectCheckLeader();
        showExtraRemark = info.getShowExtraRemark();
        // This is the last copy. A field added to the class must also be copied in this method, or
        // init will leave it untouched.
        isOptionalAppendix = info.getIsOptionalAppendix();
    }

    /**
     * getAppendixTwoItemNameArray expects the names joined by ^, so a name that itself contains ^
     * is split into two entries.
     */
    public void setAppendixItemName(String appendixItemName) {
        this.appendixItemName = appendixItemName;
    }

    public void setAppendixItemRemark(String appendixItemRemark) {
        this.appendixItemRemark = appendixItemRemark;
    }

    /**
     * Replaces the "0" default; passing null leaves getAppendixItemVertical returning null.
     */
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

    /**
     * Returns this, so it chains with setTenantId, as in new
     * AL_ReportTemplatePojo().setId(5).setTenantId(t). init can come after the chain because it
     * leaves both values in place, but init returns void and so must be the last call.
     */
    public AL_ReportTemplatePojo setId(long id) {
        this.id = id;
        return this;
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
     * Only "1" makes getAppendixTwoItemNameArray split the names; values such as "true" or " 1"
     * leave it returning null.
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

    /**
     * Stored as given; a blank value is still read back as "/" through getNotExistsValue.
     */
    public void setNotExistsValue(String notExistsValue) {
        this.notExistsValue = notExistsValue;
    }

    /**
     * The only way ownerType gets a value, because init does not touch it.
     */
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPhotoAddWatermark(Integer photoAddWatermark) {
        this.photoAddWatermark = photoAddWatermark;
    }

    public void setRectifyConfirmDate(Integer rectifyConfirmDate) {
        this.rectifyConfirmDate = rectifyConfirmDate;
    }

    /**
     * Accepts null, after which getReportTemplateId returns null as well.
     */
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

    /**
     * Also changes the text that getPickerViewText returns for this entry.
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateRemark(String templateRemark) {
        this.templateRemark = templateRemark;
    }

    /**
     * Fluent like setId. These two are the only setters here that return the object, so the other
     * setters cannot be chained.
     */
    public AL_ReportTemplatePojo setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    /**
     * The only way version is set; init leaves it as it was.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
