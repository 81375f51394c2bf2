/*
 * Exposes the signed-in user's profile, tenant, roles and permissions from a single cached
 * AL_UserPojo. The pojo lives in a static field shared by every caller. It is loaded lazily from
 * the user DAO using the id stored in shared preferences under "current_id", and it is replaced by
 * updateUserPojo, which also persists it. Most getters read that cached pojo and normalise one
 * field, and the role checks test the comma-separated authority string. Permission data is parsed
 * from a JSON string on the pojo into group objects on every call.
 */
package com.project.zz_applibrary.db.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.zz_applibrary.app.LaAppUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.dao.AL_UserDao;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.impl.AL_UserImpl;
import com.project.zz_applibrary.network.bean.AL_RolePermissionBean;
import com.project.zz_applibrary.pojo.AL_RolePermissionGroupPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionPojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AL_UserUtil {
    /**
     * Shared cache of the current user. Once it is set, even to an empty placeholder, it is not
     * re-read from the DAO until updateUserPojo replaces it.
     */
    private static          AL_UserPojo userPojo;
    private static volatile AL_UserUtil userUtil;
    private final           AL_UserDao userDao = new AL_UserImpl(BL_Application.getApplication().getApplicationContext());

    
    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock ensures only one instance is created.
     */
    public static AL_UserUtil getInstance() {
        if (userUtil == null) {
            synchronized (AL_UserUtil.class) {
                if (userUtil == null) {
                    userUtil = new AL_UserUtil();
                }
            }
        }
        return userUtil;
    }

    
    public String getAccount() {
        return BL_StringUtil.toValidString(getUserPojo(BL_Application.getApplication()).getAccount());
    }

    
    public String getAuthority() {
        return LbStrUtil.toValidStr(getUserPojo().getAuthority());
    }

    /**
     * Splits the tenant business scope on commas and looks up each non-blank key under the
     * "business_scope" dictionary type, skipping keys with no dictionary entry. For "a,,b" only
     * "a" and "b" are looked up, and the result keeps their order.
     */
    public List<AL_DictDataPojo> getBusinessScopeList() {
        List<AL_DictDataPojo> businessList = new ArrayList<>();
        AL_UserPojo pojo = getInstance().getUserPojo(BL_Application.getApplication());
        if (pojo == null) {
            return businessList;
        }
        if (!BL_StringUtil.isValidString(pojo.getTenantBusinessScope())) {
            return businessList;
        }
        // String.split keeps empty entries between commas but drops trailing empty ones; the blank
        // check below skips the empty entries that remain.
        String[] businessArray = pojo.getTenantBusinessScope().split(",");
        if (businessArray == null) {
            return businessList;
        }
        if (businessArray.length <= 0) {
            return businessList;
        }
        for (int i = 0; i < businessArray.length; i++) {
            if (!BL_StringUtil.isValidString(businessArray[i])) {
                continue;
            }
            AL_DictDataPojo dictPojo = AL_DictDataUtil
                    .getInstance()
                    .getDictPojoByKey("business_scope", businessArray[i]);
            if (dictPojo == null) {
                continue;
            }
            businessList.add(dictPojo);
        }
        return businessList;
    }

    /**
     * Does the same lookup as getBusinessScopeList, but splits with LbStrUtil.splitToList and
     * leaves out any item for which LaAppUtil.isNdt or LaAppUtil.isSv is true.
     */
    public List<AL_DictDataPojo> getBusinessScopeListLimit() {
        List<AL_DictDataPojo> businessList = new ArrayList<>();
        AL_UserPojo pojo = getInstance().getUserPojo();
        if (pojo == null ||
                LbStrUtil.isBlank(pojo.getTenantBusinessScope())) {
            return businessList;
        }
        List<String> businessScopeList = LbStrUtil.splitToList(pojo.getTenantBusinessScope());
        for (int i = 0; i < businessScopeList.size(); i++) {
            String item = businessScopeList.get(i);
            if (LbStrUtil.isBlank(item)) {
                continue;
            }
            if (LaAppUtil.isNdt(item) ||
                    LaAppUtil.isSv(item)
            ) {
                continue;
            }
            AL_DictDataPojo dictPojo = AL_DictDataUtil
                    .getInstance()
                    .getDictPojoByKey("business_scope", item);
            if (dictPojo == null) {
                continue;
            }
            businessList.add(dictPojo);
        }
        return businessList;
    }

    
    /**
     * Like the other seal and payback-unit getters, this returns an empty string when the value is
     * missing.
     */
    public String getDefaultDeptSeal() {
        AL_UserPojo pojo = getUserPojo();
        if (pojo == null) {
            return "";
        }
        return LbStrUtil.toValidStr(pojo.getDefaultDeptSeal());
    }

    
    public String getDefaultPaybackUnit() {
        AL_UserPojo pojo = getUserPojo();
        if (pojo == null) {
            return "";
        }
        return LbStrUtil.toValidStr(pojo.getDefaultPaybackUnit());
    }

    
    public String getDeptId() {
        return BL_StringUtil.toValidString(getUserPojo().getDeptid());
    }

    
    public String getDeptSealList() {
        AL_UserPojo pojo = getUserPojo();
        if (pojo == null) {
            return "";
        }
        return LbStrUtil.toValidStr(pojo.getDeptSealList());
    }

    
    public int getEnabledPlanVerify() {
        return getUserPojo().getEnabledPlanVerify();
    }

    
    public String getHatCode() {
        return BL_StringUtil.toValidString(getUserPojo(BL_Application.getApplication().getApplicationContext()).getHatCode());
    }

    
    public String getHatMacAddress() {
        return BL_StringUtil.toValidString(getUserPojo(BL_Application.getApplication().getApplicationContext()).getHatMacAddress());
    }

    
    public String getIdentityId() {
        return getUserPojo(BL_Application.getApplication().getApplicationContext()).getIdentityId();
    }

    
    public String getIdentityId(Context context) {
        return getUserPojo(context).getIdentityId();
    }

    
    public String getIdentityName(Context context) {
        return getUserPojo(context).getIdentityName();
    }

    
    public String getName() {
        return BL_StringUtil.toValidString(getUserPojo(BL_Application.getApplication()).getName());
    }

    
    public String getPaybackUnitList() {
        AL_UserPojo pojo = getUserPojo();
        if (pojo == null) {
            return "";
        }
        return LbStrUtil.toValidStr(pojo.getPaybackUnitList());
    }

    public String getTenantId() {
        return getTenantId(BL_Application.getApplication());
    }

    
    /**
     * The tenant id is read from the cached user and made non-null; AL_ReportTemplateUtil uses it
     * to scope its queries.
     */
    public String getTenantId(Context context) {
        return BL_StringUtil.toValidString(getUserPojo(context).getTenantId());
    }

    
    public String getToolNum() {
        return LbStrUtil.toValidStr(getUserPojo().getToolnum());
    }

    
    /**
     * Prefers the main account id when present. Otherwise it falls back to this user's own id,
     * which may be an empty string.
     */
    public String getUserFaceAuthId() {
        AL_UserPojo pojo = getUserPojo();
        if (pojo == null) {
            return "";
        }
        if (BL_StringUtil.isValidString(pojo.getMainAccountId())) {
            return pojo.getMainAccountId();
        }
        return getUserId();
    }

    
    /**
     * Only positive ids are returned, as decimal text: 42 gives "42", and 0 gives "".
     */
    public String getUserId() {
        long id = getUserPojo().getId();
        if (id > 0) {
            return id + "";
        }
        return "";
    }

    
    public AL_UserPojo getUserPojo() {
        return getUserPojo(BL_Application.getApplication().getApplicationContext());
    }

    
    /**
     * Never returns null: if the DAO finds no row for the stored id, an empty AL_UserPojo is
     * created and cached in its place.
     */
    public AL_UserPojo getUserPojo(Context context) {
        if (userPojo == null) {
            userPojo = userDao.query(AL_SpUtil.getString("current_id"));
        }
        if (userPojo == null) {
            userPojo = new AL_UserPojo();
        }
        return userPojo;
    }

    
    /**
     * Loads the cached user the same way as getUserPojo, then decodes its role permission JSON
     * with Gson into a list of beans. Each bean becomes a group pojo with a null-safe code and
     * name. Within a group, permissions with the code "work_apply_add" go to the add list and all
     * others go to the regular list. Null beans are skipped, and groups whose bean has no
     * permission list are left out. Any exception is printed, and the groups built so far are
     * returned.
     */
    public ArrayList<AL_RolePermissionGroupPojo> getUserRolePermissionData() {
        if (userPojo == null) {
            userPojo = userDao.query(AL_SpUtil.getString("current_id"));
        }
        if (userPojo == null) {
            userPojo = new AL_UserPojo();
        }
        ArrayList<AL_RolePermissionGroupPojo> resultGroups = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AL_RolePermissionBean objects rather than generic maps.
            Type beanListType = new TypeToken<List<AL_RolePermissionBean>>() {
            }.getType();
            List<AL_RolePermissionBean> group_rolePermissionBeans = gson.fromJson(
                    userPojo.getRolePermission(),
                    beanListType
            );
            // A null or empty JSON string makes Gson return null, which ends here with an empty
            // result.
            if (group_rolePermissionBeans == null || group_rolePermissionBeans.size() <= 0) {
                return resultGroups;
            }
            for (int i_group = 0; i_group < group_rolePermissionBeans.size(); i_group++) {
                AL_RolePermissionBean rolePermissionBean = group_rolePermissionBeans.get(i_group);
                if (rolePermissionBean == null) {
                    continue;
                }

                AL_RolePermissionGroupPojo rolePermissionGroupPojo = new AL_RolePermissionGroupPojo();
                rolePermissionGroupPojo.setPermissionGroupCode(BL_StringUtil.toValidString(rolePermissionBean.getPermissionGroupCode()));
                rolePermissionGroupPojo.setPermissionGroupName(BL_StringUtil.toValidString(rolePermissionBean.getPermissionGroupName()));
                // This continue comes before resultGroups.add, so such a group is dropped entirely
                // rather than kept with empty lists.
                if (rolePermissionBean.getPermissionPojoList() == null) {
                    continue;
                }

                // The group pojo is freshly constructed, so its lists may be null. They are
                // created if needed and cleared, so each group starts empty.
                if (rolePermissionGroupPojo.getAddPermissionPojoList() == null) {
                    rolePermissionGroupPojo.setAddPermissionPojoList(new ArrayList<AL_RolePermissionPojo>());
                }
                rolePermissionGroupPojo.getAddPermissionPojoList().clear();
                if (rolePermissionGroupPojo.getPermissionPojoList() == null) {
                    rolePermissionGroupPojo.setPermissionPojoList(new ArrayList<AL_RolePermissionPojo>());
                }
                rolePermissionGroupPojo.getPermissionPojoList().clear();

                for (int i_subgroup = 0; i_subgroup < rolePermissionBean.getPermissionPojoList().size(); i_subgroup++) {
                    AL_RolePermissionBean.PojoListBean pojoListBean = rolePermissionBean.getPermissionPojoList().get(i_subgroup);
                    if (pojoListBean == null) {
                        continue;
                    }

                    AL_RolePermissionPojo rolePermissionPojo = new AL_RolePermissionPojo();
                    rolePermissionPojo.setPermissionCode(BL_StringUtil.toValidString(pojoListBean.getPermissionCode()));
                    rolePermissionPojo.setPermissionName(BL_StringUtil.toValidString(pojoListBean.getPermissionName()));
                    if (isMarketAssignForCheck(rolePermissionPojo)) {
                        rolePermissionPojo.setPermissionName("申请单分配");
                    }
                    rolePermissionPojo.setColorCode(BL_StringUtil.toValidString(pojoListBean.getColorCode()));
                    rolePermissionPojo.setImgIconUrl(BL_StringUtil.toValidString(pojoListBean.getImgIconUrl()));
                    rolePermissionPojo.setGoToLinkUrl(BL_StringUtil.toValidString(pojoListBean.getGoToLinkUrl()));
                    if (isPermissionAdd(rolePermissionPojo)) {
                        rolePermissionGroupPojo.getAddPermissionPojoList().add(rolePermissionPojo);
                    } else {
                        rolePermissionGroupPojo.getPermissionPojoList().add(rolePermissionPojo);
                    }
                }
                resultGroups.add(rolePermissionGroupPojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGroups;
    }

    
    public String getVerifySubmitBy() {
        return LbStrUtil.toValidStr(getUserPojo().getVerifySubmitBy());
    }

    
    public int getVideoFileDuration() {
        AL_UserPojo pojo = getUserPojo();
        if (pojo == null) {
            return -1;
        }
        return pojo.getVideoFileDuration();
    }

    
    /**
     * Uses contains on the whole authority string, so it also matches substrings. The other
     * contains-based role checks work the same way, so isMarket is also true for
     * "market_director".
     */
    public boolean isAdmin() {
        return getAuthority().contains("administrator");
    }

    public boolean isAz() {
        // Compares the cached user's tenant id with a tenant constant from AL_TenantUtil; the
        // other tenant checks follow the same pattern.
        return AL_TenantUtil.TENANT_ANZHUO.equals(getTenantId(BL_Application.getApplication().getBaseContext()));
    }

    
    /**
     * Any one of three grants is enough: the "root_device_use" preference flag, the account
     * "00000", or "canLoginRoot" within the authority string.
     */
    public boolean isCanLoginRoot() {
        return AL_SpUtil.getBoolean("root_device_use") || isUniqueSystemAccount() || getAuthority().contains("canLoginRoot");
    }

    
    public boolean isCheck() {
        return getAuthority().contains("check");
    }

    
    /**
     * Enabled only when the stored flag, after normalising, equals "1".
     */
    public boolean isEnabledBranchCompanySeal() {
        AL_UserPojo userPojo = getUserPojo();
        if (userPojo == null) {
            return false;
        }
        return LbStrUtil.toValidStr(userPojo.getEnabledBranchCompanySeal()).equals("1");
    }

    
    /**
     * Unlike the contains checks, this splits the authority on commas and needs an exact role
     * name, so a role such as "finance_x" alone does not count.
     */
    public boolean isFinance() {
        String authority = getAuthority();
        List<String> authorityList = Arrays.asList(authority.split(","));
        return authorityList.contains("finance") || authorityList.contains("accountant")
                || authorityList.contains("finance_director") || authorityList.contains("finance_manage");
    }

    public boolean isJz() {
        return AL_TenantUtil.TENANT_JINZHUN.equals(getTenantId(BL_Application.getApplication().getBaseContext()));
    }

    public boolean isMarket() {
        return getAuthority().contains("market");
    }

    
    /**
     * True only when the user's accept type is exactly "2".
     */
    public boolean isMarketApplyDeviceMaintain() {
        AL_UserPojo userPojo = getUserPojo(BL_Application.getApplication());
        if (userPojo == null) {
            return false;
        }
        String acceptType = BL_StringUtil.toValidString(userPojo.getAcceptType()); 
        return acceptType.equals("2");
    }

    public boolean isMarketAssignForCheck(AL_RolePermissionPojo rolePermissionPojo) {
        return false;
    }

    
    public boolean isMarketZj() {
        return getAuthority().contains("market_director");
    }

    
    public boolean isReportApprove() {
        return getAuthority().contains("report_approve");
    }

    
    public boolean isReportAudit() {
        return getAuthority().contains("report_audit");
    }

    
    /**
     * An exact-token test: "check" must appear as its own comma-separated entry, whereas isCheck
     * also accepts "check" inside a longer role name.
     */
    public boolean isRoleCheckMaster() {
        String authority = getAuthority();
        List<String> power = Arrays.asList(authority.split(","));
        if (power.contains("check")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the watermark only when the user's watermark flag is exactly 1 and the authority
     * string does not contain "noWatermark".
     */
    public boolean isShowWaterMark() {
        AL_UserPojo userPojo = getUserPojo();
        if (userPojo == null) {
            return false;
        }
        if (userPojo.getIsWatermark() != 1) {
            return false;
        }
        if (getAuthority().contains("noWatermark")) {
            return false;
        }
        return true;
    }

    /**
     * Compares the account, made non-null first, with the literal "00000".
     */
    public boolean isUniqueSystemAccount() {
        return "00000".equals(BL_StringUtil.toValidString(getUserPojo(BL_Application.getApplication().getApplicationContext()).getAccount()));
    }

    
    /**
     * Plan verification counts as open only when the flag is exactly 1.
     */
    public boolean isVerifyOpen() {
        return getEnabledPlanVerify() == 1;
    }

    public boolean isZC() {
        return AL_TenantUtil.TENANT_ZHONGCHENG.equals(getTenantId(BL_Application.getApplication().getBaseContext()));
    }

    public boolean isZJ() {
        return AL_TenantUtil.TENANT_ZHONGJI.equals(getTenantId(BL_Application.getApplication().getBaseContext()));
    }

    public boolean isZT() {
        return AL_TenantUtil.TENANT_ZHONGTENG.equals(getTenantId(BL_Application.getApplication().getBaseContext()));
    }

    /**
     * Requires both the enabled flag and a non-blank seal list.
     */
    public boolean showBranchCompanySeal() {
        if (!isEnabledBranchCompanySeal()) {
            return false;
        }
        return LbStrUtil.isNotBlank(getDeptSealList());
    }

    
    /**
     * The cache is replaced before the DAO write, so getters see the new user at once. A null pojo
     * leaves both the cache and storage untouched.
     */
    public void updateUserPojo(AL_UserPojo pojo) {
        if (pojo == null) {
            return;
        }
        userPojo = pojo;
        userDao.putUserPojoInSqlite(pojo);
    }

    /**
     * Null pojos and blank codes are not add permissions; only the exact code "work_apply_add" is.
     */
    private boolean isPermissionAdd(AL_RolePermissionPojo permissionPojo) {
        if (permissionPojo == null) {
            return false;
        }
        if (!BL_StringUtil.isValidString(permissionPojo.getPermissionCode())) {
            return false;
        }
        return permissionPojo.getPermissionCode().equals("work_apply_add");
    }
}
