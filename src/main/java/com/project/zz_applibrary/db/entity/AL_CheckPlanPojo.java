/*
 * Holds one check plan as a row of table TB_CHECK_PLAN and answers, for the signed-in user, which
 * actions the plan allows. init fills the fields from a AL_CheckTaskDetailBean.AL_CheckPlan, and
 * callers then query the boolean predicates. Each predicate combines the plan's stored codes
 * (planStatus, isSuspension, reformStatus, isReport) with settings outside the plan: the current
 * user id, the plan-verify switch and the verify submit mode come from the AL_UserUtil singleton,
 * and the verifier edit/cancel permissions come from AL_TenantUtil. A user's role is resolved
 * against checkBy, viceCheckBy and planOtherByList, where each listed person's isVerifyBy flag
 * decides which side they count on. The class also implements IChooseData, so a plan can appear in
 * selection lists keyed by its id.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each BL_Column field maps to a column of TB_CHECK_PLAN, and checkPlanId, marked BL_Id, is the
 * key. planOtherByList, choose, deviceNumber, checkResult and ngCount have no BL_Column
 * annotation, so they are not columns.
 */
@BL_Table(name = "TB_CHECK_PLAN")
public class AL_CheckPlanPojo implements Serializable, IChooseData {

    public String getCityCode() {
        return cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Trims nothing and ignores case in nothing: it compares the toValidStr form of cityCode with
     * the literal "5101" exactly. Only isSyncFromSupervisoryPlatformScCd calls it.
     */
    private boolean isCityCd() {
        return LbStrUtil.toValidStr(getCityCode()).equals("5101");
    }

    /**
     * Each province predicate compares the toValidStr form of provinceCode with one fixed code.
     * The private ones feed the feature switches further down (video, memo push, platform sync).
     * isProvinceGz and isProvinceZj are public so callers can test them directly.
     */
    private boolean isProvinceCq() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("50");
    }

