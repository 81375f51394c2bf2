/*
 * Holds the editable state of one application form page: tenant, client, selected devices,
 * dictionary choices, payment, mailing, report template and attachment data. Getters create empty
 * objects or lists on demand, and list setters copy into the existing list, so callers never get
 * null and references they already hold stay valid. reInitDictInfo fills or re-resolves the
 * dictionary-backed choices against the current tenant and must run before any tenant-scoped
 * lookup returns results, while reInitPayInfo derives the payment fields from the client and the
 * first selected device. Attachments live in one master list that every add or remove copies into
 * two per-page display lists, and initDeviceShowList filters the device list into a separate show
 * list.
 */
package com.project.bmp_business.pojo;

import com.project.bmp_z_comm.pojo.ApplyDeviceFilterPojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.app.menu.LaMenuUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.pojo.LaDeptSealPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

public class ApplyFormDetailPagePojo implements Serializable {
    /**
     * Current tenant. It stays null until setTenantPojo or reInitDictInfo runs, and clearAllInfo
     * sets it back to null. While it is null or its id is blank, getCurDeptSealList and
     * getCurPaybackUnitList return empty lists, so seal and payback-unit defaults cannot be
     * chosen.
     */
    private AL_TenantPojo tenantPojo;
    /**
     * 业务范围
     */
    private int businessScope = 1;
    /**
     * 报检单id
     */
    private String formId = "";
    /**
     * 报检单编号
     */
    private String formNo = "";
    /**
     * 回执编号
     */
    private String acceptno = "";
    /**
     * 报检单状态
     */
    private String applyStatus = "";

    /**
     * 客户数据
     */
    private AL_ClientBasePojo clientPojo;
    /**
     * 受理单信息
     */
    private ApplyFormAcceptFormInfoPojo acceptFormInfoPojo = new ApplyFormAcceptFormInfoPojo();
    /**
     * 是否物价自动计算
     */
    private boolean isAutoCalculate = true;
    /**
     * 是否统一缴费
     */
    private boolean isUnifiedPayment = false;
    /**
     * 是否由监管平台同步过来的
     */
    private boolean isSyncFromSupervisoryPlatform = false;
    /**
     * 检验数量
     */
    private ApplyFormInspectAmountPojo inspectAmountPojo = new ApplyFormInspectAmountPojo();
    /**
     * 查询数量
     */
    private ApplyFormInspectCountPojo inspectCountPojo = new ApplyFormInspectCountPojo();
    /**
     * 期望检验时间
     */
    private String appointTime = "";
    /**
     * 获取数据中心的缴费方式
     */
    private ArrayList<AL_ChooseListPojo> payMethodList = new ArrayList<>();
    /**
     * 申请信息
     * 检验要求
     */
    private String remark = "";
    /**
     * 签约日期
     */
    private String contractSignDate = "";
    /**
     * 合同金额
     */
    private float contractAmount = 0.0f;
    /**
     * 已经支付的金额
     */
    private float chargeAmount = 0.0f;
    /**
     * 维保单位名称
     */
    private String maintainCompanyName = "";
    /**
     * 维保单位联系人
     */
    private String maintainCompanyLinkMan = "";
    /**
     * 维保单位联系电话
     */
    private String maintainCompanyLinkTel = "";
    /**
     * 救援电话
     */
    private String helpTel = "";
    /**
     * 报告回收方式
     */
    private AL_DictDataPojo chooseReportWayPojo = new AL_DictDataPojo();
    /**
     * 检验性质
     */
    private AL_DictDataPojo chooseCheckNaturePojo = new AL_DictDataPojo();
    /**
     * 回款单位
     */
    private AL_DictDataPojo choosePaybackUnitPojo = new AL_DictDataPojo();
    /**
     * 推送联系人
     */
    private String pushedLinkMan = "";
    /**
     * 联系方式
     */
    private String pushedLinkTel = "";
    /**
     * 选中（分公司）印章id
     */
    private String chooseDeptSealId = "";
    /**
     * 已绑定的印章信息
     */
    private Map<String, LaDeptSealPojo> deptSealMap = new HashMap<>();
    /**
     * 是否显示检验分摊方式
     */
    private boolean isShowSplitMode = false;
    /**
     * 上传检验金额、合同金额时，是否更新其他关联金额
     */
    private boolean auditUpdateOtherAmount = false;
    /**
     * 检验分摊模式
     */
    private String splitMode = "1";
    /**
     * 检验分摊比例
     */
    private float splitBili = 0.0f;
    /**
     * 检验单价
     */
    private float splitUnitPrice = 0.0f;
    /**
     * 检验分摊金额
     */
    private float splitAmount = 0.0f;
    /**
     * 实际缴费单位类型
     */
    private String actualPaymentUnitType = "";
    /**
     * 实际缴费单位名称
     */
    private String actualPaymentUnitName = "";
    /**
     * 甲方（缴费单位/使用单位）
     */
    private String partyA = "";
    /**
     * 缴费方式
     */
    private String payMethod = "";
    /**
     * 缴费方式备注
     */
    private String payMethodRemark = "";
    /**
     * 附件
     */
    private ArrayList<LaFilePojo> annexList = new ArrayList<>();
    /*********************** IA页面 ***********************************/
    /**
     * 是否是IA页面编辑
     */
    private boolean isIaPageEdit = false;
    /**
     * 所属监管平台登录用户名
     */
    private String supPlatformUsername = "";
    /**
     * 所属监管平台登录密码
     */
    private String supPlatformPassword = "";
    /**
     * 附件 IA
     */
    private ArrayList<LaFilePojo> annexListIa = new ArrayList<>();

    /*********************** CTI页面 ***********************************/
    /**
     * 受理单Id
     */
    private String fileId = "";
    /**
     * 后续需要用户提交材料的id，多个以逗号分割
     */
    private String userMaterialNeedIds = "";
    /**
     * 合同登记备注
     */
    private String contractRemark = "";
    /**
     * 合同模板类型
     */
    private AL_DictDataPojo chooseContractTemplateTypePojo = new AL_DictDataPojo();
    /**
     * 需要用户提交的材料列表
     */
    private ArrayList<AL_ChooseListPojo> userMaterialNeedList = new ArrayList<>();
    /**
     * 合同登记附件列表
     */
    private ArrayList<LaFilePojo> annexListCti = new ArrayList<>();


    /*****************************寄回信息*************************************************/
    /**
     * 寄回收件人
     */
    private String mailMan = "";
    /**
     * 寄回联系电话
     */
    private String mailTel = "";
    /**
     * 寄回详细地址（请填写详细的地址信息，格式：XX省XX市XX区XX镇XXXXXXX）
     */
    private String mailAddrDetail = "";
    /**
     * 寄回省份
     */
    private BL_PickerPojo mailProvincePojo = new BL_PickerPojo();
    /**
     * 寄回城市
     */
    private BL_PickerPojo mailCityPojo = new BL_PickerPojo();
    /**
     * 寄回区县
     */
    private BL_PickerPojo mailAreaPojo = new BL_PickerPojo();
    /**
     * 3级省市区
     */
    private List<BL_PickerPojo> provincePojoList = new ArrayList<>();
    /**
     * 3级省市区
     */
    private List<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
    /**
     * 3级省市区
     */
    private List<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
    /**
     * 用户选中的省级数据
     */
    private String provinceCode = "";
    /**
     * 承诺书编号
     */
    private String complianceStatementNo = "";
    /**
     * 承诺书负责人
     */
    private String complianceStatementHeadName = "";
    /**
     * 承诺书日期
     */
    private String complianceStatementSignDate = "";
    /**
     * 承诺书文件
     */
    private ArrayList<LaFilePojo> cdiAnnexList = new ArrayList<>();
    /**
     * 报告模板
     */
    private String reportTemplateId = "";
    /**
     * 报告模板名称
     */
    private String reportTemplateName = "";
    /**
     * 应用场景
     */
    private List<AL_DictDataPojo> reportSceneList = new ArrayList<>();
    /**
     * 合并支付ID
     */
    private String payMergeId = "";
    /**
     * 合并支付单据
     */
    private List<AL_ApplyFormListBean> payMergeApplyList = new ArrayList<>();
    /**
     * 可选的报告模板
     */
    private ArrayList<AL_ReportTemplatePojo> checkTemplateList = new ArrayList<>();
    /**
     * 可选的报告模板表信息
     */
    private ArrayList<AL_TemplateCatalogPojo> checkTemplateCatalogList = new ArrayList<>();
    /**
     * 维保单位信息
     */
    private ArrayList<AL_DeviceMaintainPojo> deviceMaintainList = new ArrayList<>();
    /**
     * 当前所选的设备列表
     */
    private ArrayList<AL_DeviceBasePojo> deviceList = new ArrayList<>();
    /**
     * 设备过滤器
     */
    private ApplyDeviceFilterPojo deviceFilterPojo = new ApplyDeviceFilterPojo();
    /**
     * 经过筛选之后的设备列表
     */
    private ArrayList<AL_DeviceBasePojo> deviceShowList = new ArrayList<>();

