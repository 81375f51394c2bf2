/*
 * Decides per-tenant feature switches in two ways. Static checks read the logged-in user's tenant
 * ID through AL_UserUtil and look it up in hard-coded tenant lists. Most of those checks also
 * admit the shared test tenant in COMM_TENANT_ARRAY, while a few skip it. Instance checks go
 * through the singleton from getInstance and read flags from an AL_TenantPojo that is loaded
 * lazily from AL_TenantDao and kept in a static cache. updateTenantPojo replaces and persists that
 * cache, and clearTenantPojo drops it so the next getTenantPojo call reloads it for the current
 * user's tenant.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_TenantDao;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.impl.AL_TenantImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 租户
 */

public class AL_TenantUtil {
    /**
     * Tenant IDs are compared to the user's tenant ID by exact string equality, so leading zeros
     * matter: "082750" would not match "82750". Public constants are visible to other classes;
     * private ones are only referenced by the lists in this class.
     */
    public static final String TENANT_YUNZHAN = "000000";
    private static final String TENANT_YUNZHAN_TEST = "YZTEST";
    public static final String TENANT_JINZHUN = "560181";
    private static final String TENANT_ZHONGSHAN = "559028";
    private static final String TENANT_ZHIANQIAO = "301896";
    private static final String TENANT_ZHONGAN = "313666";
    public static final String TENANT_HKZL = "543930";
    private static final String TENANT_JINGMU = "082750";
    public final static String TENANT_JLTJ = "270929";
    public static final String TENANT_PINZHI = "966155";
    public static final String TENANT_MGKK = "969646";
    private static final String TENANT_RUIXING = "795136";
    public static final String TENANT_HANBI = "038030";
    private static final String TENANT_TAILING = "406074";
    public static final String TENANT_SDA = "959995";
    public static final String TENANT_ZJWQ = "720417";
    public static final String TENANT_ZHONGTENG = "124684";
    public static final String TENANT_JIUGONGGE = "598797";
    private static final String TENANT_XINSHIDA = "400897";
    public static final String TENANT_ZHONGJI = "192043";
    public static final String TENANT_TEAN = "753546";
    public static final String TENANT_ANZHUO = "953702";
    public static final String TENANT_ZHONGCHENG = "580301";
    private static final String TENANT_GONGYU = "425742";
    public static final String TENANT_WOHAI = "329315";
    private static final String TENANT_SAIDE = "424216";
    public static final String TENANT_ZJCY = "886069";
    private static final String TENANT_JIANYU = "686036";
    private static final String TENANT_JISHIYU = "752613";

    /**
     * 公共测试租户，带公共租户判断的开关对其同样生效
     */
    private static final String[] COMM_TENANT_ARRAY = new String[]{
            //公用测试租户
            TENANT_YUNZHAN_TEST,
    };

    /**
     * Each array below is a whitelist for one feature switch. A flag method returns true only when
     * the user's tenant ID equals one of its entries, or, for methods that use
     * isTenantAuthorizeInArray, when the ID is the shared test tenant. Turning a feature on for a
     * tenant means adding its constant to the matching array.
     */
    private final static String[] APPLY_SHOW_MAIN_INFO = {
        TENANT_ZHONGJI,
    };

    private final static String[] APPLY_SHOW_PARTY_A = {
      TENANT_WOHAI,
      TENANT_ANZHUO,
    };