    private boolean isProvinceFj() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("35");
    }

    private boolean isProvinceJx() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("36");
    }

    private boolean isProvinceNx() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("64");
    }

    private boolean isProvinceSc() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("51");
    }

    private boolean isProvinceSh() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("31");
    }

    public boolean isProvinceGz() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("52");
    }

    public boolean isProvinceZj() {
        return LbStrUtil.toValidStr(getProvinceCode()).equals("33");
    }

    /**
     * -1 marks a plan with no id yet. init overwrites it only when the bean's id parses to a
     * positive long, so an id that is missing, zero or not numeric leaves the current value.
     * getCode exposes this value as a string.
     */
    @BL_Column(name = "CHECK_PLAN_ID")
    @BL_Id
    private long checkPlanId = -1;
    /**
     * Most String columns default to "" rather than null. init copies bean values straight in,
     * however, so after init any of them may be null. That is why the predicates test isNotBlank
     * or call toValidStr before calling equals.
     */
    @BL_Column(name = "TENANT_ID")
    private String tenantId = "";
    @BL_Column(name = "PLAN_NO")
    private String planNo = "";
    @BL_Column(name = "P_PLAN_NO")
    private String pplanNo = "";
    @BL_Column(name = "BUSINESS_NATURE")
    private String businessNature = "";
    @BL_Column(name = "CHECK_TYPE")
    private String checkType = "";
    @BL_Column(name = "OWNER_TYPE")
    private String ownerType = "";
    @BL_Column(name = "IS_REPORT")
    private String isReport = "";
    @BL_Column(name = "IS_REPORT_MSG")
    private String isReportMsg = "";
    @BL_Column(name = "IS_ISSUE")
    private String isIssue = "";
    @BL_Column(name = "ISSUE_BY")
    private String issueBy = "";
    @BL_Column(name = "ISSUE_DATE")
    private String issueDate = "";
    @BL_Column(name = "ISSUE_TYPE")
    private String issueType = "";
    @BL_Column(name = "COURIER_COMPANY")
    private String courierCompany = "";
    @BL_Column(name = "SINGLE_NUMBER")
    private String singleNumber = "";
    @BL_Column(name = "IS_COMPLEX")
    private String isComplex = "";
    @BL_Column(name = "IS_RECHECK")
    private String isRecheck = "";
    /**
     * The predicates read these planStatus codes: "1" is not begun, "2" or "5" is check in
     * progress, "4" is verify in progress, "6" is verified and "3" is finished. Any other value,
     * blank included, matches none of them.
     */
    @BL_Column(name = "PLAN_STATUS")
    private String planStatus = "";
    @BL_Column(name = "VERIFY_STATUS")
    private String verifyStatus = "";
    @BL_Column(name = "VERIFY_REMARK")
    private String verifyRemark = "";
    @BL_Column(name = "CHECK_BY")
    private String checkBy = "";
    @BL_Column(name = "CHECK_BY_NAME")
    private String checkByName = "";
    @BL_Column(name = "VICE_CHECK_BY")
    private String viceCheckBy = "";
    @BL_Column(name = "VICE_CHECK_BY_NAME")
    private String viceCheckByName = "";
    @BL_Column(name = "RECTIFY_CHECK_BY")
    private String rectifyCheckBy = "";
    @BL_Column(name = "CREATE_BY")
    private String createBy = "";
    @BL_Column(name = "CREATE_DATE")
    private String createDate = "";
    @BL_Column(name = "UPDATE_BY")
    private String updateBy = "";
    @BL_Column(name = "UPDATE_DATE")
    private String updateDate = "";
    @BL_Column(name = "PRE_CHECK_DATE")
    private String preCheckDate = "";
    @BL_Column(name = "END_PRE_CHECK_DATE")
    private String endPreCheckDate = "";
    @BL_Column(name = "IS_QUICKLY_REPORT")
    private String isQuicklyReport = "";
    /**
     * isSuspension equal to "1" makes isSuspend true, and that blocks most action predicates.
     * hasSuspension is a separate column, read only by hasSuspend.
     */
    @BL_Column(name = "IS_SUSPENSION")
    private String isSuspension = "";
    @BL_Column(name = "HAS_SUSPENSION")
    private String hasSuspension = "";
    @BL_Column(name = "CUST_ID")
    private String custId = "";
    @BL_Column(name = "CUST_NO")
    private String custNo = "";
    @BL_Column(name = "IN_COMPANY_NO", length = 64)
    private String inCompanyNo = "";
    @BL_Column(name = "USE_ADDR", length = 90)
    private String useAddr = "";
    @BL_Column(name = "PRODUCT_NO", length = 30)
    private String productNo = "";
    @BL_Column(name = "PRODUCER_NO")
    private String producerNo = "";
    @BL_Column(name = "VILLAGE_NAME")
    private String villageName = "";
    @BL_Column(name = "PROPERT_COMPANY_NAME")
    private String propertyCompanyName = "";
    @BL_Column(name = "PROPERT_COMPANY_ADDR")
    private String propertyCompanyAddr = "";
    @BL_Column(name = "PROJECT_ADDR")
    private String projectAddr = "";
    @BL_Column(name = "CLIENT_NAME")
    private String clientName = "";
    /**
     * reformStatus "2" means a reform is in progress (isReformIng) and "3" means it is reformed
     * (isReformed). Either value makes isReformHas true, and that blocks plan editing, verify
     * start under the main switch, and in-progress reporting.
     */
    @BL_Column(name = "REFORM_STATUS")
    private String reformStatus = "";
    @BL_Column(name = "DEVICE_ID")
    private String deviceId = "";
    @BL_Column(name = "CHECK_DEVICE_ID")
    private String checkDeviceId = "";
    @BL_Column(name = "DEVICE_TYPE")
    private String deviceType = "";
    @BL_Column(name = "DEVICE_VARIETY")
    private String deviceVariety = "";
    @BL_Column(name = "DEVICE_CODE")
    private String deviceCode = "";
    /**
     * This is a nullable Integer that defaults to 1. getHatShowName shows the device code only
     * when the value is 1, and isTaskFc is true only when it is 9. Both methods return their empty
     * or false answer when the value is null.
     */
    @BL_Column(name = "DEVICE_SPECIES")
    private Integer deviceSpecies = 1;
    @BL_Column(name = "DEVICE_SIGN")
    private String deviceSign = "";
    @BL_Column(name = "USE_COMPANY")
    private String useCompany = "";
    @BL_Column(name = "JOB_LOCATION")
    private String jobLocation = "";
    @BL_Column(name = "INSTALL_COMPANY")
    private String installCompany = "";
    @BL_Column(name = "PROJECT_NAME")
    private String projectName = "";
    @BL_Column(name = "CREATE_USER")
    private String createUser = "";
    @BL_Column(name = "CREATE_TIME")
    private String createTime = "";
    @BL_Column(name = "UPDATE_USER")
    private String updateUser = "";
    @BL_Column(name = "UPDATE_TIME")
    private String updateTime = "";
    @BL_Column(name = "STATUS")
    private String status = "";
    @BL_Column(name = "IS_DELETED")
    private String isDeleted = "";
    @BL_Column(name = "CREATE_DEPT")
    private String createDept = "";
    @BL_Column(name = "IS_COMPLEX_REPORT")
    private String isComplexReport = "";
    @BL_Column(name = "REGION_NO")
    private String regionNo = "";
    @BL_Column(name = "ASSIGN_CHECK_BY")
    private String assignCheckBy = "";
    /**
     * The field name differs from its column NEED_VICE_CHECK. isNeedViceCheck is true only when
     * the value is "1".
     */
    @BL_Column(name = "NEED_VICE_CHECK")
    private String needViceCheckBy = "";
    /**
     * The default -1 is not 1, so isCheckerSingle reports false until init or setCheckByNum stores
     * a real count.
     */
    @BL_Column(name = "CHECK_BY_NUM")
    private int checkByNum = -1;

    @BL_Column(name = "CHECK_DOC_ID")
    private String checkDocId = "";
    @BL_Column(name = "PROOF_LIST")
    private String proofList = "";
    @BL_Column(name = "PROOF_LIST_NAME")
    private String proofListName = "";

    @BL_Column(name = "REPORT_TEMPLATE_ID")
    private String reportTemplateId = "";
    @BL_Column(name = "REPORT_TEMPLATE_NAME")
    private String templateName = "";

    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    @BL_Column(name = "FACED_AUTH")
    private int facedAuth = 0;

    @BL_Column(name = "IS_SIGN_IN")
    private String isSignIn = "";

    @BL_Column(name = "IS_SIGN_OUT")
    private String isSignOut = "";

    @BL_Column(name = "IS_SIGN")
    private String isSign = "";

    @BL_Column(name = "YAN_PLAN_ID")
    private String yanPlanId = "";


    /**
     * Each guard in this chain returns false as soon as it fails. To pass, the plan must not be
     * suspended, the caller's check switch must be on and plan verify enabled, the status must be
     * "2" or "5", a viceCheckBy must be set, and the user must count as a checker. When isMainOpen
     * is true, reportInfoEnable must also be true and no reform may exist. For example, status "4"
     * stops the chain at the status guard, before any user check runs.
     */
    public boolean isCheckTaskCanVerifyStart(boolean isCheckOpen, boolean isMainOpen, boolean reportInfoEnable) {
        if (isSuspend()) {
            return false;
        }
        if (!isCheckOpen) {
            return false;
        }
        if (!isVerifyOpen()) {
            return false;
        }
        if (!isStatusVerifyCheckIng()) {
            return false;
        }
        if (LbStrUtil.isBlank(getViceCheckBy())) {
            return false;
        }
        if (!currentIdIsCheckBy()) {
            return false;
        }
        if (isMainOpen) {
            if (!reportInfoEnable) {
                return false;
            }
            if (isReformHas()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rejecting uses the same opening guards as starting verification, but it requires status "4"
     * and a user who counts as a vice checker, either viceCheckBy itself or a listed person with
     * isVerifyBy 1. It does not look at reform state or at the submit mode.
     */
    public boolean isCheckTaskCanVerifyReject(boolean isCheckOpen) {
        if (isSuspend()) {
            return false;
        }
        if (!isCheckOpen) {
            return false;
        }
        if (!isVerifyOpen()) {
            return false;
        }
        if (!isStatusVerifyVerifyIng()) {
            return false;
        }
        if (LbStrUtil.isBlank(getViceCheckBy())) {
            return false;
        }
        if (!currentIdIsViceCheckBy()) {
            return false;
        }
        return true;
    }

    /**
     * Adopting takes every reject condition and adds one more: the submit mode must be "check_by".
     * With mode "vice_check_by" a verifier may reject but not adopt, because in that mode the
     * verifier reports directly from status "4".
     */
    public boolean isCheckTaskCanVerifyAdopt(boolean isCheckOpen) {
        if (isSuspend()) {
            return false;
        }
        if (!isCheckOpen) {
            return false;
        }
        if (!isVerifyOpen()) {
            return false;
        }
        if (!isStatusVerifyVerifyIng()) {
            return false;
        }
        if (LbStrUtil.isBlank(getViceCheckBy())) {
            return false;
        }
        if (!currentIdIsViceCheckBy()) {
            return false;
        }
        if (!isVerifyReportByChecker()) {
            return false;
        }
        return true;
    }

    /**
     * A finished plan (status "3") can never be deleted. With verify off, every other status
     * allows deletion for any user, and suspension is not checked. With verify on, a checker may
     * delete only at status "1", "2" or "5". A vice checker may delete only when the tenant allows
     * verifier cancelling. Because of the else-if, a user who matches both roles is judged only as
     * a checker: at status "4" that user gets false even if the tenant allows verifier cancelling.
     */
    public boolean isCheckTaskCanDelete() {
        if (isStatusFinished()) {
            return false;
        }

        if (isVerifyOpen()) {
            if (currentIdIsCheckBy()) {
                if (isStatusNotBegin() || isStatusVerifyCheckIng()) {
                    return true;
                }
            } else if (currentIdIsViceCheckBy()) {
                if (isVerifyDeleteByVerifier()) {
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Suspension or any reform blocks editing first. With verify on, a checker edits at "2"/"5",
     * and a vice checker edits at "4" only if the tenant allows verifier edits. With verify off,
     * the user is not checked at all and only status "2"/"5" matters. Example: verify on, the user
     * is the checker, status "4" → the first test fails, and the second passes only if the user is
     * also a vice checker.
     */
    public boolean isCheckTaskEdit() {
        if (isSuspend()) {
            return false;
        }
        if (isReformHas()) {
            return false;
        }

        if (isVerifyOpen()) {
            if (currentIdIsCheckBy() && isStatusVerifyCheckIng()) {
                return true;
            }
            if (currentIdIsViceCheckBy()) {
                if (isStatusVerifyVerifyIng() && isVerifyEditByVerifier()) {
                    return true;
                }
            }
        } else {
            if (isStatusVerifyCheckIng()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only status "1" hides the original file. A blank or null status counts as begun here,
     * because isStatusNotBegin needs a non-blank value.
     */
    public boolean isCheckTaskCanViewOriginalFile() {
        return !isStatusNotBegin();
    }

    /**
     * Every status predicate tests isNotBlank before equals, so a null or blank planStatus makes
     * each of them false.
     */
    public boolean isStatusNotBegin() {
        return LbStrUtil.isNotBlank(getPlanStatus()) && getPlanStatus().equals("1");
    }

    public boolean isStatusFinished() {
        return LbStrUtil.isNotBlank(getPlanStatus()) && getPlanStatus().equals("3");
    }

    public boolean isStatusVerifyCheckIng() {
        return LbStrUtil.isNotBlank(getPlanStatus()) && (getPlanStatus().equals("2") || getPlanStatus().equals("5"));
    }

    /**
     * Unlike currentIdIsCheckBy, this ignores planOtherByList and matches only the main checkBy.
     */
    public boolean curUserIsCheckByMain() {
        return curUserIsCheckByMain(AL_UserUtil.getInstance().getUserId());
    }

    public boolean currentIdIsCheckBy() {
        return currentIdIsCheckBy(AL_UserUtil.getInstance().getUserId());
    }

    /**
     * The check is false for a blank user id, so an empty rectifyCheckBy can never match a
     * signed-out session.
     */
    public boolean currentIdIsRectifyCheckBy() {
        String userId = AL_UserUtil.getInstance().getUserId();
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }
        return userId.equals(LbStrUtil.toValidStr(getRectifyCheckBy()));
    }

    public boolean isStatusVerifyVerified() {
        return LbStrUtil.isNotBlank(getPlanStatus()) && getPlanStatus().equals("6");
    }

    public boolean currentIdIsViceCheckBy() {
        return currentIdIsViceCheckBy(AL_UserUtil.getInstance().getUserId());
    }

    public boolean isStatusVerifyVerifyIng() {
        return LbStrUtil.isNotBlank(getPlanStatus()) && getPlanStatus().equals("4");
    }


    /**
     * When the check switch is off this is always true. Otherwise the user must be a checker or an
     * admin, and planStatus must be "2" or "5". Admin bypasses only the user test, not the status
     * test. Unlike most predicates, this one ignores suspension, reform and verify settings.
     */
    public boolean isGybCanEdit(boolean isCheckOpen) {
        if (!isCheckOpen) {
            return true;
        } else {
            if (!currentIdIsCheckBy() && !AL_UserUtil.getInstance().isAdmin()) {
                return false;
            } else if (!LbStrUtil.toValidStr(planStatus).equals("2") && !LbStrUtil.toValidStr(planStatus).equals("5")) {
                return false;
            }
        }

        return true;
    }


    /**
     * 检测任务可上报
     */
    public boolean isCheckTaskCanReport(boolean isCheckOpen, boolean isMainOpen) {

        // This is the union of the two reporting paths: reporting an in-progress plan, or
        // reporting a finished plan that was never reported.
        return isCheckTaskCheckIngCanReport(isCheckOpen, isMainOpen) || isCheckTaskCheckedCanReport();
    }

    /**
     * When verify is on and a viceCheckBy is set, two users may report. A checker may report at
     * status "6" in "check_by" mode, and a vice checker may report at status "4" in
     * "vice_check_by" mode. Otherwise status "2" or "5" suffices, and when isMainOpen is true no
     * reform may exist. Example: verify on, viceCheckBy set, mode "check_by", status "2" → neither
     * branch passes, so the result is false until verification reaches "6".
     */
    public boolean isCheckTaskCheckIngCanReport(boolean isCheckOpen, boolean isMainOpen) {
        if (isSuspend()) {
            return false;
        }
        if (isStatusNotBegin()) {
            return false;
        }
        if (isStatusFinished()) {
            return false;
        }

        if (!isCheckOpen) {
            return false;
        }

        if (isVerifyOpen() && LbStrUtil.isNotBlank(getViceCheckBy())) {
            if (currentIdIsCheckBy() && isVerifyReportByChecker() && isStatusVerifyVerified()) {
                return true;
            }

            if (currentIdIsViceCheckBy()) {
                if (isVerifyReportByVerifier() && isStatusVerifyVerifyIng()) {
                    return true;
                }
            }
        } else {
            if (isStatusVerifyCheckIng()) {
                if (isMainOpen) {
                    if (isReformHas()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * This path ignores the check switch and every user role. A finished plan qualifies whenever
     * it is not suspended and isReport is anything other than "1".
     */
    public boolean isCheckTaskCheckedCanReport() {
        if (isSuspend()) {
            return false;
        }

        if (!isStatusFinished()) {
            return false;
        }

        if (LbStrUtil.toValidStr(getIsReport()).equals("1")) {
            return false;
        }

        return true;
    }

    /**
     * With verify on, a user who counts as a vice checker is always refused, even if that user is
     * also the checker. Other users may edit only while reformStatus is "2" and they are the
     * checker or the rectify checker. With verify off, only reformStatus "2" matters.
     */
    public boolean isReformTaskEdit() {
        if (isSuspend()) {
            return false;
        }

        if (isVerifyOpen()) {
            if (currentIdIsViceCheckBy()) {
                return false;
            }

            return isReformIng() && (currentIdIsCheckBy() || currentIdIsRectifyCheckBy());
        } else {
            return isReformIng();
        }
    }

    /**
     * This mirrors isCheckTaskCanVerifyStart but takes no check switch and no main-switch reform
     * test. It also reads planStatus "2"/"5", not reformStatus.
     */
    public boolean isReformTaskCanVerifyStart() {
        if (isSuspend()) {
            return false;
        }
        if (!isVerifyOpen()) {
            return false;
        }
        if (!isStatusVerifyCheckIng()) {
            return false;
        }
        if (LbStrUtil.isBlank(getViceCheckBy())) {
            return false;
        }
        if (!currentIdIsCheckBy()) {
            return false;
        }
        return true;
    }

    /**
     * Reporting a reform is refused when the verify flow applies (verify on and a viceCheckBy set)
     * or when isReport is already "1". reformStatus itself is not examined here.
     */
    public boolean isReformTaskCanReport() {
        if (isSuspend()) {
            return false;
        }

        if (isVerifyOpen() && LbStrUtil.isNotBlank(getViceCheckBy())) {
            return false;
        }

        if (LbStrUtil.toValidStr(getIsReport()).equals("1")) {
            return false;
        }

        return true;
    }

    public String getCheckResult() {
        return checkResult;
    }

    /**
     * A reform in progress must be exactly "2". A null or blank status is not in progress.
     */
    public boolean isReformIng() {
        return LbStrUtil.isNotBlank(getReformStatus()) && getReformStatus().equals("2");
    }

    public boolean isReformed() {
        return LbStrUtil.isNotBlank(getReformStatus()) && getReformStatus().equals("3");
    }

    /**
     * 是否需要复核
     */
    public boolean isNeedViceCheck() {
        // Only the stored value "1" means a vice check is needed. Any other value, blank included,
        // means it is not.
        return LbStrUtil.toValidStr(getNeedViceCheckBy()).equals("1");
    }


    public boolean isSuspend() {
        return LbStrUtil.isNotBlank(getIsSuspension()) && getIsSuspension().equals("1");
    }

    public boolean isReformHas() {
        return isReformIng() || isReformed();
    }

    /**
     * 是否上传记录仪位置信息
     */
    public boolean needUploadRecordGeo() {
        // Only "1" turns the upload on. init replaces the stored value only when the bean sends a
        // non-blank one.
        return LbStrUtil.toValidStr(getNeedUploadRecordGeo()).equals("1");
    }

    /**
     * 是否上传笔录位置信息
     */
    public boolean needUploadMemoGeo() {
        return LbStrUtil.toValidStr(getNeedUploadMemoGeo()).equals("1");
    }

    /** 检验人数是否单人 */
    public boolean isCheckerSingle() {
        // The default -1 and any count other than 1, zero included, count as not single.
        return getCheckByNum() == 1;
    }

    public String getNgCount() {
        return ngCount;
    }

    /**
     * These three have no BL_Column and init never sets them. They change only through their
     * setters.
     */
    private String deviceNumber = "";
    private String checkResult = "";
    private String ngCount = "";

    /**
     * The four video switches depend on province or on videoQuality. The quality checks are exact
     * and case-sensitive, so "1080p" matches neither limit.
     */
    public boolean isVideoShowDeviceRegCode() {
        return isProvinceNx();
    }

    public boolean isVideoUploadSingle() {
        return isProvinceFj();
    }

    public boolean isVideoLimit1080P() {
        return LbStrUtil.toValidStr(videoQuality).equals("1080P");
    }

    public boolean isVideoLimit720P() {
        return LbStrUtil.toValidStr(videoQuality).equals("720P");
    }

    /**
     * hasSuspension is a different column from isSuspension. This result does not feed the action
     * predicates, which use isSuspend.
     */
    public boolean hasSuspend() {
        return LbStrUtil.isNotBlank(getHasSuspension()) && getHasSuspension().equals("1");
    }

    /**
     * This reads a user-level setting, not a plan column, so every plan gives the same answer for
     * the same signed-in user. Only the value 1 counts as enabled.
     */
    public boolean isVerifyOpen() {
        return AL_UserUtil.getInstance().getEnabledPlanVerify() == 1;
    }

    /**
     * The submit mode is one setting with two recognised strings, "check_by" and "vice_check_by".
     * Any other value makes both predicates false. Under verify, that closes the in-progress
     * report paths and adoption.
     */
    public boolean isVerifyReportByChecker() {
        String verifySubmitBy = AL_UserUtil.getInstance().getVerifySubmitBy();

        // 主检验人上报
        return Objects.equals(LbStrUtil.toValidStr(verifySubmitBy), "check_by");
    }

    public boolean isVerifyReportByVerifier() {
        String verifySubmitBy = AL_UserUtil.getInstance().getVerifySubmitBy();

        // 复核人上报
        return Objects.equals(LbStrUtil.toValidStr(verifySubmitBy), "vice_check_by");
    }

    /**
     * This is the tenant toggle that lets a vice checker edit at status "4". isCheckTaskEdit is
     * the only caller shown.
     */
    public boolean isVerifyEditByVerifier() {
        return AL_TenantUtil.getInstance().isViceCheckByAlterReport();
    }

    /**
     * This is the tenant toggle that lets a vice checker delete a plan. It is consulted only on
     * the verify-on branch of isCheckTaskCanDelete.
     */
    public boolean isVerifyDeleteByVerifier() {
        return AL_TenantUtil.getInstance().isViceCheckCancelTask();
    }

    /**
     * The check-type classifications are delegated to LaCheckUtil using the raw checkType code.
     */
    public boolean isAp() {
        return LaCheckUtil.isAp(getCheckType());
    }

    public boolean isCheck() {
        return LaCheckUtil.isJc(getCheckType());
    }

    public boolean isCheckSelf() {
        return LaCheckUtil.isJcSelf(getCheckType());
    }

    /**
     * These push switches are pure province tests, except isPushBwlBySelfJx, which also needs the
     * plan's isJxMemoPush flag to be "true".
     */
    public boolean isPushBwlBySelf() {
        return isProvinceCq();
    }

    public boolean isPushBwlBySelfJx() {
        return isProvinceJx() && isJxMemoPush();
    }

    public boolean isPushBwlBySelfWhenReform() {
        return isProvinceCq() || isProvinceSh();
    }

    /**
     * Unlike the "1"-style flags, this one is true only for the text "true" in any letter case.
     * For example, "TRUE" passes but "1" does not.
     */
    public boolean isSyncFromSupervisoryPlatform() {
        return LbStrUtil.toValidStr(getIsSyncFromSupervisoryPlatform()).toLowerCase().equals("true");
    }

    public boolean isSyncFromSupervisoryPlatformSc() {
        return isSyncFromSupervisoryPlatform() && isProvinceSc();
    }

    /**
     * Each level narrows the one before it: the sync flag, then province "51", then city "5101".
     */
    public boolean isSyncFromSupervisoryPlatformScCd() {
        return isSyncFromSupervisoryPlatformSc() && isCityCd();
    }

    /**
     * This compares against "true" case-insensitively, in the same way as the platform-sync flag.
     */
    public boolean isJxMemoPush() {
        return LbStrUtil.toValidStr(getIsJxMemoPush()).toLowerCase().equals("true");
    }

    /**
     * Both the stored newLawsSzze flag ("1") and the caller's isNewLaw must hold.
     */
    public boolean isReformOpen(boolean isNewLaw) {
        return isNewLawsSzze() && isNewLaw;
    }

    public boolean hasViewFile() {
        return LbStrUtil.toValidStr(getHasViewFile()).equals("1");
    }

    public boolean isNewLawsSzze() {
        return LbStrUtil.isNotBlank(getNewLawsSzze()) && getNewLawsSzze().equals("1");
    }

    /**
     * init copies the network bean into this record. Most fields are overwritten unconditionally,
     * so a null in the bean replaces the current value. A group of flags (sync, confirm tags, geo
     * uploads, memo push, appendix type) is replaced only when the bean's value is non-blank, so
     * earlier values survive an omitted field. init does not assign checkByName, clientName,
     * custNo or several other columns, so those keep whatever they held.
     */
    public void init(AL_CheckTaskDetailBean.AL_CheckPlan data) {
        // The id is parsed twice, once to test it and once to store it. Both parses read the same
        // string, so the stored value is the positive long that passed the test.
        if (LbStrUtil.getLongFromStr(data.getCheckPlanId()) > 0) {
            checkPlanId = LbStrUtil.getLongFromStr(data.getCheckPlanId());
        }
        createUser = data.getCreateUser();
        createTime = data.getCreateTime();
        updateUser = data.getUpdateUser();
        updateTime = data.getUpdateTime();
        status = data.getStatus();
        isDeleted = data.getIsDeleted();
        tenantId = data.getTenantId();
        createDept = data.getCreateDept();
        reportTemplateId = data.getReportTemplateId();
        templateName = data.getTemplateName();
        custId = data.getCustId();
        deviceId = data.getDeviceId();
        deviceCode = data.getDeviceCode();
        ownerType = data.getOwnerType();
        deviceType = data.getDeviceType();
        deviceVariety = data.getDeviceVariety();
        checkDeviceId = data.getCheckDeviceId();
        planNo = data.getPlanNo();
        isComplex = data.getIsComplex();
        isRecheck = data.getIsRecheck();
        planStatus = data.getPlanStatus();
        checkType = data.getCheckType();
        checkBy = data.getCheckBy();
        viceCheckBy = data.getViceCheckBy();
        viceCheckByName = data.getViceCheckByName();
        rectifyCheckBy = data.getRectifyCheckBy();
        isReport = data.getIsReport();
        isReportMsg = data.getIsReportMsg();
        isComplexReport = data.getIsComplexReport();
        isSignIn = data.getIsSignIn();
        isSignOut = data.getIsSignOut();
        isSign = data.getIsSign();
        yanPlanId = data.getYanPlanId();
        newLawsSzze = data.getNewLawsSzze();
        reformStatus = data.getReformStatus();
        videoQuality = data.getVideoQuality();
        provinceCode = data.getProvinceCode();
        cityCode = data.getCityCode();
        areaCode = data.getAreaCode();

        isRecord = data.getIsRecord();
        hasVideo = data.getHasVideo();
        hasViewFile = data.getHasViewFile();

        // Each guarded setter below skips blank values, so it can only add or change a flag. It
        // never clears one.
        if (LbStrUtil.isNotBlank(data.getSyncFromSupervisoryPlatform())) {
            setIsSyncFromSupervisoryPlatform(data.getSyncFromSupervisoryPlatform());
        }

        if (LbStrUtil.isNotBlank(data.getDeviceConfirmTag())) {
            setDeviceConfirmTag(data.getDeviceConfirmTag());
        }

        if (LbStrUtil.isNotBlank(data.getCanConfirmBack())) {
            setCanConfirmBack(data.getCanConfirmBack());
        }

        if (LbStrUtil.isNotBlank(data.getCanConfirm())) {
            setCanConfirm(data.getCanConfirm());
        }

        if (LbStrUtil.isNotBlank(data.getNeedUploadRecordGeo())) {
            setNeedUploadRecordGeo(data.getNeedUploadRecordGeo());
        }

        if (LbStrUtil.isNotBlank(data.getNeedUploadMemoGeo())) {
            setNeedUploadMemoGeo(data.getNeedUploadMemoGeo());
        }

        if (LbStrUtil.isNotBlank(data.getIsJxMemoPush())) {
            setIsJxMemoPush(data.getIsJxMemoPush());
        }

        if (LbStrUtil.isNotBlank(data.getAppendixType())) {
            setAppendixType(data.getAppendixType());
        }

        preCheckDate = data.getPreCheckDate();
        endPreCheckDate = data.getEndPreCheckDate();
        isQuicklyReport = data.getIsQuicklyReport();
        isSuspension = data.getIsSuspension();
        hasSuspension = data.getHasSuspension();

        regionNo = data.getRegionNo();
        assignCheckBy = data.getAssignCheckBy();
        needViceCheckBy = data.getNeedViceCheckBy();
        checkByNum = data.getCheckByNum();
        verifyStatus = data.getVerifyStatus();
        verifyRemark = data.getVerifyRemark();
        businessNature = data.getBusinessNature();
        pplanNo = data.getPplanNo();
        checkDocId = data.getCheckDocId();
        proofList = data.getProofList();
        proofListName = data.getProofListName();
        deviceSpecies = data.getDeviceSpecies();
        useCompany = data.getUseCompany();
        jobLocation = data.getJobLocation();
        installCompany = data.getInstallCompany();
        projectName = data.getProjectName();

        // The person list is copied into the existing list, not shared with the bean. Later
        // changes to the bean's list do not reach this plan.
        setPlanOtherByList(data.getOtherByList());
    }


    /**
     * These location and media columns have no initializer, so they are null until init or a
     * setter fills them. The province and city predicates go through toValidStr for that reason.
     */
    @BL_Column(name = "CITY_CODE")
    private String cityCode;//市
    @BL_Column(name = "PROVINCE_CODE")
    private String provinceCode;//省
    @BL_Column(name = "AREA_CODE")
    private String areaCode;//地区

    @BL_Column(name = "VIDEO_QUALITY")
    private String videoQuality;

    @BL_Column(name = "IS_RECORD")
    private String isRecord;//是否需要记录仪

    @BL_Column(name = "HAS_VIDEO")
    private String hasVideo;//是否需要录像

    @BL_Column(name = "HAS_VIEW_FILE")
    private String hasViewFile;//是否需要影像留档

    @BL_Column(name = "IS_SYNC_FROM_SUPERVISORY_PLATFORM")
    private String isSyncFromSupervisoryPlatform;

    @BL_Column(name = "DEVICE_CONFIRM_TAG")
    private String deviceConfirmTag;

    @BL_Column(name = "CAN_CONFIRM_BACK")
    private String canConfirmBack;

    @BL_Column(name = "CAN_CONFIRM")
    private String canConfirm;

    @BL_Column(name = "NEED_UPLOAD_RECORD_GEO")
    private String needUploadRecordGeo;

    @BL_Column(name = "NEED_UPLOAD_MEMO_GEO")
    private String needUploadMemoGeo;

    @BL_Column(name = "IS_JX_MEMO_PUSH")
    private String isJxMemoPush;

    @BL_Column(name = "APPENDIX_TYPE")
    private String appendixType;

    @BL_Column(name = "NEW_LAWS_SZZE")
    private String newLawsSzze;

    @BL_Column(name = "PROPERTY_RIGHT_NO")
    private String propertyRightNo;

    /**
     * A null species gives false. Otherwise the unboxed value is compared with 9, so the default
     * species 1 gives false.
     */
    public boolean isTaskFc() {
        Integer deviceSpecies = getDeviceSpecies();
        if (deviceSpecies == null) {
            return false;
        }
        return (getDeviceSpecies() == 9);
    }


    /**
     * 计划人员
     */
    private ArrayList<AL_CheckPersonPojo> planOtherByList = new ArrayList<>();

    /**
     * The list is rebuilt lazily if it is null. The live list is returned, so changes a caller
     * makes to it alter the role checks immediately.
     */
    public ArrayList<AL_CheckPersonPojo> getPlanOtherByList() {
        if (planOtherByList == null) {
            planOtherByList = new ArrayList<>();
        }
        return planOtherByList;
    }

    /**
     * Returning early when given this plan's own list matters: clear would otherwise empty the
     * very list about to be copied, and the result would be an empty plan list. A null argument
     * simply leaves the list empty.
     */
    public void setPlanOtherByList(List<AL_CheckPersonPojo> list) {
        if (planOtherByList == null) {
            planOtherByList = new ArrayList<>();
        }
        if (planOtherByList == list) {
            return;
        }
        planOtherByList.clear();
        if (list != null) {
            planOtherByList.addAll(list);
        }
    }

    // 仅为复核人的其他人员数量
    public int getPlanOtherByCount() {
        // A person is counted only if isViceCheckBy is 1 and neither isCheckBy nor isVerifyBy is
        // 1. For example, the entries checker, verifier and vice-only give a count of 1.
        int count = 0;
        if (planOtherByList != null && planOtherByList.size() > 0) {
            for (int i = 0; i < planOtherByList.size(); i++) {
                AL_CheckPersonPojo checkPersonPojo = planOtherByList.get(i);
                if (checkPersonPojo != null && checkPersonPojo.getIsCheckBy().intValue() != 1
                        && checkPersonPojo.getIsVerifyBy().intValue() != 1
                        && checkPersonPojo.getIsViceCheckBy().intValue() == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    // 其他人员姓名，逗号分隔；为空时取主检验人姓名
    public String getPlanOtherByName() {
        // Entries flagged isVerifyBy 1 are skipped, and each other name is followed by a comma.
        // The last comma is then cut, so names A and B give "A,B". If the result is blank,
        // including when every entry is a verifier, checkByName is returned instead.
        String names;
        if (planOtherByList != null && planOtherByList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < planOtherByList.size(); i++) {
                AL_CheckPersonPojo checkPersonPojo = planOtherByList.get(i);
                if (checkPersonPojo != null && checkPersonPojo.getIsVerifyBy().intValue() != 1) {
                    builder.append(LbStrUtil.toValidStr(checkPersonPojo.getCheckUserName()) + ",");
                }
            }
            if (builder.toString().endsWith(",")) {
                names = builder.substring(0, builder.toString().lastIndexOf(","));
            } else {
                names = builder.toString();
            }
        } else {
            names = "";
        }
        return LbStrUtil.isBlank(names) ? checkByName : names;
    }

    /**
     * The main checkBy matches first. A listed person matches only with a non-blank id and
     * isVerifyBy not equal to 1, so someone listed only as a verifier never counts as a checker.
     */
    public boolean currentIdIsCheckBy(String userId) {
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }

        // 主检验人相等
        if (userId.equals(LbStrUtil.toValidStr(getCheckBy()))) {
            return true;
        }

        if (getPlanOtherByList().isEmpty()) {
            return false;
        }

        for (AL_CheckPersonPojo checkPersonPojo : getPlanOtherByList()) {
            if (checkPersonPojo != null) {
                if (!LbStrUtil.isBlank(checkPersonPojo.getCheckUserId())) {
                    if (checkPersonPojo.getIsVerifyBy().intValue() != 1) {
                        if (userId.equals(LbStrUtil.toValidStr(checkPersonPojo.getCheckUserId()))) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Only checkBy is compared, and a blank user id always gives false.
     */
    public boolean curUserIsCheckByMain(String userId) {
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }

        // 主检验人相等
        if (userId.equals(LbStrUtil.toValidStr(getCheckBy()))) {
            return true;
        }

        return false;
    }

    /**
     * viceCheckBy matches first, then any listed person whose isVerifyBy is 1. A user stored as
     * both checkBy and viceCheckBy satisfies this and currentIdIsCheckBy at once, so callers that
     * need one role test the checker first.
     */
    public boolean currentIdIsViceCheckBy(String userId) {
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }

        // 复核人
        if (userId.equals(LbStrUtil.toValidStr(getViceCheckBy()))) {
            return true;
        }

        if (getPlanOtherByList().isEmpty()) {
            return false;
        }

        for (AL_CheckPersonPojo checkPersonPojo : getPlanOtherByList()) {
            if (checkPersonPojo != null) {
                if (!LbStrUtil.isBlank(checkPersonPojo.getCheckUserId())) {
                    if (checkPersonPojo.getIsVerifyBy().intValue() == 1) {
                        // 复核人
                        if (userId.equals(LbStrUtil.toValidStr(checkPersonPojo.getCheckUserId()))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

    /**
     * This is selection state for IChooseData lists. It has no BL_Column annotation and init never
     * changes it.
     */
    private boolean choose;

    @Override
    public boolean isChoose() {
        return choose;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }


    /**
     * The code is the plan id as text, so a plan whose id was never set gives "-1".
     */
    @Override
    public String getCode() {
        return checkPlanId + "";
    }

    /**
     * Plans always report an empty name and are always enabled in choose lists.
     */
    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Only species 1 shows anything: the device code, through a format of "%s", which yields the
     * same text. A null species or any other value gives "".
     */
    public String getHatShowName() {
        if (getDeviceSpecies() == null) {
            return "";
        }
        if (getDeviceSpecies() == 1) {
            return String.format("%s", LbStrUtil.toValidStr(getDeviceCode()));

        }

        return "";
    }

    /**
     * This looks up the dictionary label for the plan's check_type code and is true when the label
     * contains "检验". A missing label gives false.
     */
    public boolean isJyTips() {
        return LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("check_type", getCheckType())).contains("检验");
    }

    /**
     * The terminal flag wins and gives "2". Otherwise isIssue plays no part: a complex plan
     * (isComplex "1") gives "3" and any other plan gives "1".
     */
    public String getDyShowTag(boolean isTerminalCcb) {
        if (isTerminalCcb) {
            return "2";
        }
        return isComplex() ? "3" : "1";

    }

    public boolean isComplex() {
        return LbStrUtil.isNotBlank(getIsComplex()) && getIsComplex().equals("1");
    }

    /**
     * This translates the reform status code through the reform_status dictionary.
     */
    public String getReformStatusStr() {
        return LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("reform_status", getReformStatus()));
    }

    public String getAppendixType() {
        return appendixType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAssignCheckBy() {
        return assignCheckBy;
    }

    public String getBusinessNature() {
        return businessNature;
    }

    public String getCanConfirm() {
        return canConfirm;
    }

    public String getCanConfirmBack() {
        return canConfirmBack;
    }

    public String getCheckBy() {
        return checkBy;
    }

    public String getCheckByName() {
        return checkByName;
    }

    /**
     * This returns the raw count, which is -1 until set. isCheckerSingle treats only 1 as a single
     * checker.
     */
    public int getCheckByNum() {
        return checkByNum;
    }

    public String getCheckDeviceId() {
        return checkDeviceId;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceConfirmTag() {
        return deviceConfirmTag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public Integer getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getEndPreCheckDate() {
        return endPreCheckDate;
    }

    public int getFacedAuth() {
        return facedAuth;
    }

    public String getHasSuspension() {
        return hasSuspension;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public String getHasViewFile() {
        return hasViewFile;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public String getIsComplex() {
        return isComplex;
    }

    public String getIsComplexReport() {
        return isComplexReport;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsIssue() {
        return isIssue;
    }

    public String getIsJxMemoPush() {
        return isJxMemoPush;
    }

    public String getIsQuicklyReport() {
        return isQuicklyReport;
    }

    public String getIsRecheck() {
        return isRecheck;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public String getIsReport() {
        return isReport;
    }

    public String getIsReportMsg() {
        return isReportMsg;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getIsSignIn() {
        return isSignIn;
    }

    public String getIsSignOut() {
        return isSignOut;
    }

    public String getIsSuspension() {
        return isSuspension;
    }

    public String getIsSyncFromSupervisoryPlatform() {
        return isSyncFromSupervisoryPlatform;
    }

    public String getIssueBy() {
        return issueBy;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public String getNeedUploadMemoGeo() {
        return needUploadMemoGeo;
    }

    public String getNeedUploadRecordGeo() {
        return needUploadRecordGeo;
    }

    public String getNeedViceCheckBy() {
        return needViceCheckBy;
    }

    public String getNewLawsSzze() {
        return newLawsSzze;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPlanNo() {
        return planNo;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getPplanNo() {
        return pplanNo;
    }

    public String getPreCheckDate() {
        return preCheckDate;
    }

    public String getProducerNo() {
        return producerNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProofList() {
        return proofList;
    }

    public String getProofListName() {
        return proofListName;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyRightNo() {
        return propertyRightNo;
    }

    public String getRectifyCheckBy() {
        return rectifyCheckBy;
    }

    public String getReformStatus() {
        return reformStatus;
    }

    public String getRegionNo() {
        return regionNo;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getViceCheckBy() {
        return viceCheckBy;
    }

    public String getViceCheckByName() {
        return viceCheckByName;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getYanPlanId() {
        return yanPlanId;
    }

    public void setAppendixType(String appendixType) {
        this.appendixType = appendixType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAssignCheckBy(String assignCheckBy) {
        this.assignCheckBy = assignCheckBy;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = businessNature;
    }

    public void setCanConfirm(String canConfirm) {
        this.canConfirm = canConfirm;
    }

    public void setCanConfirmBack(String canConfirmBack) {
        this.canConfirmBack = canConfirmBack;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    public void setCheckByName(String checkByName) {
        this.checkByName = checkByName;
    }

    public void setCheckByNum(int checkByNum) {
        this.checkByNum = checkByNum;
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    /**
     * Changing the id also changes getCode, which choose lists use as the key.
     */
    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceConfirmTag(String deviceConfirmTag) {
        this.deviceConfirmTag = deviceConfirmTag;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    /**
     * A null species is accepted. isTaskFc and getHatShowName handle it by returning false and "".
     */
    public void setDeviceSpecies(Integer deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setEndPreCheckDate(String endPreCheckDate) {
        this.endPreCheckDate = endPreCheckDate;
    }

    public void setFacedAuth(int facedAuth) {
        this.facedAuth = facedAuth;
    }

    public void setHasSuspension(String hasSuspension) {
        this.hasSuspension = hasSuspension;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHasViewFile(String hasViewFile) {
        this.hasViewFile = hasViewFile;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    public void setIsComplexReport(String isComplexReport) {
        this.isComplexReport = isComplexReport;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsIssue(String isIssue) {
        this.isIssue = isIssue;
    }

    public void setIsJxMemoPush(String isJxMemoPush) {
        this.isJxMemoPush = isJxMemoPush;
    }

    public void setIsQuicklyReport(String isQuicklyReport) {
        this.isQuicklyReport = isQuicklyReport;
    }

    public void setIsRecheck(String isRecheck) {
        this.isRecheck = isRecheck;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public void setIsReportMsg(String isReportMsg) {
        this.isReportMsg = isReportMsg;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setIsSignOut(String isSignOut) {
        this.isSignOut = isSignOut;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    /**
     * Setting "1" makes isSuspend true, and that immediately closes most action predicates.
     */
    public void setIsSuspension(String isSuspension) {
        this.isSuspension = isSuspension;
    }

    public void setIsSyncFromSupervisoryPlatform(String isSyncFromSupervisoryPlatform) {
        this.isSyncFromSupervisoryPlatform = isSyncFromSupervisoryPlatform;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public void setNeedUploadMemoGeo(String needUploadMemoGeo) {
        this.needUploadMemoGeo = needUploadMemoGeo;
    }

    public void setNeedUploadRecordGeo(String needUploadRecordGeo) {
        this.needUploadRecordGeo = needUploadRecordGeo;
    }

    /**
     * This is stored under column NEED_VICE_CHECK. isNeedViceCheck reads it and accepts only "1".
     */
    public void setNeedViceCheckBy(String needViceCheckBy) {
        this.needViceCheckBy = needViceCheckBy;
    }

    public void setNewLawsSzze(String newLawsSzze) {
        this.newLawsSzze = newLawsSzze;
    }

    public void setNgCount(String ngCount) {
        this.ngCount = ngCount;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    /**
     * Changing the status changes every status predicate at once. Only the codes "1" through "6"
     * listed above are recognised.
     */
    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setPplanNo(String pplanNo) {
        this.pplanNo = pplanNo;
    }

    public void setPreCheckDate(String preCheckDate) {
        this.preCheckDate = preCheckDate;
    }

    public void setProducerNo(String producerNo) {
        this.producerNo = producerNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProofList(String proofList) {
        this.proofList = proofList;
    }

    public void setProofListName(String proofListName) {
        this.proofListName = proofListName;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyRightNo(String propertyRightNo) {
        this.propertyRightNo = propertyRightNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRectifyCheckBy(String rectifyCheckBy) {
        this.rectifyCheckBy = rectifyCheckBy;
    }

    /**
     * Setting "2" or "3" makes isReformHas true. That blocks plan editing and some reporting,
     * while "2" alone opens reform editing.
     */
    public void setReformStatus(String reformStatus) {
        this.reformStatus = reformStatus;
    }

    public void setRegionNo(String regionNo) {
        this.regionNo = regionNo;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Leaving this blank disables the verify branches that require a vice checker: verify start,
     * reject, adopt, the verify report path, and the reform report refusal.
     */
    public void setViceCheckBy(String viceCheckBy) {
        this.viceCheckBy = viceCheckBy;
    }

    public void setViceCheckByName(String viceCheckByName) {
        this.viceCheckByName = viceCheckByName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setYanPlanId(String yanPlanId) {
        this.yanPlanId = yanPlanId;
    }
}