    /**
     * No setup beyond the field initializers, so tenant, client and dictionary choices stay empty
     * until the caller sets them or calls reInitDictInfo.
     */
    public ApplyFormDetailPagePojo() {

    }

    /**
     * Master attachment list behind annexListIa and annexListCti. A null field is replaced with an
     * empty list, so the add, remove and lookup helpers below can iterate without null checks.
     */
    private ArrayList<LaFilePojo> getAnnexList() {
        if (annexList == null) {
            annexList = new ArrayList<>();
        }
        return annexList;
    }

    /**
     * 判断附件是否已经存在
     */
    private boolean isAnnexExist(LaFilePojo newAnnexPojo) {
        // A candidate with no identifying field never counts as existing. Otherwise the scan skips
        // null slots and returns true on the first stored entry that isAnnexSame matches, so only
        // one match is needed to block a duplicate add.
        if (!isAnnexValid(newAnnexPojo)) {
            return false;
        }
        for (LaFilePojo pojo : getAnnexList()) {
            if (pojo == null) continue;
            //判断是否是同一个文件
            if (isAnnexSame(newAnnexPojo, pojo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断附件是否是同一个
     */
    private boolean isAnnexSame(LaFilePojo pojo1, LaFilePojo pojo2) {
        // Both sides must carry at least one identifier, then fields are tried in order: file id,
        // uuid, link url, local path. A field decides a match only when at least one side has it
        // non-blank and both normalized values are equal; otherwise the next field is tried.
        // Example: ids "a" and "" differ, so the uuid is checked next, and if both uuids are "u"
        // the attachments match. Two blank ids never match on the id alone, because the
        // either-non-blank guard fails first.
        if (isAnnexValid(pojo1) && isAnnexValid(pojo2)) {
            //判断是否是同一个文件
            if ((LbStrUtil.isNotBlank(pojo1.getFileId()) || LbStrUtil.isNotBlank(pojo2.getFileId())) && LbStrUtil.toValidStr(pojo1.getFileId()).equals(LbStrUtil.toValidStr(pojo2.getFileId()))) {
                return true;
            } else if ((LbStrUtil.isNotBlank(pojo1.getFileUuid()) || LbStrUtil.isNotBlank(pojo2.getFileUuid())) && LbStrUtil.toValidStr(pojo1.getFileUuid()).equals(LbStrUtil.toValidStr(pojo2.getFileUuid()))) {
                return true;
            } else if ((LbStrUtil.isNotBlank(pojo1.getFileLinkUrl()) || LbStrUtil.isNotBlank(pojo2.getFileLinkUrl())) && LbStrUtil.toValidStr(pojo1.getFileLinkUrl()).equals(LbStrUtil.toValidStr(pojo2.getFileLinkUrl()))) {
                return true;
            } else if ((LbStrUtil.isNotBlank(pojo1.getFileLocalPath()) || LbStrUtil.isNotBlank(pojo2.getFileLocalPath())) && LbStrUtil.toValidStr(pojo1.getFileLocalPath()).equals(LbStrUtil.toValidStr(pojo2.getFileLocalPath()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An attachment counts as usable when any one of file id, uuid, link url or local path is
     * non-blank. A null argument is invalid. This private overload checks one file; the public
     * no-argument isAnnexValid checks whether the list has entries.
     */
    private boolean isAnnexValid(LaFilePojo pojo) {
        if (pojo == null) {
            return false;
        }
        boolean isValidAnnex = false;
        if (LbStrUtil.isNotBlank(pojo.getFileId()) || LbStrUtil.isNotBlank(pojo.getFileUuid()) || LbStrUtil.isNotBlank(pojo.getFileLinkUrl()) || LbStrUtil.isNotBlank(pojo.getFileLocalPath())) {
            isValidAnnex = true;
        }
        return isValidAnnex;
    }

    /**
     * 重置实际缴费单位信息
     */

    private void reInitActualPaymentUnitInfo() {
        // A blank type defaults to "1" first. The name is filled only when it is still blank, so a
        // name the user already entered is kept.
        if (LbStrUtil.isBlank(getActualPaymentUnitType())) {
            setActualPaymentUnitType("1");
        }
        if (LbStrUtil.isBlank(getActualPaymentUnitName())) {
            // Type "2" takes the maintenance company of the first selected device, and any other
            // type takes the client's company name. Example: with a blank type and a blank name,
            // the type becomes "1" and the name becomes the client company.
            if (getActualPaymentUnitType().equals("2")) {
                setActualPaymentUnitName(getApplyMaintainCompanyName());
            } else {
                setActualPaymentUnitName(getApplyUseCompanyName());
            }
        }
    }

    /**
     * 初始化甲方信息
     */
    private void reInitPartA() {
        // A party A the user has already set is left unchanged.
        if (LbStrUtil.isNotBlank(getPartyA())) {
            //已经赋值 则不需要重置
            return;
        }
        String applyUseCompanyName = getApplyUseCompanyName();
        String applyMaintainCompanyName = getApplyMaintainCompanyName();
        // Both company names blank gives "". Otherwise the names are joined with "/" even if one
        // side is empty. Example: client "A" with no device maintenance company gives "A/", and
        // "A" plus "B" gives "A/B".
        String partA = (LbStrUtil.isBlank(applyUseCompanyName) && LbStrUtil.isBlank(applyMaintainCompanyName)) ? "" : applyUseCompanyName + "/" + applyMaintainCompanyName;
        setPartyA(partA);
    }

    /**
     * 初始化缴费方式数据
     *
     * @param diffTenantId 租户id
     */
    private void reInitPayMethodData(String diffTenantId) {
        // Rebuilds the choice list from the tenant's "pay_method" dictionary and discards any
        // previous choice flags. A null dictionary result leaves the list empty.
        List<AL_DictDataPojo> dictList = AL_DictDataUtil.getInstance().getDictDataListWithTenant("pay_method", LbStrUtil.toValidStr(diffTenantId));
        getPayMethodList().clear();
        if (dictList == null) {
            dictList = new ArrayList<>();
        }
        for (AL_DictDataPojo dictPojo : dictList) {
            if (dictPojo == null) continue;
            // Each dictionary key is turned into a string. An entry is marked chosen only when
            // that string equals payMethod, so with payMethod "2" only the entry with key 2 is
            // marked, and getPayMethodIds then returns "2".
            getPayMethodList().add(new AL_ChooseListPojo(dictPojo.getDictKey() + "", dictPojo.getDictValue(), LbStrUtil.toValidStr(getPayMethod()).equals(dictPojo.getDictKey() + ""), dictPojo));
        }
    }

    /**
     * Bulk add with no validity or duplicate check, unlike the single-item overload. The display
     * copies are rebuilt only when something is actually added.
     */
    public void addAnnexAndResetShow(Collection<LaFilePojo> newAnnexList) {
        if (newAnnexList == null || newAnnexList.isEmpty()) {
            return;
        }
        getAnnexList().addAll(newAnnexList);
        resetAnnexListShow();
    }

    /**
     * Resets most form content for a fresh entry. formId, formNo, fileId, businessScope,
     * contractRemark, contractAmount, chargeAmount, deptSealMap, the template lists, the contract
     * template type, the material lists, the picker source lists, the device filter and the IA/CTI
     * attachment copies are all left untouched.
     */
    public void clearAllInfo() {
        this.tenantPojo = null;
        this.acceptno = "";
        this.applyStatus = "";
        // The new empty client is built from the current businessScope, so set the scope before
        // calling this when it changes.
        this.clientPojo = AL_ClientBasePojo.getNewInstance(businessScope);
        this.isAutoCalculate = true;
        this.isUnifiedPayment = false;
        this.isSyncFromSupervisoryPlatform = false;
        this.inspectAmountPojo = new ApplyFormInspectAmountPojo();
        this.inspectCountPojo = new ApplyFormInspectCountPojo();
        this.appointTime = "";
        this.chooseReportWayPojo = new AL_DictDataPojo();
        this.chooseCheckNaturePojo = new AL_DictDataPojo();
        this.choosePaybackUnitPojo = new AL_DictDataPojo();
        this.chooseDeptSealId = "";
        this.pushedLinkMan = "";
        this.pushedLinkTel = "";
        this.mailMan = "";
        this.mailTel = "";
        this.mailAddrDetail = "";
        this.mailProvincePojo = new BL_PickerPojo();
        this.mailCityPojo = new BL_PickerPojo();
        this.mailAreaPojo = new BL_PickerPojo();
        this.provinceCode = "";
        this.complianceStatementNo = "";
        this.complianceStatementHeadName = "";
        this.complianceStatementSignDate = "";
        // These two lists are cleared through the fields directly, without the null guard that the
        // other lists below receive.
        this.cdiAnnexList.clear();
        this.reportTemplateId = "";
        this.reportTemplateName = "";
        this.reportSceneList.clear();
        this.payMergeId = "";
        if (this.payMergeApplyList == null) {
            this.payMergeApplyList = new ArrayList<>();
        }
        // The merged-payment list is cleared in place, so any list reference a caller holds
        // becomes empty too.
        this.payMergeApplyList.clear();

        this.userMaterialNeedIds = "";
        this.contractSignDate = "";
        this.actualPaymentUnitType = "";
        this.actualPaymentUnitName = "";
        this.partyA = "";
        this.payMethod = "";
        this.payMethodRemark = "";
        this.isIaPageEdit = false;
        this.supPlatformPassword = "";
        this.supPlatformUsername = "";
        this.maintainCompanyName = "";
        this.maintainCompanyLinkMan = "";
        this.maintainCompanyLinkTel = "";
        this.helpTel = "";
        this.splitMode = "1";
        this.splitBili = 0.0f;
        this.splitUnitPrice = 0.0f;
        this.splitAmount = 0.0f;
        this.auditUpdateOtherAmount = false;
        if (this.payMethodList == null) {
            this.payMethodList = new ArrayList<>();
        }
        // Pay method entries are kept and only unchecked, so the dictionary list does not need
        // reloading. getPayMethodIds returns "" afterwards.
        for (AL_ChooseListPojo chooseListPojo : this.payMethodList) {
            if (chooseListPojo != null) {
                chooseListPojo.setChoose(false);
            }
        }
        if (this.annexList == null) {
            this.annexList = new ArrayList<>();
        }
        // Only the master list is cleared; call clearAnnexAndResetShow instead when the IA and CTI
        // display copies must be emptied as well.
        this.annexList.clear();
        this.remark = "";
        if (this.deviceMaintainList == null) {
            this.deviceMaintainList = new ArrayList<>();
        }
        this.deviceMaintainList.clear();
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if (this.deviceShowList == null) {
            this.deviceShowList = new ArrayList<>();
        }
        this.deviceShowList.clear();
    }

    /**
     * Empties the master list and then rebuilds the display copies, which leaves both IA and CTI
     * copies empty.
     */
    public void clearAnnexAndResetShow() {
        getAnnexList().clear();
        resetAnnexListShow();
    }

    /**
     * Returns this so a caller can chain straight into initDeviceShowList to refresh the filtered
     * list.
     */
    public ApplyFormDetailPagePojo clearDeviceFilterInfo() {
        getDeviceFilterPojo().clearInfo();
        return this;
    }

    /**
     * Lazy getters of this kind replace a null field with a new empty object and return the live
     * instance, so edits the caller makes change this form's state.
     */
    public ApplyFormAcceptFormInfoPojo getAcceptFormInfoPojo() {
        if (this.acceptFormInfoPojo == null) {
            this.acceptFormInfoPojo = new ApplyFormAcceptFormInfoPojo();
        }
        return acceptFormInfoPojo;
    }

    public String getAcceptno() {
        return acceptno;
    }

    public String getActualPaymentUnitName() {
        return actualPaymentUnitName;
    }

    public String getActualPaymentUnitType() {
        return actualPaymentUnitType;
    }

    /**
     * Gathers the server file ids of the attachments that have one; local or link-only attachments
     * are skipped. An empty list gives whatever LbStrUtil.mergeStr returns for no items.
     */
    public String getAnnexIds() {
        List<String> fileIdList = new ArrayList<>();
        for (LaFilePojo pojo : getAnnexList()) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getFileId())) continue;
            fileIdList.add(pojo.getFileId());
        }
        return LbStrUtil.mergeStr(fileIdList);
    }

    public ArrayList<LaFilePojo> getAnnexListCti() {
        if (this.annexListCti == null) {
            this.annexListCti = new ArrayList<>();
        }
        return annexListCti;
    }

    public ArrayList<LaFilePojo> getAnnexListIa() {
        if (this.annexListIa == null) {
            this.annexListIa = new ArrayList<>();
        }
        return annexListIa;
    }


    /**
     * 获取附件上传列表
     */
    public List<LaFilePojo> getAnnexListUpload(String partTimestamp) {
        // A blank timestamp returns a fresh empty list and skips the upload utility. Otherwise
        // CommUploadUtil selects the upload entries from the master list.
        if (LbStrUtil.isBlank(partTimestamp)) {
            return new ArrayList<>();
        }
        return CommUploadUtil.initValidUploadFileList(getAnnexList(), partTimestamp);
    }

    /**
     * Only the first selected device is consulted, and only when it is an AL_DevicePojo. An empty
     * list, a null first entry or another subtype gives "".
     */
    public String getApplyMaintainCompanyName() {
        if (getDeviceList() == null || getDeviceList().isEmpty() || getDeviceList().get(0) == null) {
            return "";
        }
        if (getDeviceList().get(0) instanceof AL_DevicePojo) {
            return LbStrUtil.toValidStr(((AL_DevicePojo) getDeviceList().get(0)).getMaintainCompanyName());
        }
        return "";
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * Client company name normalized through toValidStr. getClientPojo creates an empty client
     * when none is set, so the null branch does not return in that case.
     */
    public String getApplyUseCompanyName() {
        if (getClientPojo() == null) {
            return "";
        }
        return LbStrUtil.toValidStr(getClientPojo().getCompanyName());
    }

    public String getAppointTime() {
        return appointTime;
    }

    public List<List<List<BL_PickerPojo>>> getAreaPojoList() {
        if (areaPojoList == null) {
            areaPojoList = new ArrayList<>();
        }
        return areaPojoList;
    }

    public int getBusinessScope() {
        return businessScope;
    }

    public ArrayList<LaFilePojo> getCdiAnnexList() {
        if (this.cdiAnnexList == null) {
            this.cdiAnnexList = new ArrayList<>();
        }
        return cdiAnnexList;
    }

    public float getChargeAmount() {
        return chargeAmount;
    }

    public ArrayList<AL_TemplateCatalogPojo> getCheckTemplateCatalogList() {
        if (this.checkTemplateCatalogList == null) {
            this.checkTemplateCatalogList = new ArrayList<>();
        }
        return checkTemplateCatalogList;
    }

    public ArrayList<AL_ReportTemplatePojo> getCheckTemplateList() {
        if (this.checkTemplateList == null) {
            this.checkTemplateList = new ArrayList<>();
        }
        return checkTemplateList;
    }

    public AL_DictDataPojo getChooseCheckNaturePojo() {
        if (this.chooseCheckNaturePojo == null) {
            this.chooseCheckNaturePojo = new AL_DictDataPojo();
        }
        return chooseCheckNaturePojo;
    }

    public AL_DictDataPojo getChooseContractTemplateTypePojo() {
        if (this.chooseContractTemplateTypePojo == null) {
            this.chooseContractTemplateTypePojo = new AL_DictDataPojo();
        }
        return chooseContractTemplateTypePojo;
    }

    public String getChooseDeptSealId() {
        return chooseDeptSealId;
    }

    /**
     * Resolves the chosen seal id through the whole seal map, across all tenants, and gives "" at
     * each miss: empty map, blank id, unknown id or null entry. reInitDictInfo passes this name to
     * getDeptSealInListByName to re-map the seal into the current tenant.
     */
    public String getChooseDeptSealName() {
        if (getDeptSealMap().isEmpty()) {
            return "";
        }
        if (LbStrUtil.isBlank(getChooseDeptSealId())) {
            return "";
        }
        if (!getDeptSealMap().containsKey(getChooseDeptSealId())) {
            return "";
        }
        LaDeptSealPojo pojo = getDeptSealMap().get(getChooseDeptSealId());
        if (pojo == null) {
            return "";
        }
        return LbStrUtil.toValidStr(pojo.getDeptName());
    }

    public AL_DictDataPojo getChoosePaybackUnitPojo() {
        if (this.choosePaybackUnitPojo == null) {
            this.choosePaybackUnitPojo = new AL_DictDataPojo();
        }
        return choosePaybackUnitPojo;
    }

    public AL_DictDataPojo getChooseReportWayPojo() {
        if (this.chooseReportWayPojo == null) {
            this.chooseReportWayPojo = new AL_DictDataPojo();
        }
        return chooseReportWayPojo;
    }

    public List<List<BL_PickerPojo>> getCityPojoList() {
        if (cityPojoList == null) {
            cityPojoList = new ArrayList<>();
        }
        return cityPojoList;
    }

    public AL_ClientBasePojo getClientPojo() {
        if (this.clientPojo == null) {
            this.clientPojo = AL_ClientBasePojo.getNewInstance(this.businessScope);
        }
        return clientPojo;
    }

    public String getComplianceStatementHeadName() {
        return complianceStatementHeadName;
    }

    public String getComplianceStatementNo() {
        return complianceStatementNo;
    }

    public String getComplianceStatementSignDate() {
        return complianceStatementSignDate;
    }

    public float getContractAmount() {
        return contractAmount;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public String getContractSignDate() {
        return contractSignDate;
    }

    /**
     * 当前切换到的分公司拥有的印章列表
     */
    public List<LaDeptSealPojo> getCurDeptSealList() {
        // Filters the seal map down to seals whose tenant id equals the current tenant's id. Seals
        // with a blank tenant id are dropped. No tenant, a blank tenant id or an empty map gives a
        // new empty list, never null.
        List<LaDeptSealPojo> list = new ArrayList<>();
        if (getTenantPojo() == null) {
            return list;
        }
        if (LbStrUtil.isBlank(getTenantPojo().getTenantId())) {
            return list;
        }
        if (getDeptSealMap().isEmpty()) {
            return list;
        }
        for (LaDeptSealPojo pojo : getDeptSealMap().values()) {
            if (pojo == null) continue;
            if (LbStrUtil.isBlank(pojo.getTenantId())) continue;
            if (!pojo.getTenantId().equals(getTenantPojo().getTenantId())) continue;
            list.add(pojo);
        }
        return list;
    }

    /**
     * 获取到当前租户可选的回款单位数据列表
     */
    public List<AL_DictDataPojo> getCurPaybackUnitList() {
        // The result is a fresh list each call. Without a usable tenant it stays empty.
        List<AL_DictDataPojo> paybackDataList = new ArrayList<>();
        if (getTenantPojo() == null) {
            return paybackDataList;
        }
        if (LbStrUtil.isBlank(getTenantPojo().getTenantId())) {
            return paybackDataList;
        }
        //优先获取当前【用户账号为回款单位时】的回款单位字典列表
        if (LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getPaybackUnitList())) {
            // The user's payback units string is split on "," into keys and matched against the
            // tenant's "payback_unit" dictionary.
            paybackDataList.addAll(AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("payback_unit", ",", AL_UserUtil.getInstance().getPaybackUnitList(), getTenantPojo().getTenantId()));
        }
        //如果上一步没有获取到 则根据业务获取缴费单位
        if (paybackDataList.isEmpty()) {
            // Fallback when the user has no units or none matched: the level "2" "payback_unit"
            // entries for the business scope. For example, a user with no units set gets every
            // scoped entry.
            paybackDataList.addAll(AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant("payback_unit", "2", getBusinessScope(), getTenantPojo().getTenantId()));
        }
        return paybackDataList;
    }

    /**
     * 从当前租户获取到印章id对应的印章信息
     */
    public LaDeptSealPojo getDeptSealInListById(String deptSealId) {
        // Searches only the current tenant's seals and returns the first whose id equals the
        // argument. A null result covers an empty list, a blank id or no match.
        List<LaDeptSealPojo> curDeptSealList = getCurDeptSealList();
        if (curDeptSealList == null || curDeptSealList.isEmpty()) {
            return null;
        }
        if (LbStrUtil.isBlank(deptSealId)) {
            return null;
        }
        for (LaDeptSealPojo pojo : curDeptSealList) {
            if (pojo == null) continue;
            if (deptSealId.equals(pojo.getId())) {
                return pojo;
            }
        }
        return null;
    }

    /**
     * 从当前租户获取到印章名称对应的印章信息
     */
    public LaDeptSealPojo getDeptSealInListByName(String deptSealName) {
        // Same search by department name, and the first name match wins when two seals of the
        // tenant share a name.
        List<LaDeptSealPojo> curDeptSealList = getCurDeptSealList();
        if (curDeptSealList == null || curDeptSealList.isEmpty()) {
            return null;
        }
        if (LbStrUtil.isBlank(deptSealName)) {
            return null;
        }
        for (LaDeptSealPojo pojo : curDeptSealList) {
            if (pojo == null) continue;
            if (deptSealName.equals(pojo.getDeptName())) {
                return pojo;
            }
        }
        return null;
    }

    /**
     * There is no setter for this map in this class; callers fill it through the returned map,
     * keyed by seal id.
     */
    public Map<String, LaDeptSealPojo> getDeptSealMap() {
        if (this.deptSealMap == null) {
            this.deptSealMap = new HashMap<>();
        }
        return deptSealMap;
    }

    public ApplyDeviceFilterPojo getDeviceFilterPojo() {
        if (this.deviceFilterPojo == null) {
            this.deviceFilterPojo = new ApplyDeviceFilterPojo();
        }
        return deviceFilterPojo;
    }

    /**
     * Both id helpers delegate to LbChooseUtil over the full selection, not the filtered
     * deviceShowList.
     */
    public List<String> getDeviceIdList() {
        return LbChooseUtil.getAllIdList(getDeviceList());
    }

    /**
     * 获取设备id列表的字符串拼接
     */
    public String getDeviceIds() {
        return LbChooseUtil.getAllIdStr(getDeviceList());
    }

    public ArrayList<AL_DeviceBasePojo> getDeviceList() {
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public ArrayList<AL_DeviceMaintainPojo> getDeviceMaintainList() {
        if (this.deviceMaintainList == null) {
            this.deviceMaintainList = new ArrayList<>();
        }
        return deviceMaintainList;
    }

    public ArrayList<AL_DeviceBasePojo> getDeviceShowList() {
        if (this.deviceShowList == null) {
            this.deviceShowList = new ArrayList<>();
        }
        return deviceShowList;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormNo() {
        return formNo;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public ApplyFormInspectAmountPojo getInspectAmountPojo() {
        if (this.inspectAmountPojo == null) {
            this.inspectAmountPojo = new ApplyFormInspectAmountPojo();
        }
        return inspectAmountPojo;
    }

    public ApplyFormInspectCountPojo getInspectCountPojo() {
        if (this.inspectCountPojo == null) {
            this.inspectCountPojo = new ApplyFormInspectCountPojo();
        }
        return inspectCountPojo;
    }

    public String getMailAddrDetail() {
        return mailAddrDetail;
    }

    /**
     * 获取地址信息 - 省市区
     */
    public String getMailAddrPcdStr() {
        // Appends each picker's display text followed by a space, but only when that picker has a
        // non-blank code. Example: province "P" and area "A" with a blank city code give "P A "
        // before toValidStr runs.
        StringBuilder addrSb = new StringBuilder();
        if (this.mailProvincePojo != null && LbStrUtil.isNotBlank(this.mailProvincePojo.getPickerCode())) {
            addrSb.append(this.mailProvincePojo.getPickerViewText()).append(" ");
        }
        if (this.mailCityPojo != null && LbStrUtil.isNotBlank(this.mailCityPojo.getPickerCode())) {
            addrSb.append(this.mailCityPojo.getPickerViewText()).append(" ");
        }
        if (this.mailAreaPojo != null && LbStrUtil.isNotBlank(this.mailAreaPojo.getPickerCode())) {
            addrSb.append(this.mailAreaPojo.getPickerViewText()).append(" ");
        }
        return LbStrUtil.toValidStr(addrSb.toString());
    }

    public BL_PickerPojo getMailAreaPojo() {
        if (mailAreaPojo == null) {
            mailAreaPojo = new BL_PickerPojo();
        }
        return mailAreaPojo;
    }

    public BL_PickerPojo getMailCityPojo() {
        if (mailCityPojo == null) {
            mailCityPojo = new BL_PickerPojo();
        }
        return mailCityPojo;
    }

    public String getMailMan() {
        return mailMan;
    }

    public BL_PickerPojo getMailProvincePojo() {
        if (mailProvincePojo == null) {
            mailProvincePojo = new BL_PickerPojo();
        }
        return mailProvincePojo;
    }

    public String getMailTel() {
        return mailTel;
    }

    public String getMaintainCompanyLinkMan() {
        return maintainCompanyLinkMan;
    }

    public String getMaintainCompanyLinkTel() {
        return maintainCompanyLinkTel;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public String getPartyA() {
        return partyA;
    }

    public List<AL_ApplyFormListBean> getPayMergeApplyList() {
        if (this.payMergeApplyList == null) {
            this.payMergeApplyList = new ArrayList<>();
        }
        return payMergeApplyList;
    }

    public String getPayMergeId() {
        return payMergeId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Joins the codes of the chosen entries with commas and drops the trailing comma. Example:
     * entries 1 (chosen), 2 (not chosen) and 3 (chosen) give "1,3". Entries with a blank code are
     * skipped, and with no chosen entry the result is "".
     */
    public String getPayMethodIds() {
        if (this.payMethodList == null) {
            this.payMethodList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if (this.payMethodList != null && this.payMethodList.size() > 0) {
            for (AL_ChooseListPojo chooseListPojo : this.payMethodList) {
                if (chooseListPojo == null) {
                    continue;
                }
                if (LbStrUtil.isNotBlank(chooseListPojo.getCode()) && chooseListPojo.isChoose()) {
                    builder.append(chooseListPojo.getCode()).append(",");
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
            return builder.toString();
        } else {
            return builder.toString();
        }
    }

    public ArrayList<AL_ChooseListPojo> getPayMethodList() {
        if (this.payMethodList == null) {
            this.payMethodList = new ArrayList<>();
        }
        return payMethodList;
    }

    public String getPayMethodRemark() {
        return payMethodRemark;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public List<BL_PickerPojo> getProvincePojoList() {
        if (provincePojoList == null) {
            provincePojoList = new ArrayList<>();
        }
        return provincePojoList;
    }

    public String getPushedLinkMan() {
        return pushedLinkMan;
    }

    public String getPushedLinkTel() {
        return pushedLinkTel;
    }

    /**
     * Plain float subtraction. Example: contract 100.0 and charged 30.0 give 70.0. It turns
     * negative when more has been charged than the contract amount.
     */
    public float getRemainPayAmount() {
        return this.contractAmount - this.chargeAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Joins the dictionary codes of the chosen report scenes with ",". getReportSceneList is never
     * null, so the guard does not fire.
     */
    public String getReportSceneId() {
        if (getReportSceneList() == null) {
            return "";
        }
        return LbStrUtil.mergeDictCode(",", true, getReportSceneList());
    }

    public List<AL_DictDataPojo> getReportSceneList() {
        if (reportSceneList == null) {
            reportSceneList = new ArrayList<>();
        }
        return reportSceneList;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
    }

    public float getSplitAmount() {
        return splitAmount;
    }

    public float getSplitBili() {
        return splitBili;
    }

    public String getSplitMode() {
        return splitMode;
    }

    public float getSplitUnitPrice() {
        return splitUnitPrice;
    }

    public String getSupPlatformPassword() {
        return supPlatformPassword;
    }

    public String getSupPlatformUsername() {
        return supPlatformUsername;
    }

    public AL_TenantPojo getTenantPojo() {
        return tenantPojo;
    }

    public String getUserMaterialNeedIds() {
        return userMaterialNeedIds;
    }

    public ArrayList<AL_ChooseListPojo> getUserMaterialNeedList() {
        if (this.userMaterialNeedList == null) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        return userMaterialNeedList;
    }

    /**
     * Rebuilds the show list in place. Without valid filter conditions it mirrors the full device
     * list; otherwise only the devices the filter matches are kept, in their original order.
     * Returns this for chaining.
     */
    public ApplyFormDetailPagePojo initDeviceShowList() {
        getDeviceShowList().clear();
        if (!getDeviceFilterPojo().isValid()) {
            //没有过滤条件 全部显示和原始数据一致
            getDeviceShowList().addAll(getDeviceList());
            return ApplyFormDetailPagePojo.this;
        }
        // The filter pojo is fetched again for each device, so the conditions must not change
        // while this runs.
        getDeviceShowList().addAll(StreamSupport.stream(getDeviceList()).filter(pojo -> getDeviceFilterPojo().isMatch(pojo)).toList());
        return ApplyFormDetailPagePojo.this;
    }

    public boolean isAuditUpdateOtherAmount() {
        return auditUpdateOtherAmount;
    }

    public boolean isAutoCalculate() {
        return isAutoCalculate;
    }

    /**
     * 是否 - 当前客户是否在江西地区
     */
    public boolean isClientProvinceJx() {
        // True only when the client's province code, normalized through toValidStr, equals "36"
        // exactly.
        if (getClientPojo() == null) {
            return false;
        }
        return LbStrUtil.toValidStr(getClientPojo().getProvinceCode()).equals("36");
    }

    public boolean isIaPageEdit() {
        return isIaPageEdit;
    }

    /**
     * 是否是江西地区且开启自动办事
     */
    public boolean isJxAutoApply() {
        // Requires both the client province check and the menu-level flag in LaMenuUtil.
        return isClientProvinceJx() && LaMenuUtil.isJxAutoApply();
    }

    public boolean isShowSplitMode() {
        return isShowSplitMode;
    }

    public boolean isSyncFromSupervisoryPlatform() {
        return isSyncFromSupervisoryPlatform;
    }

    public boolean isUnifiedPayment() {
        return isUnifiedPayment;
    }

    /**
     * 初始化数据中心数据
     */
    public void reInitDictInfo(AL_TenantPojo tenantPojo, boolean isFormatData) {
        // Ignores a null tenant or one with a blank id, so a failed tenant load leaves the current
        // choices unchanged. Otherwise it stores the tenant and runs the id-and-name overload.
        if (tenantPojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(tenantPojo.getTenantId())) {
            return;
        }
        setTenantPojo(tenantPojo);
        reInitDictInfo(tenantPojo.getTenantId(), tenantPojo.getTenantName(), isFormatData);
    }

    /**
     * 重置缴费相关信息
     *
     * @param diffTenantId 租户id
     */
    public void reInitPayInfo(String diffTenantId, boolean isReasonable, boolean needActualPaymentUnit, boolean needPartA) {
        // Actual payment unit and party A are filled only when isReasonable is true and their own
        // flag is set, and then only into blank fields. The pay method list is always rebuilt for
        // the given tenant id.
        if (isReasonable && needActualPaymentUnit) {
            reInitActualPaymentUnitInfo();
        }
        if (isReasonable && needPartA) {
            reInitPartA();
        }
        reInitPayMethodData(diffTenantId);
    }

    /**
     * 根据客户信息重新初始化推送信息
     */
    public void reInitPushedInfoByClient() {
        // Runs only while the report way needs push contacts. Push name and phone are filled from
        // the client's property contact only where they are still blank and the client value is
        // non-blank, so values the user typed survive.
        if (!showPushInfo()) {
            return;
        }
        if (getClientPojo() == null) {
            return;
        }
        if (LbStrUtil.isBlank(getPushedLinkMan()) && LbStrUtil.isNotBlank(getClientPojo().getPropertyLinkName())) {
            setPushedLinkMan(getClientPojo().getPropertyLinkName());
        }
        if (LbStrUtil.isBlank(getPushedLinkTel()) && LbStrUtil.isNotBlank(getClientPojo().getPropertyLinkTel())) {
            setPushedLinkTel(getClientPojo().getPropertyLinkTel());
        }
    }

    /**
     * 重置实际缴费单位信息
     */
    public void reSetActualPaymentUnitInfo(String actualPaymentUnitType) {
        // Unlike the private reInitActualPaymentUnitInfo, this always overwrites the name for the
        // given type. A blank type clears both type and name and derives nothing.
        if (LbStrUtil.isBlank(actualPaymentUnitType)) {
            setActualPaymentUnitType("");
            setActualPaymentUnitName("");
            return;
        }
        setActualPaymentUnitType(actualPaymentUnitType);
        if (getActualPaymentUnitType().equals("2")) {
            setActualPaymentUnitName(getApplyMaintainCompanyName());
        } else {
            setActualPaymentUnitName(getApplyUseCompanyName());
        }
    }

    /**
     * Removes every stored attachment that isAnnexSame matches, so duplicates added by the bulk
     * overload all go. An invalid argument returns before anything changes, including the display
     * copies.
     */
    public void removeAnnexAndResetShow(LaFilePojo pojo) {
        if (!isAnnexValid(pojo)) {
            return;
        }
        List<LaFilePojo> deleteAnnexList = new ArrayList<>();
        for (LaFilePojo oldPojo : getAnnexList()) {
            if (oldPojo == null) continue;
            if (isAnnexSame(pojo, oldPojo)) {
                //是需要删除的附件信息
                deleteAnnexList.add(oldPojo);
            }
        }
        // Matches are collected first and then removed in one call, because removing from an
        // ArrayList inside its own for-each loop throws ConcurrentModificationException.
        getAnnexList().removeAll(deleteAnnexList);
        resetAnnexListShow();
    }

    /**
     * The IA and CTI lists are fully regenerated from the master list each time, so anything added
     * directly to them is lost on the next add or remove.
     */
    public void resetAnnexListShow() {
        getAnnexListIa().clear();
        getAnnexListCti().clear();
        for (LaFilePojo pojo : getAnnexList()) {
            if (pojo == null) continue;
            // Each page gets its own new LaFilePojo built from the master entry, so the two
            // display lists never share an entry object with each other.
            getAnnexListIa().add(new LaFilePojo(1003).init(pojo));
            getAnnexListCti().add(new LaFilePojo(1003).init(pojo));
        }
    }

    /**
     * Object setters of this kind ignore a null argument and keep the current value, creating an
     * empty one first if the field was null. They cannot be used to clear a choice.
     */
    public void setAcceptFormInfoPojo(ApplyFormAcceptFormInfoPojo acceptFormInfoPojo) {
        if (this.acceptFormInfoPojo == null) {
            this.acceptFormInfoPojo = new ApplyFormAcceptFormInfoPojo();
        }
        if (acceptFormInfoPojo != null) {
            this.acceptFormInfoPojo = acceptFormInfoPojo;
        }
    }

    public void setAcceptno(String acceptno) {
        this.acceptno = acceptno;
    }

    public void setActualPaymentUnitName(String actualPaymentUnitName) {
        this.actualPaymentUnitName = actualPaymentUnitName;
    }

    public void setActualPaymentUnitType(String actualPaymentUnitType) {
        this.actualPaymentUnitType = actualPaymentUnitType;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    /**
     * List setters of this kind clear the existing list and copy the argument in, so earlier
     * references to the internal list see the new content. A null argument leaves the list empty.
     */
    public void setAreaPojoList(List<List<List<BL_PickerPojo>>> areaPojoList) {
        if (this.areaPojoList == null) {
            this.areaPojoList = new ArrayList<>();
        }
        this.areaPojoList.clear();
        if (areaPojoList == null) {
            return;
        }
        this.areaPojoList.addAll(areaPojoList);
    }

    public void setAuditUpdateOtherAmount(boolean auditUpdateOtherAmount) {
        this.auditUpdateOtherAmount = auditUpdateOtherAmount;
    }

    public void setAutoCalculate(boolean autoCalculate) {
        isAutoCalculate = autoCalculate;
    }

    public void setBusinessScope(int businessScope) {
        this.businessScope = businessScope;
    }

    public void setCdiAnnexList(List<LaFilePojo> cdiAnnexList) {
        if (this.cdiAnnexList == null) {
            this.cdiAnnexList = new ArrayList<>();
        }
        this.cdiAnnexList.clear();
        if (cdiAnnexList == null) {
            return;
        }
        this.cdiAnnexList.addAll(cdiAnnexList);
    }

    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setCheckTemplateCatalogList(ArrayList<AL_TemplateCatalogPojo> checkTemplateCatalogList) {
        if (this.checkTemplateCatalogList == null) {
            this.checkTemplateCatalogList = new ArrayList<>();
        }
        this.checkTemplateCatalogList.clear();
        if (checkTemplateCatalogList == null) {
            return;
        }
        this.checkTemplateCatalogList.addAll(checkTemplateCatalogList);
    }

    public void setCheckTemplateList(ArrayList<AL_ReportTemplatePojo> checkTemplateList) {
        if (this.checkTemplateList == null) {
            this.checkTemplateList = new ArrayList<>();
        }
        this.checkTemplateList.clear();
        if (checkTemplateList == null) {
            return;
        }
        this.checkTemplateList.addAll(checkTemplateList);
    }

    public void setChooseCheckNaturePojo(AL_DictDataPojo chooseCheckNaturePojo) {
        if (this.chooseCheckNaturePojo == null) {
            this.chooseCheckNaturePojo = new AL_DictDataPojo();
        }
        if (chooseCheckNaturePojo != null) {
            this.chooseCheckNaturePojo = chooseCheckNaturePojo;
        }
    }

    public void setChooseContractTemplateTypePojo(AL_DictDataPojo chooseContractTemplateTypePojo) {
        if (this.chooseContractTemplateTypePojo == null) {
            this.chooseContractTemplateTypePojo = new AL_DictDataPojo();
        }
        if (chooseContractTemplateTypePojo != null) {
            this.chooseContractTemplateTypePojo = chooseContractTemplateTypePojo;
        }
    }

    public void setChooseDeptSealId(String chooseDeptSealId) {
        this.chooseDeptSealId = chooseDeptSealId;
    }

    public void setChoosePaybackUnitPojo(AL_DictDataPojo choosePaybackUnitPojo) {
        if (this.choosePaybackUnitPojo == null) {
            this.choosePaybackUnitPojo = new AL_DictDataPojo();
        }
        if (choosePaybackUnitPojo != null) {
            this.choosePaybackUnitPojo = choosePaybackUnitPojo;
        }
    }

    public void setChooseReportWayPojo(AL_DictDataPojo chooseReportWayPojo) {
        if (this.chooseReportWayPojo == null) {
            this.chooseReportWayPojo = new AL_DictDataPojo();
        }
        if (chooseReportWayPojo != null) {
            this.chooseReportWayPojo = chooseReportWayPojo;
        }
    }

    public void setCityPojoList(List<List<BL_PickerPojo>> cityPojoList) {
        if (this.cityPojoList == null) {
            this.cityPojoList = new ArrayList<>();
        }
        this.cityPojoList.clear();
        if (cityPojoList == null) {
            return;
        }
        this.cityPojoList.addAll(cityPojoList);
    }

    /**
     * A null argument keeps the current client. A non-null one is stored as given, not copied, and
     * may be changed in place below.
     */
    public void setClientPojo(AL_ClientBasePojo clientPojo) {
        if (this.clientPojo == null) {
            this.clientPojo = AL_ClientBasePojo.getNewInstance(this.businessScope);
        }
        if (clientPojo != null) {
            this.clientPojo = clientPojo;
            // When the accept form has an inspection id, its non-null link name and link phone
            // overwrite the client's property contact. reInitPushedInfoByClient later copies that
            // contact into blank push fields.
            if (getAcceptFormInfoPojo() != null && LbStrUtil.isNotBlank(getAcceptFormInfoPojo().getInspectionId())) {
                if (getAcceptFormInfoPojo().getLinkName() != null) {
                    this.clientPojo.setPropertyLinkName(getAcceptFormInfoPojo().getLinkName());
                }
                if (getAcceptFormInfoPojo().getLinkTel() != null && LbStrUtil.isNotBlank(getAcceptFormInfoPojo().getInspectionId())) {
                    this.clientPojo.setPropertyLinkTel(getAcceptFormInfoPojo().getLinkTel());
                }
            }
        }
    }

    public void setComplianceStatementHeadName(String complianceStatementHeadName) {
        this.complianceStatementHeadName = complianceStatementHeadName;
    }

    public void setComplianceStatementNo(String complianceStatementNo) {
        this.complianceStatementNo = complianceStatementNo;
    }

    public void setComplianceStatementSignDate(String complianceStatementSignDate) {
        this.complianceStatementSignDate = complianceStatementSignDate;
    }

    public void setContractAmount(float contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public void setContractSignDate(String contractSignDate) {
        this.contractSignDate = contractSignDate;
    }

    /**
     * The show list is not rebuilt here; call initDeviceShowList afterwards so the filtered view
     * reflects the new devices.
     */
    public void setDeviceList(ArrayList<AL_DeviceBasePojo> deviceList) {
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if (deviceList == null) {
            return;
        }
        this.deviceList.addAll(deviceList);
    }

    public void setDeviceMaintainList(ArrayList<AL_DeviceMaintainPojo> deviceMaintainList) {
        if (this.deviceMaintainList == null) {
            this.deviceMaintainList = new ArrayList<>();
        }
        this.deviceMaintainList.clear();
        if (deviceMaintainList == null) {
            return;
        }
        this.deviceMaintainList.addAll(deviceMaintainList);
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setIaPageEdit(boolean iaPageEdit) {
        isIaPageEdit = iaPageEdit;
    }

    public void setInspectAmountPojo(ApplyFormInspectAmountPojo inspectAmountPojo) {
        if (this.inspectAmountPojo == null) {
            this.inspectAmountPojo = new ApplyFormInspectAmountPojo();
        }
        if (inspectAmountPojo != null) {
            this.inspectAmountPojo = inspectAmountPojo;
        }
    }

    public void setInspectCountPojo(ApplyFormInspectCountPojo inspectCountPojo) {
        if (this.inspectCountPojo == null) {
            this.inspectCountPojo = new ApplyFormInspectCountPojo();
        }
        if (inspectCountPojo != null) {
            this.inspectCountPojo = inspectCountPojo;
        }
    }

    public void setMailAddrDetail(String mailAddrDetail) {
        this.mailAddrDetail = mailAddrDetail;
    }

    public void setMailAreaPojo(BL_PickerPojo mailAreaPojo) {
        if (this.mailAreaPojo == null) {
            this.mailAreaPojo = new BL_PickerPojo();
        }
        if (mailAreaPojo != null) {
            this.mailAreaPojo = mailAreaPojo;
        }
    }

    public void setMailCityPojo(BL_PickerPojo mailCityPojo) {
        if (this.mailCityPojo == null) {
            this.mailCityPojo = new BL_PickerPojo();
        }
        if (mailCityPojo != null) {
            this.mailCityPojo = mailCityPojo;
        }
    }

    public void setMailMan(String mailMan) {
        this.mailMan = mailMan;
    }

    public void setMailProvincePojo(BL_PickerPojo mailProvincePojo) {
        if (this.mailProvincePojo == null) {
            this.mailProvincePojo = new BL_PickerPojo();
        }
        if (mailProvincePojo != null) {
            this.mailProvincePojo = mailProvincePojo;
        }
    }

    public void setMailTel(String mailTel) {
        this.mailTel = mailTel;
    }

    public void setMaintainCompanyLinkMan(String maintainCompanyLinkMan) {
        this.maintainCompanyLinkMan = maintainCompanyLinkMan;
    }

    public void setMaintainCompanyLinkTel(String maintainCompanyLinkTel) {
        this.maintainCompanyLinkTel = maintainCompanyLinkTel;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPayMergeApplyList(List<AL_ApplyFormListBean> payMergeApplyList) {
        if (this.payMergeApplyList == null) {
            this.payMergeApplyList = new ArrayList<>();
        }
        this.payMergeApplyList.clear();
        if (payMergeApplyList == null) {
            return;
        }
        this.payMergeApplyList.addAll(payMergeApplyList);
    }

    public void setPayMergeId(String payMergeId) {
        this.payMergeId = payMergeId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Choice flags come from the given entries as they are; use reInitPayInfo to rebuild them from
     * the dictionary and payMethod.
     */
    public void setPayMethodList(ArrayList<AL_ChooseListPojo> payMethodList) {
        if (this.payMethodList == null) {
            this.payMethodList = new ArrayList<>();
        }
        this.payMethodList.clear();
        if (payMethodList == null) {
            return;
        }
        this.payMethodList.addAll(payMethodList);
    }

    public void setPayMethodRemark(String payMethodRemark) {
        this.payMethodRemark = payMethodRemark;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvincePojoList(List<BL_PickerPojo> provincePojoList) {
        if (this.provincePojoList == null) {
            this.provincePojoList = new ArrayList<>();
        }
        this.provincePojoList.clear();
        if (provincePojoList == null) {
            return;
        }
        this.provincePojoList.addAll(provincePojoList);
    }

    public void setPushedLinkMan(String pushedLinkMan) {
        this.pushedLinkMan = pushedLinkMan;
    }

    public void setPushedLinkTel(String pushedLinkTel) {
        this.pushedLinkTel = pushedLinkTel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportSceneList(List<AL_DictDataPojo> reportSceneList) {
        if (this.reportSceneList == null) {
            this.reportSceneList = new ArrayList<>();
        }
        this.reportSceneList.clear();
        if (reportSceneList == null) {
            return;
        }
        this.reportSceneList.addAll(reportSceneList);
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setReportTemplateName(String reportTemplateName) {
        this.reportTemplateName = reportTemplateName;
    }

    public void setShowSplitMode(boolean showSplitMode) {
        isShowSplitMode = showSplitMode;
    }

    public void setSplitAmount(float splitAmount) {
        this.splitAmount = splitAmount;
    }

    public void setSplitBili(float splitBili) {
        this.splitBili = splitBili;
    }

    public void setSplitMode(String splitMode) {
        this.splitMode = splitMode;
    }

    public void setSplitUnitPrice(float splitUnitPrice) {
        this.splitUnitPrice = splitUnitPrice;
    }

    public void setSupPlatformPassword(String supPlatformPassword) {
        this.supPlatformPassword = supPlatformPassword;
    }

    public void setSupPlatformUsername(String supPlatformUsername) {
        this.supPlatformUsername = supPlatformUsername;
    }

    public void setSyncFromSupervisoryPlatform(boolean syncFromSupervisoryPlatform) {
        isSyncFromSupervisoryPlatform = syncFromSupervisoryPlatform;
    }

    public void setTenantPojo(AL_TenantPojo tenantPojo) {
        this.tenantPojo = tenantPojo;
    }

    public void setUnifiedPayment(boolean unifiedPayment) {
        this.isUnifiedPayment = unifiedPayment;
    }

    public void setUserMaterialNeedIds(String userMaterialNeedIds) {
        this.userMaterialNeedIds = userMaterialNeedIds;
    }

    public void setUserMaterialNeedList(ArrayList<AL_ChooseListPojo> userMaterialNeedList) {
        if (this.userMaterialNeedList == null) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        this.userMaterialNeedList.clear();
        if (userMaterialNeedList == null) {
            return;
        }
        this.userMaterialNeedList.addAll(userMaterialNeedList);
    }


    /**
     * Push contacts apply only when the chosen report way has dictionary key 2.
     * reInitPushedInfoByClient depends on this check.
     */
    public boolean showPushInfo() {
        return getChooseReportWayPojo() != null && getChooseReportWayPojo().getDictKey() == 2;
    }

    /**
     * True when the master list has any entry, even a null one, so this differs from the private
     * single-file validity check.
     */
    public boolean isAnnexValid() {
        return !getAnnexList().isEmpty();
    }

    /**
     * Rejects a file with no identifier and any file isAnnexSame matches against a stored entry.
     * Only a new file is appended, and the display copies are then rebuilt.
     */
    public void addAnnexAndResetShow(LaFilePojo newAnnexPojo) {
        if (!isAnnexValid(newAnnexPojo)) {
            return;
        }
        if (isAnnexExist(newAnnexPojo)) {
            return;
        }
        getAnnexList().add(newAnnexPojo);
        resetAnnexListShow();
    }

    /**
     * 初始化数据中心数据
     */
    public void reInitDictInfo(String tenantId, String tenantName, boolean isFormatData) {
        // The held tenant object is changed in place rather than replaced, so anyone else holding
        // that same object sees the new id and name. Every dictionary lookup below uses this
        // tenant id.
        if (tenantPojo == null) {
            tenantPojo = new AL_TenantPojo();
        }
        tenantPojo.setTenantId(tenantId);
        tenantPojo.setTenantName(tenantName);

        // A key of zero or less means no choice has been made yet. A default is taken only when
        // the level "2" "check_type" list for the business scope has exactly one entry; with two
        // or more, the choice stays empty.
        if (getChooseCheckNaturePojo().getDictKey() <= 0) {
            //检验性质字典数据
            List<AL_DictDataPojo> checkNatureList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant("check_type", "2", getBusinessScope(), getTenantPojo().getTenantId());
            if (checkNatureList != null && checkNatureList.size() == 1) {
                setChooseCheckNaturePojo(checkNatureList.get(0));
            }
        }
        // With isFormatData, a stored choice is looked up again by its display value in this
        // tenant, so a key from another tenant is replaced. A value the tenant does not have
        // resets the choice to an empty pojo.
        if (isFormatData && getChooseCheckNaturePojo().getDictKey() > 0 && LbStrUtil.isNotBlank(getChooseCheckNaturePojo().getDictValue())) {
            AL_DictDataPojo dictDataPojo = AL_DictDataUtil.getInstance().getDictByValueWithTenant("check_type", getChooseCheckNaturePojo().getDictValue(), getBusinessScope(), getTenantPojo().getTenantId());
            if (dictDataPojo == null || dictDataPojo.getDictKey() <= 0) {
                dictDataPojo = new AL_DictDataPojo();
            }
            setChooseCheckNaturePojo(dictDataPojo);
        }
        // Report way follows the same rules: a sole-entry default first, then re-resolution by
        // value when isFormatData is set.
        if (getChooseReportWayPojo().getDictKey() <= 0) {
            List<AL_DictDataPojo> reportWayList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant("report_way", "2", getBusinessScope(), getTenantPojo().getTenantId());
            if (reportWayList != null && reportWayList.size() == 1) {
                setChooseReportWayPojo(reportWayList.get(0));
            }
        }
        if (isFormatData && getChooseReportWayPojo().getDictKey() > 0 && LbStrUtil.isNotBlank(getChooseReportWayPojo().getDictValue())) {
            AL_DictDataPojo dictDataPojo = AL_DictDataUtil.getInstance().getDictByValueWithTenant("report_way", getChooseReportWayPojo().getDictValue(), getBusinessScope(), getTenantPojo().getTenantId());
            if (dictDataPojo == null || dictDataPojo.getDictKey() <= 0) {
                dictDataPojo = new AL_DictDataPojo();
            }
            setChooseReportWayPojo(dictDataPojo);
        }

        //回款单位字典数据
        List<AL_DictDataPojo> paybackUnitList = getCurPaybackUnitList();
        // Default order: the user's default payback key found in the tenant's list, then the sole
        // entry of that list, else an empty pojo. Example: no default and two candidates leave the
        // choice empty.
        if (getChoosePaybackUnitPojo().getDictKey() <= 0) {
            //初始化获取默认的回款单位字典数据
            AL_DictDataPojo defaultUnitPojo = AL_DictDataUtil.getDictInListByKey(AL_UserUtil.getInstance().getDefaultPaybackUnit(), paybackUnitList);
            // The single-entry fallback is tried only when the user's default key was not found in
            // the list.
            if (defaultUnitPojo == null) {
                if (paybackUnitList != null && paybackUnitList.size() == 1) {
                    defaultUnitPojo = paybackUnitList.get(0);
                }
            }
            if (defaultUnitPojo == null || defaultUnitPojo.getDictKey() <= 0) {
                defaultUnitPojo = new AL_DictDataPojo();
            }
            setChoosePaybackUnitPojo(defaultUnitPojo);
        }
        // Re-resolution searches the list computed above, not the whole dictionary, so a value
        // outside the user's allowed units is cleared.
        if (isFormatData && getChoosePaybackUnitPojo().getDictKey() > 0 && LbStrUtil.isNotBlank(getChoosePaybackUnitPojo().getDictValue())) {
            AL_DictDataPojo dataPojo = AL_DictDataUtil.getDictInListByValue(getChoosePaybackUnitPojo().getDictValue(), paybackUnitList);
            if (dataPojo == null || dataPojo.getDictKey() <= 0) {
                dataPojo = new AL_DictDataPojo();
            }
            setChoosePaybackUnitPojo(dataPojo);
        }

        // Computed once before the branch and reused for the single-seal fallback; seal choices
        // are made only when the user setting shows branch company seals.
        List<LaDeptSealPojo> curDeptSealList = getCurDeptSealList();
        //是否需要分公司印章
        if (AL_UserUtil.getInstance().showBranchCompanySeal()) {
            // With no seal chosen, the user's default seal is tried within the current tenant's
            // seals, then the only seal of that tenant, else the id becomes "".
            if (LbStrUtil.isBlank(getChooseDeptSealId())) {
                //默认印章，此处其实是获取印章id对应的印章信息
                LaDeptSealPojo defaultDeptSealPojo = getDeptSealInListById(AL_UserUtil.getInstance().getDefaultDeptSeal());
                if (defaultDeptSealPojo == null) {
                    if (curDeptSealList != null && curDeptSealList.size() == 1) {
                        defaultDeptSealPojo = curDeptSealList.get(0);
                    }
                }
                setChooseDeptSealId(defaultDeptSealPojo != null ? LbStrUtil.toValidStr(defaultDeptSealPojo.getId()) : "");
            }
            // The seal name is found through the whole map and then looked up by name among the
            // current tenant's seals, so a same-named seal of the new tenant takes over. No match
            // clears the id.
            if (isFormatData && LbStrUtil.isNotBlank(getChooseDeptSealId())) {
                LaDeptSealPojo deptSealPojo = getDeptSealInListByName(getChooseDeptSealName());
                setChooseDeptSealId(deptSealPojo != null ? LbStrUtil.toValidStr(deptSealPojo.getId()) : "");
            }
        }

        // Contract type is handled only when the tenant setting enables custom contracts.
        if (AL_TenantUtil.getInstance().isCustomContract()) {
            if (getChooseContractTemplateTypePojo().getDictKey() <= 0) {
                //初始化获取到正常合同的字典数据
                AL_DictDataPojo contractTemplateTypePojo = AL_DictDataUtil.getInstance().getDictPojoByKeyWithTenant("contract_type", "1", getTenantPojo().getTenantId());
                // Falls back to the business-scoped "contract_type" list only when key "1" is not
                // found, and uses it only when that list has exactly one entry. A result with key
                // zero or less becomes an empty pojo.
                if (contractTemplateTypePojo == null) {
                    //尝试从业务字典中获取符合条件的字典数据
                    List<AL_DictDataPojo> templateTypeDictList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant("contract_type", "2", getBusinessScope(), getTenantPojo().getTenantId());
                    if (templateTypeDictList != null && templateTypeDictList.size() == 1) {
                        contractTemplateTypePojo = templateTypeDictList.get(0);
                    }
                }
                if (contractTemplateTypePojo == null || contractTemplateTypePojo.getDictKey() <= 0) {
                    contractTemplateTypePojo = new AL_DictDataPojo();
                }
                setChooseContractTemplateTypePojo(contractTemplateTypePojo);
            }
            // Unlike the other choices, this re-resolution by display value runs whether or not
            // isFormatData is set, so an unknown value always resets the contract type.
            if (getChooseContractTemplateTypePojo().getDictKey() > 0 && LbStrUtil.isNotBlank(getChooseContractTemplateTypePojo().getDictValue())) {
                //回显数据
                AL_DictDataPojo contractTemplateTypePojo = AL_DictDataUtil.getInstance().getDictByValueWithTenant("contract_type", getChooseContractTemplateTypePojo().getDictValue(), getBusinessScope(), getTenantPojo().getTenantId());
                if (contractTemplateTypePojo == null || contractTemplateTypePojo.getDictKey() <= 0) {
                    contractTemplateTypePojo = new AL_DictDataPojo();
                }
                setChooseContractTemplateTypePojo(contractTemplateTypePojo);
            }
        }
    }
}