    private final static String[] APPLY_SHOW_PAY_UNIT = {
            TENANT_PINZHI,
    };
    private final static String[] APPLY_SHOW_TAX_RATE = {
            TENANT_ZHONGTENG,
    };
    private final static String[] APPLY_SHOW_OTHER_AMOUNT_HINT = {
            TENANT_ZHONGTENG,
    };
    private final static String[] CHECK_DRUM_BRAKE_NEED_CHANGE = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
    };
    private final static String[] CHECK_AUTO_GOTO_NEXTITEM = {
            TENANT_ZHONGJI,
            TENANT_GONGYU,
    };
    private final static String[] CAN_MANAGE_PERSON = {
      TENANT_WOHAI,
      TENANT_ANZHUO,
      TENANT_JIUGONGGE,
    };
    private final static String[] CAN_MANAGE_TOOL = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
    };
    private final static String[] CAN_PRINT = {
       TENANT_ZHONGTENG,
      TENANT_TEAN,
      TENANT_HANBI,
      TENANT_ZJCY,
      TENANT_ZJWQ,
    };
    private final static String[] FORBID_REPORT_SHARE = {
            TENANT_JINZHUN,
    };
    private final static String[] CAN_CHOOSE_VIDEO = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
            TENANT_JIUGONGGE,
    };
    private final static String[] CHECK_ITEM_EDIT_REMARK = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
            TENANT_JIUGONGGE,
            TENANT_JINZHUN,
            TENANT_ZHONGSHAN,
    };
    private final static String[] CHECK_MUST_REMARK_NO_QUALIFY = {
            TENANT_JINZHUN,
            TENANT_ZHONGSHAN,
            TENANT_ZHONGAN,
    };
    private final static String[] APPLY_USE_COMPANY_MUST = {TENANT_TAILING};
    /**
     * This list is empty, so isForbidApplyUndoAfterAudit returns false for every tenant. That
     * includes the shared test tenant, because isTenantAuthorizeInArray rejects an empty array
     * before it consults COMM_TENANT_ARRAY.
     */
    private final static String[] FORBID_APPLY_UNDO_AFTER_AUDIT = {};
    private final static String[] FORBID_GI_RANDOM = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
            TENANT_JIUGONGGE,
    };
    /**
     * Used with the shared test tenant included, so TENANT_YUNZHAN_TEST also gets this switch even
     * though only TENANT_PINZHI is listed.
     */
    private final static String[] AP_SPlRK_CHANGE_YES_RISK_KIND_CONFIG = {
            TENANT_PINZHI,
    };
    private final static String[] STUDY_INFO_IS_TRAIN = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
            TENANT_JIUGONGGE,
    };
    /**
     * Used without the shared test tenant, so only TENANT_SDA gets this switch.
     */
    private final static String[] ALWAYS_SHOW_AMOUNT = {
       TENANT_SDA,
    };
    private final static String[] APPLY_AHEAD_AUDIT_AGAIN = {
            TENANT_WOHAI,
            TENANT_ANZHUO,
            TENANT_JIUGONGGE,
    };
    private final static String[] REFORM_NEED_ANNEX = {
       TENANT_JISHIYU,
    };

    /**
     * Shared cache of the current tenant's settings. It is static, so every instance and every
     * call sees the same object until clearTenantPojo or updateTenantPojo changes it. Null means
     * it has not been loaded yet.
     */
    private static AL_TenantPojo tenantPojo;
    private static AL_TenantUtil instance;
    /**
     * Created together with the singleton, so BL_Application.getApplication() must already return
     * the application when getInstance is first called.
     */
    private final AL_TenantDao tenantDao = new AL_TenantImpl(BL_Application.getApplication().getApplicationContext());

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls reuse the
     * object held in the static field.
     */
    public synchronized static AL_TenantUtil getInstance() {
        if (instance == null) instance = new AL_TenantUtil();
        return instance;
    }

    /**
     * Returns the pay-system text for tenants that have one, or "" for a blank or unlisted ID. For
     * example, TENANT_JINZHUN gives a two-line text (a label line, then an address line), while
     * TENANT_ZHONGJI gives "".
     */
    public static String getTenantPaySystemUrl(String tenantId) {
        if (LbStrUtil.isBlank(tenantId)) return "";
        // The map is rebuilt on every call, so lookups allocate a small table each time but need
        // no shared state.
        Map<String, String> map = initTenantPaySystemUrl();
        if (map != null && map.containsKey(tenantId)) return map.get(tenantId);
        return "";
    }

    /**
     * Builds the ID-to-text table with String.format. The first %s fills the label before 订单支付系统
     * and the second fills the host-name prefix of the address. Three tenants have entries.
     */
    private static Map<String, String> initTenantPaySystemUrl() {
        Map<String, String> map = new HashMap();
        map.put(TENANT_ANZHUO, String.format("%s订单支付系统:\nhttps://%s.pay.example/custpay", "示例甲", "tenanta"));
        map.put(TENANT_JINZHUN, String.format("%s订单支付系统:\nhttps://%s.pay.example/custpay", "示例乙", "tenantb"));
        map.put(TENANT_JIUGONGGE, String.format("%s订单支付系统:\nhttps://%s.pay.example/custpay", "示例丙", "tenantc"));
        return map;
    }

    public static boolean isAlwaysShowAmount() {
        // Every static flag starts with the same guard: when the application, its base context,
        // the user or the user's tenant ID is missing, the flag reads as off.
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // Excludes the shared test tenant, so TENANT_YUNZHAN_TEST gets false here unless
                // it is added to ALWAYS_SHOW_AMOUNT.
                return isTenantAuthorizeInArrayWithoutComm(ALWAYS_SHOW_AMOUNT, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isApSPIRkChangeYesRiskKindConfig() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(AP_SPlRK_CHANGE_YES_RISK_KIND_CONFIG, userPojo.getTenantId());
            }
        }
        return false;
    }

    /**
     * Excludes the shared test tenant: only TENANT_WOHAI, TENANT_ANZHUO and TENANT_JIUGONGGE
     * return true.
     */
    public static boolean isApplyAheadAuditAgain() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArrayWithoutComm(APPLY_AHEAD_AUDIT_AGAIN, userPojo.getTenantId());
            }
        }
        return false;
    }

   public static boolean isApplyDetailShowMainInfo() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // Includes the shared test tenant, so both TENANT_ZHONGJI and TENANT_YUNZHAN_TEST
                // return true.
                return isTenantAuthorizeInArray(APPLY_SHOW_MAIN_INFO, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isApplyDetailShowOtherAmountHint() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(APPLY_SHOW_OTHER_AMOUNT_HINT, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isApplyDetailShowPartyA() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(APPLY_SHOW_PARTY_A, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isApplyDetailShowPayUnit() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // Excludes the shared test tenant, unlike the other applyDetail checks next to it,
                // so only TENANT_PINZHI returns true.
                return isTenantAuthorizeInArrayWithoutComm(APPLY_SHOW_PAY_UNIT, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isApplyDetailShowTaxRate() {
       if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(APPLY_SHOW_TAX_RATE, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isApplyUseCompanyFirstMust() {
       if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // Includes the shared test tenant alongside the single listed tenant,
                // TENANT_TAILING.
                return isTenantAuthorizeInArray(APPLY_USE_COMPANY_MUST, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCanChooseVideo() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(CAN_CHOOSE_VIDEO, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCanManagePerson() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // TENANT_JIUGONGGE can manage persons but is absent from CAN_MANAGE_TOOL, so
                // isCanManageTool returns false for it.
                return isTenantAuthorizeInArray(CAN_MANAGE_PERSON, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCanManageTool() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(CAN_MANAGE_TOOL, userPojo.getTenantId());
            }
        }
        return false;
    }

    /**
     * @return true：可使用打印机进行打印，false：不可使用打印机进行打印
     */
    public static boolean isCanPrint() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // Five listed tenants plus the shared test tenant may print; every other tenant
                // gets false.
                return isTenantAuthorizeInArray(CAN_PRINT, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCheckAutoGotoNextItem() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(CHECK_AUTO_GOTO_NEXTITEM, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCheckDrumBrakeNeedChange() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(CHECK_DRUM_BRAKE_NEED_CHANGE, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCheckItemEditRemark() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(CHECK_ITEM_EDIT_REMARK, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isCheckMustRemarkNoQualify() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(CHECK_MUST_REMARK_NO_QUALIFY, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isForbidApplyUndoAfterAudit() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // The array is empty, so this returns false for every tenant ID, including the
                // shared test tenant.
                return isTenantAuthorizeInArray(FORBID_APPLY_UNDO_AFTER_AUDIT, userPojo.getTenantId());
            }
        }
        return false;
    }

    public static boolean isForbidGiRandom() {
       if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(FORBID_GI_RANDOM, userPojo.getTenantId());
            }
        }
        return false;
    }

    /**
     * Decides whether two tenant IDs count as the same tenant, with one group of tenants treated
     * as interchangeable.
     */
    public final static boolean isMatch(String tenant1, String tenant2) {
       boolean isTenant1Blank = LbStrUtil.isBlank(tenant1);
        boolean isTenant2Blank = LbStrUtil.isBlank(tenant2);
        // Two blank IDs are treated as no match rather than as equal.
        if (isTenant1Blank && isTenant2Blank) return false;
       // TENANT_WOHAI, TENANT_ANZHUO and TENANT_JIUGONGGE form one group: any member matches any
       // other, so isMatch(TENANT_WOHAI, TENANT_JIUGONGGE) is true. No member matches a tenant
       // outside the group.
       if (LbStrUtil.isNotBlank(tenant1) &&
                (tenant1.equals(TENANT_WOHAI) || tenant1.equals(TENANT_ANZHUO) || tenant1.equals(TENANT_JIUGONGGE))) {
            return LbStrUtil.isNotBlank(tenant2) &&
                    (tenant2.equals(TENANT_WOHAI) || tenant2.equals(TENANT_ANZHUO) || tenant2.equals(TENANT_JIUGONGGE));
        } else {
            // Other tenants need equal strings after toValidStr on both sides. This branch is also
            // taken when tenant1 is blank and tenant2 is not. A non-grouped tenant1 against a
            // grouped tenant2 gives false here because the IDs differ.
            return LbStrUtil.toValidStr(tenant1).equals(LbStrUtil.toValidStr(tenant2));
        }
    }

    public static boolean isReformItemNeedAnnex() {
       if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                return isTenantAuthorizeInArray(REFORM_NEED_ANNEX, userPojo.getTenantId());
            }
        }
        return false;
    }

    /**
     * Checks FORBID_REPORT_SHARE with its own loop and without COMM_TENANT_ARRAY, so it behaves
     * like isTenantAuthorizeInArrayWithoutComm: only TENANT_JINZHUN gets true.
     */
    public static boolean isReportShareForbid() {
        if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            final AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                for (int i = 0; i < FORBID_REPORT_SHARE.length; i++) {
                    if (LbStrUtil.toValidStr(FORBID_REPORT_SHARE[i]).equals(userPojo.getTenantId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isStudyInfoIsTrain() {
       if (BL_Application.getApplication() != null && BL_Application.getApplication().getBaseContext() != null) {
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(BL_Application.getApplication().getBaseContext());
            if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getTenantId())) {
                // Excludes the shared test tenant, so the same three tenants as
                // APPLY_AHEAD_AUDIT_AGAIN get true.
                return isTenantAuthorizeInArrayWithoutComm(STUDY_INFO_IS_TRAIN, userPojo.getTenantId());
            }
        }
        return false;
    }

    /**
     * First checks the given list, then the shared test tenants. A null or empty list, or a blank
     * ID, returns false before either loop runs, so the test tenant only gains features whose
     * lists have at least one entry. Example: TENANT_YUNZHAN_TEST against CAN_PRINT passes the
     * guard, misses all five entries, then matches in the second loop and returns true.
     */
    private static boolean isTenantAuthorizeInArray(String[] array, String tenantId) {
        if(array == null || array.length <= 0 || LbStrUtil.isBlank(tenantId)) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            // toValidStr is applied to the list entry; tenantId is already known to be non-blank
            // at this point.
            if (LbStrUtil.toValidStr(array[i]).equals(tenantId)) {
                return true;
            }
        }
        for (int i = 0; i < COMM_TENANT_ARRAY.length; i++) {
            if (LbStrUtil.toValidStr(COMM_TENANT_ARRAY[i]).equals(tenantId)) {
                return true;
            }
        }
        return false;
    }

  /**
   * Same as isTenantAuthorizeInArray without the second loop, for features the shared test tenant
   * must not get.
   */
  private static boolean isTenantAuthorizeInArrayWithoutComm(String[] array, String tenantId) {
    if(array == null || array.length <= 0 || LbStrUtil.isBlank(tenantId)) {
      return false;
    }
    for (int i = 0; i < array.length; i++) {
      if (LbStrUtil.toValidStr(array[i]).equals(tenantId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Drops the cached settings so that the next getTenantPojo reads from the DAO again. It clears
   * only the field and leaves the copy held by the DAO as it is.
   */
  public void clearTenantPojo() {
        tenantPojo = null;
    }

    public AL_TenantPojo getTenantPojo() {
        if (tenantPojo == null) {
            // Loads the settings on first use, keyed by the tenant ID that AL_UserUtil reports for
            // the application context.
            tenantPojo = tenantDao.getTenantPojo(AL_UserUtil.getInstance().getTenantId(BL_Application.getApplication().getApplicationContext()));
        }
        // When the DAO returns nothing, a new empty AL_TenantPojo is returned but not cached. The
        // next call then queries again, and every flag getter below reads that empty object's
        // values.
        return tenantPojo == null ? new AL_TenantPojo() : tenantPojo;
    }

    /**
     * The stored size is a string parsed with getFloatFromStr; a missing value gives 0.
     * getVideoMaxTime follows the same rule.
     */
    public float getVideoMaxSize() {
        return getTenantPojo() != null && getTenantPojo().getVideoMaxSize() != null ? LbStrUtil.getFloatFromStr(getTenantPojo().getVideoMaxSize()) : 0;
    }

    public float getVideoMaxTime() {
        return getTenantPojo() != null && getTenantPojo().getVideoMaxTime() != null ? LbStrUtil.getFloatFromStr(getTenantPojo().getVideoMaxTime()) : 0;
    }

    /**
     * A scene type of null or 0 means off, and any other value turns it on. The two methods below
     * narrow it: 1 selects the apply-creation case and 2 the task-receive case. A value of 3 would
     * make isApSure true while both narrower checks return false.
     */
    public boolean isApSure() {
        return getTenantPojo() != null && getTenantPojo().getSafeEvaluateSceneType() != null && getTenantPojo().getSafeEvaluateSceneType() != 0;
    }

    public boolean isApSureOnApplyCreate() {
        return isApSure() && getTenantPojo() != null && getTenantPojo().getSafeEvaluateSceneType() != null && getTenantPojo().getSafeEvaluateSceneType() == 1;
    }

    public boolean isApSureOnTaskReceive() {
        return isApSure() && getTenantPojo() != null && getTenantPojo().getSafeEvaluateSceneType() != null && getTenantPojo().getSafeEvaluateSceneType() == 2;
    }

    /**
     * Only the value 1 turns a flag on; 0, 2 or any other number reads as off.
     */
    public boolean isBackUpCheckInform() {
        return getTenantPojo() != null && getTenantPojo().getIsBackUpCheckInform() == 1;
    }

    public boolean isCheckDocMustClientName() {
        // Getters that check for null first treat a missing value the same as off.
        return getTenantPojo() != null && getTenantPojo().getCheckDocMustClientName() != null && getTenantPojo().getCheckDocMustClientName() == 1;
    }

    public boolean isCheckboxManage() {
        return getTenantPojo() != null && getTenantPojo().getIsCheckbox() == 1;
    }

    public boolean isCustomContract() {
        return getTenantPojo() != null && getTenantPojo().getIsCustomContract() == 1;
    }

    public boolean isEditDeviceCode() {
        return getTenantPojo() != null && getTenantPojo().getEditDeviceCode() != null && getTenantPojo().getEditDeviceCode() == 1;
    }

    public boolean isEditFieldFee() {
        return getTenantPojo() != null && getTenantPojo().getEditFieldFee() != null && getTenantPojo().getEditFieldFee() == 1;
    }

    public boolean isEnabledCheckItemCombine() {
        return getTenantPojo() != null && getTenantPojo().getEnabledCheckItemCombine() != null && getTenantPojo().getEnabledCheckItemCombine() == 1;
    }

    public boolean isEnabledMarketAudit() {
        return getTenantPojo() != null && getTenantPojo().getEnabledMarketAudit() != null && getTenantPojo().getEnabledMarketAudit() == 1;
    }

    public boolean isEnabledMarketAuditBearPress() {
        return getTenantPojo() != null && getTenantPojo().getEnabledMarketAuditBearPress() != null && getTenantPojo().getEnabledMarketAuditBearPress() == 1;
    }

    public boolean isEnabledMarketAuditSites() {
        return getTenantPojo() != null && getTenantPojo().getEnabledMarketAuditSites() != null && getTenantPojo().getEnabledMarketAuditSites() == 1;
    }

    public boolean isFinanceAndTax() {
        return getTenantPojo() != null && getTenantPojo().getIsFinanceAndTax() == 1;
    }

    public boolean isGroupTenant() {
        return getTenantPojo() != null && getTenantPojo().getIsGroupTenant() == 1;
    }

    public boolean isIsUsePlanInterval() {
        // Reads getIsUsePlanInterval; the doubled "isIs" in the method name follows the getter's
        // name.
        return getTenantPojo() != null && getTenantPojo().getIsUsePlanInterval() == 1;
    }

    public boolean isMarketEnterMailInfo() {
        return getTenantPojo() != null && getTenantPojo().getMarketEnterMailInfo() == 1;
    }

    public boolean isPlanWorkOn() {
        // Plan work counts as on only when the work-plan status is exactly 1.
        return getTenantPojo() != null && getTenantPojo().getWorkPlanStatus() == 1;
    }

    public boolean isSpecifyReportApprovalBy() {
        return getTenantPojo() != null && getTenantPojo().getIsSpecifyReportApprovalBy() == 1;
    }

    public boolean isSpecifyReportAuditBy() {
        return getTenantPojo() != null && getTenantPojo().getIsSpecifyReportAuditBy() == 1;
    }

    public boolean isSscCustomSpotReportNo() {
        return getTenantPojo() != null && getTenantPojo().getEnabledCustomSpotReportNo() != null && getTenantPojo().getEnabledCustomSpotReportNo() == 1;
    }

    public boolean isViceCheckByAlterReport() {
        return getTenantPojo() != null && getTenantPojo().getViceCheckByAlterReport() == 1;
    }

    public boolean isViceCheckCancelTask() {
        return getTenantPojo() != null && getTenantPojo().getViceCheckCancelTask() != null && getTenantPojo().getViceCheckCancelTask() == 1;
    }

    /**
     * A null argument leaves both the cache and storage unchanged. Otherwise the shared cache is
     * replaced first and the same object is then written through the DAO, so getTenantPojo returns
     * the new values at once.
     */
    public void updateTenantPojo(AL_TenantPojo tenantPojo) {
        if (tenantPojo == null) return;
        // Qualified with the class name because the parameter hides the static field; without the
        // qualifier the assignment would only reassign the parameter.
        AL_TenantUtil.tenantPojo = tenantPojo;
        tenantDao.putTenantPojoInSqlite(tenantPojo);
    }
}
