/*
 * Holds static rules for check tasks. It builds the list of checkers a user can choose from and
 * the parameter map sent when a check starts. It sorts a plan's people by their main, vice, verify
 * and lock flags and matches business type codes. It also decides which edit, lock, suspend,
 * verify, report, file and copy actions are allowed. Most person lookups go through getPersonList,
 * which puts the main checker first and builds one from the plan's checkBy fields when no entry is
 * flagged as main. Every "current user" test compares against AL_UserUtil's user id, so results
 * depend on who is logged in. Action checks combine plan status strings, suspension, reform and
 * verify state with permission and tenant flags passed in by the caller.
 */
package com.project.bmp_z_comm.app.check;

import com.project.bmp_z_comm.app.check.pojo.CheckStartInfo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 检查任务数据处理工具类
 */
public class CheckUtil {
    /*-----------------------------------------------检查员相关-------------------------------------------------*/
    /**
     * 初始化检查员对象-当前用户
     *
     * @param checkGroupList 检查组
     */
    public static final CheckerPojo initCheckerCur(List<AL_DictDataPojo> checkGroupList) {
        // Builds a new checker entry for the logged-in user from AL_UserUtil's id and name. It is
        // chosen and signing but neither verify nor verify-check. Callers in this class pass null
        // for the groups; initTaskStartCheckerParams then adds the master group itself.
        AL_CheckPersonListPojo person = new AL_CheckPersonListPojo();
        person.setId(AL_UserUtil.getInstance().getUserId());
        person.setName(AL_UserUtil.getInstance().getName());
        CheckerPojo curPojo = new CheckerPojo();
        curPojo.setPojo(person);
        curPojo.setCheckGroupList(checkGroupList);
        curPojo.setChoose(true);
        curPojo.setSign(true);
        curPojo.setVerify(false);
        curPojo.setVerifyCheck(false);
        return curPojo;
    }

    /**
     * 获取未选择检查组的检查员列表
     *
     * @param plan 检查任务
     * @param all  全部相关检查员
     */
    public static final List<CheckerPojo> initCheckerListNoCheckGroup(AL_CheckPlanPojo plan, List<AL_CheckPersonListPojo> all) {
        // The result order is: the current user (only when their id is non-blank), then each
        // person from all in input order, then the vice checkers listed on the plan. Example: all
        // = [A, cur, A, B] and viceCheckBy "B,C" with names "Bn,Cn" gives [cur, A, B, C]. The
        // repeat A and cur are dropped, and vice B is skipped because B came from all.
        List<CheckerPojo> mList = new ArrayList<>();

        //检查员-当前用户
        CheckerPojo cur = initCheckerCur(null);
        // Starting from an empty string means a blank user id keeps the current-user entry out of
        // the list and out of the seen-id set below.
        String curUserId = "";
        if (cur != null && cur.getPojo() != null) {
            curUserId = LbStrUtil.toValidStr(cur.getPojo().getId());
        }
        if (cur != null && LbStrUtil.isNotBlank(curUserId)) {
            mList.add(cur);
        }

        //检查员-其他
        if (plan == null || all == null || all.isEmpty()) {
            return mList;
        }
        // Ids already placed in the list. It is seeded with the current user so that a copy of the
        // user inside all or viceCheckBy is not added again; the first entry for an id wins and
        // keeps its flags.
        Set<String> checkerIdList = new HashSet<>();
        if (cur != null && LbStrUtil.isNotBlank(curUserId)) {
            checkerIdList.add(curUserId);
        }
        for (AL_CheckPersonListPojo person : all) {
            if (person == null || LbStrUtil.isBlank(person.getId())) {
                continue;
            }
            if (checkerIdList.contains(person.getId())) {
                continue;
            }
            checkerIdList.add(person.getId());
            // People from the related-person list start unchosen and unsigned, so the user must
            // opt them in.
            CheckerPojo mCheck = new CheckerPojo();
            mCheck.setPojo(person);
            mCheck.setChoose(false);
            mCheck.setSign(false);
            mCheck.setVerify(false);
            mCheck.setVerifyCheck(false);
            mList.add(mCheck);
        }

        //检查员-副检查员
        if (LbStrUtil.isNotBlank(plan.getViceCheckBy())) {
            // viceCheckBy and viceCheckByName are comma-separated lists matched by position: the
            // t-th id takes the t-th name.
            String[] viceUserId = LbStrUtil.isBlank(plan.getViceCheckBy()) ? new String[]{} : plan.getViceCheckBy().split(",");
            String[] viceUserName = LbStrUtil.isBlank(plan.getViceCheckByName()) ? new String[]{} : plan.getViceCheckByName().split(",");
            for (int t = 0; t < viceUserId.length; t++) {
                if (LbStrUtil.isBlank(viceUserId[t])) {
                    continue;
                }
                // A vice id that is already present as the current user or from all is not added
                // again. The earlier entry keeps its unchosen flags and is not switched to chosen
                // here.
                if (checkerIdList.contains(viceUserId[t])) {
                    continue;
                }
                AL_CheckPersonListPojo viceTemp = new AL_CheckPersonListPojo();
                viceTemp.setId(viceUserId[t]);
                // A shorter name list leaves the extra ids nameless. Example: ids "u1,u2" with
                // names "N1" gives u2 an empty name.
                String viceUserNameText = t < viceUserName.length ? viceUserName[t] : "";
                viceTemp.setName(LbStrUtil.toValidStr(viceUserNameText));
                // Vice checkers named on the plan are preselected: chosen and signing, but not
                // verify.
                CheckerPojo mCheck = new CheckerPojo();
                mCheck.setPojo(viceTemp);
                mCheck.setChoose(true);
                mCheck.setSign(true);
                mCheck.setVerify(false);
                mCheck.setVerifyCheck(false);
                mList.add(mCheck);
            }
        }

        return mList;
    }

    /**
     * 从检查员列表中过滤出当前用户
     */
    public static final CheckerPojo filterCheckerCur(List<CheckerPojo> checkerList) {
        // Returns the first entry whose id matches the logged-in user. It returns null for a null
        // or empty list or when no entry matches, so callers must handle null.
        CheckerPojo mCheck = null;
        if (checkerList == null || checkerList.isEmpty()) {
            return mCheck;
        }
        for (CheckerPojo temp : checkerList) {
            if (temp == null) {
                continue;
            }
            if (temp.getPojo() == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getPojo().getId())) {
                continue;
            }
            if (!isCheckerCur(temp)) {
                continue;
            }
            mCheck = temp;
            break;
        }
        return mCheck;
    }

    /**
     * 从检查员列表中过滤出未选择检查组的检查员-排除仅复核检查员
     */
    public static final List<CheckerPojo> filterCheckerNoCheckGroup(List<CheckerPojo> checkerList) {
        // Keeps, in order, the entries that are neither verify-only nor already holding a check
        // group. These are the same objects as in the input, not copies made here.
        List<CheckerPojo> mList = new ArrayList<>();
        if (checkerList == null || checkerList.isEmpty()) {
            return mList;
        }
        for (CheckerPojo temp : checkerList) {
            if (temp == null) {
                continue;
            }
            if (temp.isVerifyOnly()) {
                continue;
            }
            if (temp.hasCheckGroup()) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 从检查员列表中去除当前用户
     */
    public static final List<CheckerPojo> filterCheckerNoCur(List<CheckerPojo> checkerList) {
        // Returns a new list of the entries with a non-blank id that is not the logged-in user's.
        // Null entries and entries without a person are dropped as well.
        List<CheckerPojo> mList = new ArrayList<>();
        if (checkerList == null || checkerList.isEmpty()) {
            return mList;
        }
        for (CheckerPojo temp : checkerList) {
            if (temp == null) {
                continue;
            }
            if (temp.getPojo() == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getPojo().getId())) {
                continue;
            }
            if (isCheckerCur(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 开始检查提交检查员参数
     */
    public static final Map<String, Object> initTaskStartCheckerParams(CheckStartInfo checkStartInfo) {
        // Builds the start-check request: checkPlanId, checkBy (always the logged-in user) and
        // otherByList, a list of string maps with one map per checker. An invalid or null info
        // object gives an empty map with none of these keys.
        Map<String, Object> mMap = new HashMap<>();
        if (checkStartInfo == null || !checkStartInfo.isValid()) {
            return mMap;
        }
        // These tenant switches gate the per-checker flags below. isVerifyBy is "1" only when both
        // the switch and the checker's own flag are on. Example: verify mode off and
        // checker.isVerify() true gives "0".
        boolean tenantVerifyOpen = checkStartInfo.isTaskVerifyOpen();//是否开启复核检查员模式
        boolean tenantVerifyCanCheck = checkStartInfo.isTaskVerifyCanCheck();//复核检查员是否可检查
        boolean tenantGroupMust = checkStartInfo.isCheckerGroupMust();//检查组是否必选
        mMap.put("checkPlanId", checkStartInfo.getCheckPlanIdStr());
        mMap.put("checkBy", AL_UserUtil.getInstance().getUserId());
        List<Map<String, String>> otherByList = new ArrayList<>();
        List<CheckerPojo> submitList = checkStartInfo.getSubmitCheckerList();
        CheckerPojo curPerson = null;
        // Each submitted checker other than the current user becomes a vice entry: isCheckBy "0",
        // isViceCheckBy "1", isShowSign copied from the checker's sign flag.
        for (CheckerPojo temp : submitList) {
            //过滤无效检查员
            if (temp == null) {
                continue;
            }
            if (temp.getPojo() == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getPojo().getId())) {
                continue;
            }
            //当前用户单独处理
            if (isCheckerCur(temp)) {
                curPerson = temp;
                continue;
            }
            Map<String, String> mParams = new HashMap<>();
            mParams.put("checkPlanId", checkStartInfo.getCheckPlanIdStr());
            mParams.put("checkUserId", temp.getPojo().getId());
            mParams.put("isCheckBy", "0");
            mParams.put("isShowSign", temp.isSign() ? "1" : "0");
            mParams.put("isViceCheckBy", "1");
            mParams.put("isVerifyBy", (tenantVerifyOpen && temp.isVerify()) ? "1" : "0");
            mParams.put("isVerifyCanCheck", (tenantVerifyCanCheck && temp.isVerifyCheck()) ? "1" : "0");
            // The checkGroup key is written only when groups are mandatory; otherwise the vice
            // maps have no checkGroup entry at all.
            if (tenantGroupMust) {
                mParams.put("checkGroup", temp.getCheckGroupStrId(true));
            }
            otherByList.add(mParams);
        }
        //未选择当前用户时-默认当前用户为主检查员并分配主检查组
        if (curPerson == null) {
            curPerson = initCheckerCur(null);
            curPerson.addCheckGroupMaster(filterCheckGroupMaster(checkStartInfo.getWaitCheckGroupList()));
        }
        //主检查员-当前用户
        Map<String, String> mParams = new HashMap<>();
        mParams.put("checkPlanId", checkStartInfo.getCheckPlanIdStr());
        mParams.put("checkUserId", curPerson.getPojo().getId());
        mParams.put("isCheckBy", "1");
        mParams.put("isShowSign", "1");
        mParams.put("isViceCheckBy", "0");
        mParams.put("isVerifyBy", "0");
        mParams.put("isVerifyCanCheck", "0");
        if (tenantGroupMust) {
            mParams.put("checkGroup", curPerson.getCheckGroupStrId(false));
        }
        // Inserting at index 0 puts the main checker's map ahead of every vice map in otherByList.
        otherByList.add(0, mParams);
        mMap.put("otherByList", otherByList);
        return mMap;
    }
    /*-------------------------------------------------业务类型相关-----------------------------------------------*/
    private static final String BUS_TYPE_ORIGINAL = "2";//原始卷宗编码
    private static final String BUS_TYPE_REPORT = "3";//报告卷宗编码
    private static final String BUS_TYPE_ZZD = "63";
    private static final String BUS_TYPE_BWL = "43";
    private static final String BUS_TYPE_YJTZS = "32";
    private static final String BUS_TYPE_GZS = "9";
    /**
     * Holds the same codes as BUS_TYPE_GZS, BUS_TYPE_YJTZS and BUS_TYPE_BWL, so those three types
     * are matched together by isBusTypeGyb and treated alike by isFileReGen.
     */
    private static final String[] BUS_TYPE_GYB = {"9", "32", "43"};

    /**
     * Each isBusType check returns false for a blank input, then compares exactly against its one
     * code.
     */
    public static final boolean isBusTypeZzd(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        return busType.equals(BUS_TYPE_ZZD);
    }

    public static final String getBusTypeZzd() {
        return BUS_TYPE_ZZD;
    }

    public static final boolean isBusTypeBwl(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        return busType.equals(BUS_TYPE_BWL);
    }

    public static final String getBusTypeBwl() {
        return BUS_TYPE_BWL;
    }

    public static final boolean isBusTypeYjtzs(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        return busType.equals(BUS_TYPE_YJTZS);
    }

    public static final String getBusTypeYjtzs() {
        return BUS_TYPE_YJTZS;
    }

    public static final boolean isBusTypeGzs(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        return busType.equals(BUS_TYPE_GZS);
    }

    public static final String getBusTypeGzs() {
        return BUS_TYPE_GZS;
    }

    /**
     * True when busType equals any code in BUS_TYPE_GYB. Example: "32" gives true and "63" gives
     * false.
     */
    public static final boolean isBusTypeGyb(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        for (String temp : BUS_TYPE_GYB) {
            if (LbStrUtil.isBlank(temp)) {
                continue;
            }
            if (temp.equals(busType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否原始卷宗
     */
    public static final boolean isBusTypeOriginal(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        return busType.equals(BUS_TYPE_ORIGINAL);
    }

    public static final String getBusTypeOriginal() {
        return BUS_TYPE_ORIGINAL;
    }

    /**
     * 是否报告卷宗
     */
    public static final boolean isBusTypeReport(String busType) {
        if (LbStrUtil.isBlank(busType)) {
            return false;
        }
        return busType.equals(BUS_TYPE_REPORT);
    }

    public static final String getBusTypeReport() {
        return BUS_TYPE_REPORT;
    }
    /*---------------------------------------------------应用按钮相关-------------------------------------------------*/
    /**
     * 文件是否需要重新生成
     */
    public static final boolean isFileReGen(String type, boolean regenDefault, boolean isInReform) {
        // Types outside BUS_TYPE_GYB always return regenDefault. For GYB types, regeneration is
        // turned off while in reform. Example: type "9", regenDefault true, isInReform true gives
        // false; the same type outside reform gives true.
        if (!isBusTypeGyb(type)) {
            return regenDefault;
        }
        if (isInReform) {
            return false;
        } else {
            return regenDefault;
        }
    }

    /**
     * 文件是否需要重新生成-检查阶段
     */
    public static final boolean isFileReGenInCheck(AL_AppBtnPojo app, boolean regenDefault, boolean isInReform) {
        // A null app or blank file type returns false here. The String overload would instead
        // return regenDefault for a blank type, because a blank type is not GYB.
        if (app == null || LbStrUtil.isBlank(app.getFileType())) {
            return false;
        }
        return isFileReGenInCheck(app.getFileType(), regenDefault, isInReform);
    }

    public static final boolean isFileReGenInCheck(String type, boolean regenDefault, boolean isInReform) {
        return isFileReGen(type, regenDefault, isInReform);
    }

    /**
     * 文件是否需要重新生成-整改阶段
     */
    public static final boolean isFileReGenInReform(AL_AppBtnPojo app, boolean regenDefault) {
        if (app == null || LbStrUtil.isBlank(app.getFileType())) {
            return false;
        }
        return isFileReGenInReform(app.getFileType(), regenDefault);
    }

    /**
     * The reform stage always passes isInReform = true, so GYB file types never regenerate there,
     * while other types follow regenDefault.
     */
    public static final boolean isFileReGenInReform(String type, boolean regenDefault) {
        return isFileReGen(type, regenDefault, true);
    }
    /*----------------------------------------------------人员相关-------------------------------------------------*/
    /*-----------------------------检查组相关-------------------------*/

    /**
     * 单检查组数据是否是主检查组
     */
    public static final boolean isCheckGroupMaster(AL_DictDataPojo group) {
        // A group counts as the master group only when its dictKey equals 1.
        if (group == null) {
            return false;
        }
        return group.getDictKey() == 1;
    }

    /**
     * 是否有主检查组
     *
     * @param list 检查组列表
     */
    public static final boolean isCheckGroupHasMaster(List<AL_DictDataPojo> list) {
        // Stops at the first master group found; null entries are skipped.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (AL_DictDataPojo temp : list) {
            if (temp == null) {
                continue;
            }
            if (isCheckGroupMaster(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从检查组列表中过滤出主检查组
     */
    public static final AL_DictDataPojo filterCheckGroupMaster(List<AL_DictDataPojo> checkGroupList) {
        // Returns the first group with dictKey 1, or null when the list is null, empty or has no
        // master group.
        if (checkGroupList == null || checkGroupList.isEmpty()) {
            return null;
        }
        for (AL_DictDataPojo temp : checkGroupList) {
            if (temp == null) {
                continue;
            }
            if (!isCheckGroupMaster(temp)) {
                continue;
            }
            return temp;
        }
        return null;
    }

    /**
     * 从所有检查组中过滤出非主检查组
     *
     * @param checkGroupList 所有可选检查组
     */
    public static final List<AL_DictDataPojo> filterCheckGroupNoMaster(List<AL_DictDataPojo> checkGroupList) {
        // Returns a new list of the non-master groups in input order, with null entries dropped.
        List<AL_DictDataPojo> mList = new ArrayList<>();
        if (checkGroupList == null || checkGroupList.isEmpty()) {
            return mList;
        }
        for (AL_DictDataPojo temp : checkGroupList) {
            if (temp == null) {
                continue;
            }
            if (isCheckGroupMaster(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 过滤出不在检查员列表中的检查组
     *
     * @param checkerList    检查员列表
     * @param checkGroupList 可选的检查组
     * @return 返回检查员列表未包含的检查组列表
     */
    public static final List<AL_DictDataPojo> filterCheckGroupNoChecker(List<CheckerPojo> checkerList, List<AL_DictDataPojo> checkGroupList) {
        // Collects the dictKey of every group already held by some checker, then returns the
        // available groups whose key is not in that set. Example: checkers hold keys 1 and 3,
        // available keys [1, 2, 3, 4], result [2, 4].
        List<AL_DictDataPojo> mList = new ArrayList<>();
        //获取检查员中包含的所有的检查组
        Set<String> exClassId = new HashSet<>();
        if (checkerList == null) {
            checkerList = new ArrayList<>();
        }
        for (CheckerPojo temp : checkerList) {
            if (temp == null) {
                continue;
            }
            if (temp.getCheckGroupList().isEmpty()) {
                continue;
            }
            for (AL_DictDataPojo tempClassPojo : temp.getCheckGroupList()) {
                if (tempClassPojo == null) {
                    continue;
                }
                // Keys are turned into strings on both sides, so the match is by key value and not
                // by object identity.
                exClassId.add(tempClassPojo.getDictKey() + "");
            }
        }
        //过滤已包含的检查组
        if (checkGroupList == null) {
            checkGroupList = new ArrayList<>();
        }
        for (AL_DictDataPojo tempClass : checkGroupList) {
            if (tempClass == null) {
                continue;
            }
            if (exClassId.contains(tempClass.getDictKey() + "")) {
                continue;
            }
            mList.add(tempClass);
        }
        return mList;
    }

    /**
     * 模板配置的检查组列表
     */
    public static final List<AL_DictDataPojo> getCheckGroupList(AL_ReportTemplatePojo temp) {
        // A template with a blank checkGroup returns an empty list without a dictionary lookup.
        List<AL_DictDataPojo> mList = new ArrayList<>();
        if (temp == null || LbStrUtil.isBlank(temp.getCheckGroup())) {
            return mList;
        }
        // The template's checkGroup is a comma-separated key list. It is looked up in the
        // "inspector_group" dictionary under the template's own tenant, not the logged-in user's.
        return AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("inspector_group", ",",
                LbStrUtil.toValidStr(temp.getCheckGroup()), LbStrUtil.toValidStr(temp.getTenantId()));
    }

    /*-----------------------------检查员相关------------------------*/

    /**
     * 检查员是否是当前用户
     *
     * @param checker 检查员对象
     */
    public static final boolean isCheckerCur(CheckerPojo checker) {
        // Compares the checker's id, normalized with toValidStr, against AL_UserUtil's current
        // user id; a null checker or person returns false.
        if (checker == null) {
            return false;
        }
        if (checker.getPojo() == null) {
            return false;
        }
        String chooseUserId = LbStrUtil.toValidStr(checker.getPojo().getId());
        if (chooseUserId.equals(AL_UserUtil.getInstance().getUserId())) {
            return true;
        }
        return false;
    }

    /**
     * 是否有当前用户以外的复核检查员
     */
    public static final boolean isCheckerVerifyHas(List<CheckerPojo> checkerList) {
        // True as soon as one entry with a non-blank id other than the current user has its verify
        // flag set; the current user's own verify flag is ignored.
        if (checkerList == null || checkerList.isEmpty()) {
            return false;
        }
        boolean hasVerifyOther = false;
        for (CheckerPojo mCheck : checkerList) {
            if (mCheck == null) {
                continue;
            }
            if (mCheck.getPojo() == null) {
                continue;
            }
            if (LbStrUtil.isBlank(mCheck.getPojo().getId())) {
                continue;
            }
            if (mCheck.getPojo().getId().equals(AL_UserUtil.getInstance().getUserId())) {
                continue;
            }
            if (!mCheck.isVerify()) {
                continue;
            }
            hasVerifyOther = true;
            break;
        }
        return hasVerifyOther;
    }

    /*-----------------------------检查人员相关-------------------------*/

    /**
     * 是否是当前用户
     */
    public static final boolean isPersonCur(AL_CheckPersonPojo person) {
        // A blank checkUserId returns false before the comparison with the logged-in user's id.
        if (person == null || LbStrUtil.isBlank(person.getCheckUserId())) {
            return false;
        }
        return person.getCheckUserId().equals(AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 人员是否是主检查人员
     */
    public static final boolean isPersonMain(AL_CheckPersonPojo person) {
        // isCheckBy is a nullable number; null is treated as "not main" before the comparison with
        // 1.
        if (person == null || person.getIsCheckBy() == null) {
            return false;
        }
        return person.getIsCheckBy() == 1;
    }

    /**
     * 人员是否是副检查人员
     */
    public static final boolean isPersonVice(AL_CheckPersonPojo person) {
        // The order of the checks matters. Main wins first, then a verify person counts as vice
        // only when they may also check, and only then is isViceCheckBy read. Example: isCheckBy
        // 0, isVerifyBy 1, isVerifyCanCheck 0 and isViceCheckBy 1 gives false.
        if (person == null) {
            return false;
        }
        //主检查人员为非副检查人员
        if (isPersonMain(person)) {
            return false;
        }
        //复核检查人员仅在可检查时视为副检查人员
        if (isPersonVerify(person)) {
            return isPersonVerifyAndVice(person);
        }
        //普通检查人员
        if (person.getIsViceCheckBy() == null) {
            return false;
        }
        return person.getIsViceCheckBy() == 1;
    }

    /**
     * The check people are main plus vice. A verify person who may not check is excluded, even
     * when their vice flag is set.
     */
    public static final boolean isPersonCheck(AL_CheckPersonPojo person) {
        return isPersonMain(person) || isPersonVice(person);
    }

    public static final boolean isPersonVerify(AL_CheckPersonPojo person) {
        if (person == null || person.getIsVerifyBy() == null) {
            return false;
        }
        return person.getIsVerifyBy() == 1;
    }

    //是否是复核检查人员且可检查
    public static final boolean isPersonVerifyAndVice(AL_CheckPersonPojo person) {
        // A null isVerifyCanCheck returns false even for a verify person, so such a person ends up
        // verify-only.
        if (person == null || person.getIsVerifyCanCheck() == null) {
            return false;
        }
        if (!isPersonVerify(person)) {
            return false;
        }
        return person.getIsVerifyCanCheck() == 1;
    }

    //是否仅是复核检查人员
    public static final boolean isPersonVerifyOnly(AL_CheckPersonPojo person) {
        // True for a verify person whose can-check flag is not 1, including when that flag is
        // null.
        if (!isPersonVerify(person)) {
            return false;
        }
        return !isPersonVerifyAndVice(person);
    }

    //是否是锁定人
    public static final boolean isPersonLocked(AL_CheckPersonPojo person) {
        // Only isLock equal to 1 counts as locked; null and any other value do not.
        if (person == null || person.getIsLock() == null) {
            return false;
        }
        return person.getIsLock() == 1;
    }

    /**
     * 从人员列表中过滤出当前用户
     */
    public static final AL_CheckPersonPojo getPersonCur(List<AL_CheckPersonPojo> list) {
        // Returns the first entry matching the logged-in user, or null.
        AL_CheckPersonPojo mPojo = null;
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (isPersonCur(temp)) {
                mPojo = temp;
                break;
            }
        }
        return mPojo;
    }

    /**
     * 检查任务中的当前用户
     */
    public static final AL_CheckPersonPojo getPersonCur(AL_CheckPlanPojo plan) {
        // Searches getPersonList, so a main checker built from the plan's checkBy fields can also
        // be found as the current user.
        if (plan == null) {
            return null;
        }
        return getPersonCur(getPersonList(plan));
    }

    /**
     * 检查任务中的检查人员(主,副)
     *
     * @param plan 检查任务对象
     * @return 人员列表
     */
    public static final List<AL_CheckPersonPojo> getPersonListCheck(AL_CheckPlanPojo plan) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        return getPersonListCheck(getPersonList(plan));
    }

    /**
     * Keeps the main and vice people with non-blank ids, in getPersonList order when called
     * through the plan overload.
     */
    public static final List<AL_CheckPersonPojo> getPersonListCheck(List<AL_CheckPersonPojo> list) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return mList;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!isPersonCheck(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 检查任务中的副检查人员
     *
     * @param plan 检查任务对象
     * @return 人员列表
     */
    public static final List<AL_CheckPersonPojo> getPersonListVice(AL_CheckPlanPojo plan) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        return getPersonListVice(getPersonList(plan));
    }

    /**
     * Keeps only people for whom isPersonVice holds, which includes verify people who may check
     * and never the main checker.
     */
    public static final List<AL_CheckPersonPojo> getPersonListVice(List<AL_CheckPersonPojo> list) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return mList;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!isPersonVice(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 检查任务中的主检查人员
     *
     * @param plan 检查任务对象
     * @return 人员列表
     */
    public static final List<AL_CheckPersonPojo> getPersonListMain(AL_CheckPlanPojo plan) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        return getPersonListMain(getPersonList(plan));
    }

    /**
     * Usually one entry, since getPersonList keeps at most one main person.
     */
    public static final List<AL_CheckPersonPojo> getPersonListMain(List<AL_CheckPersonPojo> list) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return mList;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!isPersonMain(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 检查任务中的复核检查人员
     *
     * @param plan 检查任务对象
     * @return 人员列表
     */
    public static final List<AL_CheckPersonPojo> getPersonListVerify(AL_CheckPlanPojo plan) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        return getPersonListVerify(getPersonList(plan));
    }

    /**
     * Keeps everyone with isVerifyBy 1, whether or not they may also check.
     */
    public static final List<AL_CheckPersonPojo> getPersonListVerify(List<AL_CheckPersonPojo> list) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return mList;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!isPersonVerify(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 检查任务中的人员是否是检查人员(主,副)
     */
    public static final boolean isPersonCheck(AL_CheckPlanPojo plan, String checkerId) {
        if (plan == null || LbStrUtil.isBlank(checkerId)) {
            return false;
        }
        // The plan-level predicates each rebuild the filtered person list and match checkerId
        // exactly against checkUserId.
        for (AL_CheckPersonPojo temp : getPersonListCheck(plan)) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (checkerId.equals(temp.getCheckUserId())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPersonCheckCur(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isPersonCheck(plan, AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 检查任务中的人员是否是主检查人员
     */
    public static final boolean isPersonMain(AL_CheckPlanPojo plan, String checkerId) {
        if (plan == null || LbStrUtil.isBlank(checkerId)) {
            return false;
        }
        for (AL_CheckPersonPojo temp : getPersonListMain(plan)) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (checkerId.equals(temp.getCheckUserId())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPersonMainCur(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isPersonMain(plan, AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 检查任务中的人员是否是副检查人员
     */
    public static final boolean isPersonVice(AL_CheckPlanPojo plan, String checkerId) {
        if (plan == null || LbStrUtil.isBlank(checkerId)) {
            return false;
        }
        for (AL_CheckPersonPojo temp : getPersonListVice(plan)) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (checkerId.equals(temp.getCheckUserId())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPersonViceCur(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isPersonVice(plan, AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 检查任务中的人员是否是复核检查人员
     */
    public static final boolean isPersonVerify(AL_CheckPlanPojo plan, String checkerId) {
        if (plan == null || LbStrUtil.isBlank(checkerId)) {
            return false;
        }
        for (AL_CheckPersonPojo temp : getPersonListVerify(plan)) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (checkerId.equals(temp.getCheckUserId())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPersonVerifyCur(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isPersonVerify(plan, AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 检查任务中的人员是否是整改检查人员
     */
    public static final boolean isPersonReform(AL_CheckPlanPojo plan, String checkerId) {
        if (plan == null || LbStrUtil.isBlank(checkerId)) {
            return false;
        }
        // rectifyCheckBy is compared as one whole id; no splitting is done, so only an exact
        // single-id value matches.
        return LbStrUtil.toValidStr(plan.getRectifyCheckBy()).equals(checkerId);
    }

    public static final boolean isPersonReformCur(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isPersonReform(plan, AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 检查条目编辑是否受锁定限制-检查人员(主,副)+人员未被锁定
     */
    public static final boolean isItemEditLimitByLock(AL_CheckPlanPojo plan, boolean tenantLockAct, boolean isInReform) {
        // Returns true when the tenant lock setting is on and the current user is a check person
        // who has not locked. In reform this applies to main and vice alike; in the check stage
        // only vice people are limited. Example: an unlocked vice in the check stage gives true,
        // and an unlocked main gives false.
        if (plan == null) {
            return false;
        }
        if (!tenantLockAct) {
            return false;
        }
        AL_CheckPersonPojo person = getPersonCur(plan);
        if (person == null) {
            return false;
        }
        //只限制检查人员
        if (!isPersonCheck(person)) {
            return false;
        }
        //整改阶段-未锁定则受限制
        if (isInReform) {
            return !isPersonLocked(person);
        }
        //检查阶段只限制副检查人员
        if (isPersonMain(person)) {
            return false;
        }
        return !isPersonLocked(person);
    }

    /**
     * 检查任务编辑是否受锁定限制
     */
    public static final boolean isTaskEditLimitByLock(AL_CheckPlanPojo plan, boolean tenantLockAct, boolean isInReform) {
        // Unlike the item rule, during the check stage any vice person is limited even after
        // locking, and the main person never is. In reform, being unlocked is what limits.
        if (plan == null) {
            return false;
        }
        if (!tenantLockAct) {
            return false;
        }
        AL_CheckPersonPojo person = getPersonCur(plan);
        if (person == null) {
            return false;
        }
        if (!isPersonCheck(person)) {
            return false;
        }
        if (isInReform) {
            return !isPersonLocked(person);
        }
        return !isPersonMain(person);
    }

    /**
     * 是否需要锁定-检查人员多于1个
     */
    public static final boolean isLockMust(AL_CheckPlanPojo plan) {
        // Locking applies only when there is more than one main-plus-vice person. A null plan
        // gives an empty list and therefore false.
        return getPersonListCheck(plan).size() > 1;
    }

    /**
     * 是否有其他人员已锁定
     */
    public static final boolean isLockedOther(AL_CheckPlanPojo plan) {
        // Other people's locks matter only when locking applies; the current user's own lock is
        // excluded.
        if (!isLockMust(plan)) {
            return false;
        }
        return !getPersonListLockedNoCur(plan).isEmpty();
    }

    /**
     * 其他已锁定人员名称
     */
    public static final String getLockedNameOther(AL_CheckPlanPojo plan) {
        if (!isLockMust(plan)) {
            return "";
        }
        // The names come from the locked people other than the current user; an empty string is
        // returned when locking does not apply.
        return LbStrUtil.mergeValue(getPersonListLockedNoCur(plan));
    }

    /**
     * 检查任务中检查人员是否被锁定
     *
     * @param plan      检查任务
     * @param checkerId 检查人员
     */
    public static final boolean isPersonLocked(AL_CheckPlanPojo plan, String checkerId) {
        if (plan == null || LbStrUtil.isBlank(checkerId)) {
            return false;
        }
        // Looks the id up among everyone whose lock flag is 1, without checking whether locking
        // applies to the plan.
        List<AL_CheckPersonPojo> otherList = getPersonListLocked(plan);
        if (otherList == null || otherList.isEmpty()) {
            return false;
        }
        for (AL_CheckPersonPojo temp : otherList) {
            if (temp == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!checkerId.equals(temp.getCheckUserId())) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * 检查任务中检查人员是否被锁定-当前用户
     *
     * @param plan 检查任务
     */
    public static final boolean isPersonLockedCur(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isPersonLocked(plan, AL_UserUtil.getInstance().getUserId());
    }

    /**
     * 所有被锁定人
     *
     * @param plan 检查任务对象
     * @return 检查人员列表
     */
    public static final List<AL_CheckPersonPojo> getPersonListLocked(AL_CheckPlanPojo plan) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        return getPersonListLocked(getPersonList(plan));
    }

    /**
     * Keeps entries with a non-blank user id and isLock equal to 1.
     */
    public static final List<AL_CheckPersonPojo> getPersonListLocked(List<AL_CheckPersonPojo> list) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return mList;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!isPersonLocked(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 被锁定人-排除当前用户
     *
     * @param plan 检查任务对象
     * @return 锁定人列表
     */
    public static final List<AL_CheckPersonPojo> getPersonListLockedNoCur(AL_CheckPlanPojo plan) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        return getPersonListLockedNoCur(getPersonList(plan));
    }

    /**
     * Same as getPersonListLocked, but skips the logged-in user.
     */
    public static final List<AL_CheckPersonPojo> getPersonListLockedNoCur(List<AL_CheckPersonPojo> list) {
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return mList;
        }
        for (AL_CheckPersonPojo temp : list) {
            if (temp == null || LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (isPersonCur(temp)) {
                continue;
            }
            if (!isPersonLocked(temp)) {
                continue;
            }
            mList.add(temp);
        }
        return mList;
    }

    /**
     * 按规则过滤人员列表：主检查人员显示第一位
     *
     * @param plan 检查任务对象
     * @return 人员列表
     */
    public static final List<AL_CheckPersonPojo> getPersonList(AL_CheckPlanPojo plan) {
        // Orders the plan's people with the main checker first and the rest in stored order. If no
        // stored entry is flagged as main but the plan has checkBy, a main entry is built from
        // checkBy and checkByName. Example: stored [V1, V2] with checkBy "m" gives [m, V1, V2].
        List<AL_CheckPersonPojo> mList = new ArrayList<>();
        if (plan == null) {
            return mList;
        }
        //主检查人员
        String mainUserId = LbStrUtil.toValidStr(plan.getCheckBy());
        String mainUserName = LbStrUtil.toValidStr(plan.getCheckByName());

        //初步筛选人员
        AL_CheckPersonPojo mainPerson = null;
        List<AL_CheckPersonPojo> planOtherList = plan.getPlanOtherByList();
        // When several stored entries are flagged as main, each replaces the previous one, so only
        // the last is kept and the earlier ones are left out of the list.
        for (AL_CheckPersonPojo temp : planOtherList) {
            if (temp == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            //主检查人员
            if (isPersonMain(temp)) {
                mainPerson = temp;
                continue;
            }
            //非主检查人员
            mList.add(temp);
        }
        //若包含主检查人员-主检查人员置列表首位-否则添加一条数据
        if (mainPerson != null) {
            mList.add(0, mainPerson);
        } else {
            if (mainPerson == null) {
                if (LbStrUtil.isNotBlank(mainUserId)) {
                    // The built entry is new on every call and is not stored on the plan. Its
                    // isLock and checkGroup stay unset, so it never counts as locked or as holding
                    // a group.
                    AL_CheckPersonPojo mainTemp = new AL_CheckPersonPojo();
                    // The numeric plan id is converted to text by string concatenation.
                    mainTemp.setCheckPlanId(plan.getCheckPlanId() + "");
                    mainTemp.setTenantId(plan.getTenantId());
                    //主检查人员id和名称
                    mainTemp.setCheckUserId(mainUserId);
                    mainTemp.setCheckUserName(mainUserName);
                    //主检查人员标记
                    mainTemp.setIsCheckBy(1);
                    //主检查人员默认非副检查人员
                    mainTemp.setIsViceCheckBy(0);
                    //主检查人员默认非复核人员
                    mainTemp.setIsVerifyBy(0);
                    //主检查人员默认非复核可检查人员
                    mainTemp.setIsVerifyCanCheck(0);
                    //主检查人员默认显示签字
                    mainTemp.setIsShowSign(1);
                    //添加到首位元素
                    mList.add(0, mainTemp);
                }
            }
        }
        return mList;
    }

    /**
     * 单人检查
     */
    public static final boolean isCheckBySingle(AL_CheckPlanPojo plan) {
        // checkByNum 1 means single-checker and 3 means multi-checker; every other value, such as
        // 2 or 0, falls to isCheckByTwo.
        if (plan == null) {
            return false;
        }
        return plan.getCheckByNum() == 1;
    }

    /**
     * 多人检查
     */
    public static final boolean isCheckByMul(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return plan.getCheckByNum() == 3;
    }

    /**
     * 双人检查
     */
    public static final boolean isCheckByTwo(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // Derived from the other two, so a checkByNum of 5 also counts as two-person.
        return !isCheckBySingle(plan) && !isCheckByMul(plan);
    }
    /*----------------------------------------------任务状态相关-------------------------------------------------*/
    /**
     * 检查任务状态
     */
    public static final String getCheckStatus(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return "";
        }
        // Never returns null; a null plan gives an empty string.
        return LbStrUtil.toValidStr(plan.getPlanStatus());
    }

    /**
     * 检查任务是否暂停中
     *
     * @param plan 检查任务对象
     */
    public static final boolean isSuspendIng(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        if (LbStrUtil.isBlank(plan.getIsSuspension())) {
            return false;
        }
        // Suspended only when isSuspension is exactly "1"; a blank value counts as not suspended.
        return plan.getIsSuspension().equals("1");
    }

    /**
     * 检查任务是否执行过暂停操作
     *
     * @param plan 检查任务对象
     */
    public static final boolean isSuspendHas(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        if (LbStrUtil.isBlank(plan.getHasSuspension())) {
            return false;
        }
        // hasSuspension set to "1" records that a suspension happened at some point, even if it
        // has since been lifted.
        return plan.getHasSuspension().equals("1");
    }

    /**
     * 检查任务是否执行过整改操作
     *
     * @param plan 检查任务对象
     */
    public static final boolean isReformHas(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // Reform counts as started when reformStatus is "2" (in reform) or "3" (reformed).
        return isReformIng(plan) || isReformed(plan);
    }

    /**
     * 检查任务是否已整改
     *
     * @param plan 任务对象
     */
    public static final boolean isReformed(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LbStrUtil.toValidStr(plan.getReformStatus()).equals("3");
    }

    /**
     * 检查任务是否整改中
     *
     * @param plan 任务对象
     */
    public static final boolean isReformIng(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LbStrUtil.toValidStr(plan.getReformStatus()).equals("2");
    }

    /**
     * 模板是否开启整改
     */
    public static final boolean isReformOpen(AL_ReportTemplatePojo temp) {
        return TempUtil.isEnabledCheckReform(temp);
    }

    /**
     * 模板是否必须整改
     */
    public static final boolean isReformMust(AL_ReportTemplatePojo temp) {
        // Reform is mandatory when the template turns reform on and does not allow skipping it.
        return isReformOpen(temp) && !TempUtil.isCanSkipReform(temp);
    }

    /**
     * 检查任务是否已报告
     *
     * @param plan 检查任务对象
     */
    public static final boolean isReportHas(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // Only "1" counts as reported, so isReport "2", which isReportRb checks, still makes
        // isReportNot true.
        return LbStrUtil.toValidStr(plan.getIsReport()).equals("1");
    }

    public static final boolean isReportRb(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LbStrUtil.toValidStr(plan.getIsReport()).equals("2");
    }

    /**
     * 检查任务是否未报告
     *
     * @param plan 检查任务对象
     */
    public static final boolean isReportNot(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return !isReportHas(plan);
    }

    /**
     * 检查任务是否是待检查状态
     *
     * @param plan 检查任务对象
     */
    public static final boolean isCheckWait(AL_CheckPlanPojo plan) {
        // Status "1" is waiting and "3" is finished; isCheckIng treats any other value, such as
        // "2", "4", "5" or "6", as in progress.
        String checkStatus = CheckUtil.getCheckStatus(plan);
        return checkStatus.equals("1");
    }

    /**
     * 检查任务是否是已检查状态
     *
     * @param plan 检查任务对象
     */
    public static final boolean isCheckFinish(AL_CheckPlanPojo plan) {
        String checkStatus = CheckUtil.getCheckStatus(plan);
        return checkStatus.equals("3");
    }

    /**
     * 检查任务是否是检查中-包含复核相关状态
     *
     * @param plan 检查任务
     */
    public static final boolean isCheckIng(AL_CheckPlanPojo plan) {
        return !isCheckWait(plan) && !isCheckFinish(plan);
    }

    /*-----------------------------------------------复核任务相关-------------------------------------------------*/
    /**
     * 检查任务是否需要复核-开启复核且有复核检查人员
     */
    public static final boolean isTaskVerifyMust(AL_CheckPlanPojo plan) {
        // Verify is required only when the user-level verify switch is on and the plan has at
        // least one verify person.
        if (plan == null) {
            return false;
        }
        boolean configOpen = isTaskVerifyOpen(plan);//是否开启复核检查
        boolean planVerify = !getPersonListVerify(plan).isEmpty();//复核检查人员
        return configOpen && planVerify;
    }

    public static final boolean isTaskVerifyOpen(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // The plan is only checked for null; the answer comes from the logged-in user's settings,
        // not from the plan's fields.
        return AL_UserUtil.getInstance().isVerifyOpen();
    }

    //复核人员是否可检查
    public static final boolean isTaskVerifyCanCheck(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LaGridUtil.isVerifyCanCheck();
    }

    public static final boolean isTaskVerifyCanDelete(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return AL_TenantUtil.getInstance().isViceCheckCancelTask();
    }

    public static final boolean isTaskVerifyCanEditWhenVerifyIng(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return AL_TenantUtil.getInstance().isViceCheckByAlterReport();
    }

    //是否由复核检查员提交
    public static final boolean isTaskVerifyReportByVerify(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // The verify submit-by setting is a string; "vice_check_by" means the verify person
        // submits the report, and "check_by", below, means the check person does.
        return "vice_check_by".equals(AL_UserUtil.getInstance().getVerifySubmitBy());
    }

    //是否由主检查人员提交
    public static final boolean isTaskVerifyReportByCheck(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return "check_by".equals(AL_UserUtil.getInstance().getVerifySubmitBy());
    }

    /**
     * 检查任务是否在待复核状态
     */
    public static final boolean isCheckIngVerifyWait(AL_CheckPlanPojo plan) {
        // The verify status checks return false whenever verify is not required, even if the
        // status code matches. Waiting for verify is "2" or "5", verifying is "4", and passed is
        // "6".
        if (!isTaskVerifyMust(plan)) {
            return false;
        }
        return (getCheckStatus(plan).equals("2") || getCheckStatus(plan).equals("5"));
    }

    /**
     * 检查任务是否在复核中状态
     */
    public static final boolean isCheckIngVerifyIng(AL_CheckPlanPojo plan) {
        if (!isTaskVerifyMust(plan)) {
            return false;
        }
        return getCheckStatus(plan).equals("4");
    }

    /**
     * 检查任务是否已处于复核通过状态
     */
    public static final boolean isCheckIngVerifyHas(AL_CheckPlanPojo plan) {
        if (!isTaskVerifyMust(plan)) {
            return false;
        }
        return getCheckStatus(plan).equals("6");
    }

    /*----------------------------------------------按钮业务相关-------------------------------------------------*/
    /**
     * 检查任务是否可编辑
     */
    public static final boolean isTaskCheckEdit(AL_CheckPlanPojo plan, boolean isInReform) {
        boolean canEdit = false;
        if (plan == null) {
            return false;
        }
        if (!isInReform) {
            canEdit = isTaskCheckEditInitial(plan);
        } else {
            canEdit = isTaskCheckEditReform(plan);
        }
        return canEdit;
    }

    /**
     * 是否可编辑-检查阶段
     */
    public static final boolean isTaskCheckEditInitial(AL_CheckPlanPojo plan) {
        // Checks run in order: suspended means no edit, and any reform means no edit in this
        // stage. With verify required, check people may edit while waiting for verify, and verify
        // people may edit while verifying only if the tenant allows it. Any other status, such as
        // passed, stays false. Without verify, the rule is simply "in progress".
        boolean canEdit = false;
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //有整改中或整改完成-检查阶段不可编辑
        if (isReformHas(plan)) {
            return false;
        }
        if (isTaskVerifyMust(plan)) {
            //待复核-检查人员可编辑
            if (isCheckIngVerifyWait(plan)) {
                canEdit = isPersonCheckCur(plan);
                //复核中-复核人员按配置可编辑
            } else if (isCheckIngVerifyIng(plan)) {
                canEdit = false;
                if (isPersonVerifyCur(plan)) {
                    canEdit = isTaskVerifyCanEditWhenVerifyIng(plan);
                }
            }
        } else {
            canEdit = isCheckIng(plan);
        }
        return canEdit;
    }

    /**
     * 是否可编辑-整改阶段
     */
    public static final boolean isTaskCheckEditReform(AL_CheckPlanPojo plan) {
        // canEdit starts true but every path below sets it again. With verify required, the reform
        // person and check people may edit only while reform is in progress, and verify-only users
        // never may. Without verify, anyone may edit while reform is in progress.
        boolean canEdit = true;
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (isTaskVerifyMust(plan)) {
            if (isPersonReformCur(plan)) {
                canEdit = isReformIng(plan);
            } else if (isPersonCheckCur(plan)) {
                canEdit = isReformIng(plan);
            } else if (isPersonVerifyCur(plan)) {
                canEdit = false;
            } else {
                canEdit = false;
            }
        } else {
            canEdit = isReformIng(plan);
        }
        return canEdit;
    }

    public static final boolean isTaskComplex(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LbStrUtil.toValidStr(plan.getIsComplex()).equals("1");
    }

    public static final boolean isTaskNewLawsSzze(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LbStrUtil.toValidStr(plan.getNewLawsSzze()).equals("1");
    }

    /**
     * 检查任务-快速出报告
     */
    public static final boolean isTaskQuicklyReport(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return LbStrUtil.toValidStr(plan.getIsQuicklyReport()).equals("1");
    }

    /**
     * 检查任务是否必须人脸认证
     */
    public static final boolean isTaskFaceAuthMust(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // The face authentication flag is compared with 1 as a number.
        return plan.getFacedAuth() == 1;
    }

    /**
     * 检查任务是否必须有副检查人员
     */
    public static final boolean isTaskViceMust(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        if (LbStrUtil.isBlank(plan.getNeedViceCheckBy())) {
            return false;
        }
        return plan.getNeedViceCheckBy().equals("1");
    }

    /**
     * Returns true only for a non-complex plan whose checkType is "2276" when the tenant switch
     * isSscCustomSpotReportNo is on.
     */
    public static final boolean isTaskCustomReportNoMust(AL_CheckPlanPojo plan) {
        boolean noMust = false;
        if (plan == null || LbStrUtil.isBlank(plan.getCheckType())) {
            return noMust;
        }
        if (plan.isComplex()) {
            return false;
        }
        if ("2276".equals(plan.getCheckType()) && AL_TenantUtil.getInstance().isSscCustomSpotReportNo()) {
            noMust = true;
        }
        return noMust;
    }

    public static final boolean isTaskJc(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isTaskJc(plan.getCheckType());
    }

    /**
     * The check type is passed through toValidStr first, so LaCheckUtil receives a string value
     * rather than null.
     */
    public static final boolean isTaskJc(String checkType) {
        return LaCheckUtil.isJc(LbStrUtil.toValidStr(checkType));
    }

    public static final boolean isTaskJcSelf(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        return isTaskJcSelf(plan.getCheckType());
    }

    public static final boolean isTaskJcSelf(String checkType) {
        return LaCheckUtil.isJcSelf(LbStrUtil.toValidStr(checkType));
    }

    /**
     * 视频是否可编辑
     */
    public static final boolean isVideoEdit(AL_CheckPlanPojo plan, AL_ReportTemplatePojo temp) {
        // Video editing needs a video or video-pit template and an in-progress plan.
        if (plan == null) {
            return false;
        }
        if (!TempUtil.isTempVideo(temp) && !TempUtil.isTempVideoPit(temp)) {
            return false;
        }
        return isCheckIng(plan);
    }

    /**
     * 检查任务是否可解除暂停-检查中且暂停中
     *
     * @param plan 检查任务对象
     */
    public static final boolean isTaskCanSuspendRecovery(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // Resuming a suspension is offered only while the plan is in progress and currently
        // suspended.
        if (isCheckWait(plan) || isCheckFinish(plan)) {
            return false;
        }
        return isSuspendIng(plan);
    }

    /**
     * 检查任务是否可撤销整改
     *
     * @param plan 检查任务对象
     */
    public static final boolean isTaskCanReformUndo(AL_CheckPlanPojo plan, boolean canReformUndo) {
        // Undoing reform needs the plan not suspended and in reform, and then depends on the
        // caller's canReformUndo flag.
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (!isReformIng(plan)) {
            return false;
        }
        return canReformUndo;
    }

    /**
     * 检查任务是否开启了检查组条目模式
     */
    public static final boolean isTaskItemGroupModeOpen(AL_CheckPlanPojo plan, AL_ReportTemplatePojo temp) {
        // The cheap checks come first: an admin user, a waiting or complex plan, a template with
        // at most one group, a non-check user, or no valid group for the user. Only then does the
        // method ask AL_CheckItemUtil whether other checkers have checked items.
        if (plan == null || temp == null) {
            return false;
        }
        if (AL_UserUtil.getInstance().isAdmin()) {
            return false;
        }
        //任务未开始
        if (isCheckWait(plan)) {
            return false;
        }
        if (isTaskComplex(plan)) {
            return false;
        }
        //模板未开启检查组模式
        if (!isCheckGroupOpen(temp)) {
            return false;
        }
        if (!isPersonCheckCur(plan)) {
            return false;
        }
        if (!isCheckGroupValidCur(plan)) {
            return false;
        }
        //有其他检查员检查的条目
        return AL_CheckItemUtil.getInstance().hasTcItemCheckByOther(plan.getCheckPlanId() + "");
    }

    /**
     * 检查任务是否可开启锁定模式
     */
    public static final boolean isTaskLockModeOpen(AL_CheckPlanPojo plan, boolean isInVerify, boolean lockAll) {
        // Lock mode requires no reform, status "2" or "5", editability in the check stage, the
        // current user as a check person and at least two check people. lockAll then forces true.
        // Otherwise single-checker plans say no and multi-checker plans say yes.
        if (plan == null) {
            return false;
        }
        if (isReformHas(plan)) {
            return false;
        }
        if (!getCheckStatus(plan).equals("2") && !getCheckStatus(plan).equals("5")) {
            return false;
        }
        if (!isTaskCheckEdit(plan, false)) {
            return false;
        }
        if (!isPersonCheckCur(plan)) {
            return false;
        }
        if (!isLockMust(plan)) {
            return false;
        }
        if (lockAll) {
            return true;
        }
        if (isCheckBySingle(plan)) {
            return false;
        }
        if (isCheckByMul(plan)) {
            return true;
        }
        // For a two-person plan in verify mode, lock mode opens only when one of the verify people
        // also counts as a vice checker.
        if (isInVerify) {
            if (getPersonListCheck(plan).size() <= 1) {
                return false;
            }
            for (AL_CheckPersonPojo person : getPersonListVerify(plan)) {
                if (person != null && isPersonVice(person)) {
                    return true;
                }
            }
            return false;
        }
        // For a two-person plan outside verify, more than two check people are needed. Example:
        // main plus two vice gives 3 > 2, so true; main plus one vice gives false.
        return getPersonListCheck(plan).size() > 2;
    }

    /**
     * 检查任务中人员的检查组校验是否通过
     *
     * @param plan   检查任务
     * @param userId 员工id
     */
    public static final boolean isCheckGroupValid(AL_CheckPlanPojo plan, String userId) {
        if (plan == null || LbStrUtil.isBlank(userId)) {
            return false;
        }
        // The user's own group is only checked once at least two check people hold groups; with
        // fewer, the result is false.
        if (!isCheckGroupHas(plan)) {
            return false;
        }
        List<AL_CheckPersonPojo> planByOtherList = getPersonListCheck(plan);
        for (AL_CheckPersonPojo temp : planByOtherList) {
            if (temp == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (!temp.getCheckUserId().equals(userId)) {
                continue;
            }
            //检查组字段不为空
            return LbStrUtil.isNotBlank(temp.getCheckGroup());
        }
        return false;
    }

    public static final boolean isCheckGroupValidCur(AL_CheckPlanPojo plan) {
        String curId = AL_UserUtil.getInstance().getUserId();
        return isCheckGroupValid(plan, curId);
    }

    /**
     * 模板是否开启了检查组模式
     */
    public static final boolean isCheckGroupOpen(AL_ReportTemplatePojo temp) {
        // Group mode is on only when the template resolves to more than one group. Example: a
        // single key gives size 1 and false.
        return getCheckGroupList(temp).size() > 1;
    }

    /**
     * 检查任务中是否有多于1个检查人员分配了检查组
     */
    public static final boolean isCheckGroupHas(AL_CheckPlanPojo plan) {
        // Counts check people with a non-blank checkGroup and returns true on reaching the second.
        // Example: groups on main and one vice give true; a group on the main checker alone gives
        // false.
        if (plan == null) {
            return false;
        }
        List<AL_CheckPersonPojo> planByOtherList = getPersonListCheck(plan);
        int validCheckGroupNum = 0;
        for (AL_CheckPersonPojo temp : planByOtherList) {
            if (temp == null) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getCheckUserId())) {
                continue;
            }
            if (LbStrUtil.isBlank(temp.getCheckGroup())) {
                continue;
            }
            validCheckGroupNum += 1;
            if (validCheckGroupNum <= 1) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * 是否可暂停
     */
    public static final boolean isTaskCanSuspendSubmit(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission, boolean isInVerify) {
        // Suspending needs an unsuspended in-progress plan, the permission when one is required,
        // and the current user in the plan. Outside verify mode any such person may suspend.
        if (plan == null) {
            return false;
        }
        //暂停中不可进行任何操作
        if (isSuspendIng(plan)) {
            return false;
        }
        if (isCheckWait(plan) || isCheckFinish(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        AL_CheckPersonPojo curPerson = getPersonCur(plan);
        if (curPerson == null) {
            return false;
        }
        //复核
        if (isInVerify) {
            if (isCheckIngVerifyWait(plan) || isCheckIngVerifyHas(plan)) {
                return isPersonCheck(curPerson);
            } else if (isCheckIngVerifyIng(plan)) {
                return isPersonVerify(curPerson);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否可编辑
     */
    public static final boolean isTaskCanEditGyb(AL_CheckPlanPojo plan, boolean isInVerify) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (isCheckWait(plan) || isCheckFinish(plan)) {
            return false;
        }
        // An admin skips the person checks but is still bound by the suspension and status checks
        // above.
        if (AL_UserUtil.getInstance().isAdmin()) {
            return true;
        }
        AL_CheckPersonPojo curPerson = getPersonCur(plan);
        if (curPerson == null) {
            return false;
        }
        if (isInVerify) {
            if (isCheckIngVerifyWait(plan) || isCheckIngVerifyHas(plan)) {
                return isPersonCheck(curPerson);
            } else if (isCheckIngVerifyIng(plan)) {
                return isPersonVerify(curPerson);
            } else {
                return false;
            }
        }
        // Outside verify mode any plan member may edit while the plan is in progress; this repeats
        // the status check above for the same result.
        return isCheckIng(plan);
    }

    /**
     * 是否可删除
     */
    public static final boolean isTaskCanDelete(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission, boolean isInVerify) {
        // Unlike suspending, deleting is allowed while the plan is still waiting and is refused
        // only once finished.
        if (plan == null) {
            return false;
        }
        //暂停中不可进行任何操作
        if (isSuspendIng(plan)) {
            return false;
        }
        if (isCheckFinish(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        AL_CheckPersonPojo curPerson = getPersonCur(plan);
        if (curPerson == null) {
            return false;
        }
        //复核
        if (isInVerify) {
            // In verify mode, check people may delete while waiting, waiting for verify or verify
            // passed. Verify people may delete only while verifying, and only if the tenant
            // setting allows it.
            if (isCheckWait(plan) || isCheckIngVerifyWait(plan) || isCheckIngVerifyHas(plan)) {
                return isPersonCheck(curPerson);
            }
            //复核中-复核检查员受权限控制
            return isCheckIngVerifyIng(plan) && isPersonVerify(curPerson) && isTaskVerifyCanDelete(plan);
        }
        return true;
    }

    /**
     * 是否可复核通过
     */
    public static final boolean isTaskCanVerifyAdopt(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission,
                                                     boolean isVerifyOpen, boolean canAdopt) {
        // Approving a verify needs an unsuspended plan, permission when required, verify turned
        // on, status "4" with verify required, and the current user as a verify person; the
        // caller's canAdopt flag then decides.
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        if (!isVerifyOpen) {
            return false;
        }
        if (!isCheckIngVerifyIng(plan)) {
            return false;
        }
        //需为复核人员
        if (!isPersonVerifyCur(plan)) {
            return false;
        }
        return canAdopt;
    }

    /**
     * 是否可复核不通过
     */
    public static final boolean isTaskCanVerifyReject(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission,
                                                      boolean isVerifyOpen) {
        // Same gate as approving, without the extra canAdopt flag.
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        if (!isVerifyOpen) {
            return false;
        }
        if (!isCheckIngVerifyIng(plan)) {
            return false;
        }
        //需为复核人员
        if (!isPersonVerifyCur(plan)) {
            return false;
        }
        return true;
    }

    /**
     * 是否可提交复核
     */
    public static final boolean isTaskCanVerifyStart(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission,
                                                     boolean isVerifyOpen, boolean isReformOpen, boolean canStart, boolean isInReform) {
        // Starting verify needs the plan waiting for verify and the current user as a check
        // person.
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        if (!isVerifyOpen) {
            return false;
        }
        if (!isCheckIngVerifyWait(plan)) {
            return false;
        }
        //只有检查人员可提交
        if (!isPersonCheckCur(plan)) {
            return false;
        }
        // With reform turned on, canStart decides, and in the reform stage the plan must also not
        // already be reformed. Without reform, starting verify is allowed only outside the reform
        // stage.
        if (isReformOpen) {
            if (isInReform) {
                return canStart && !isReformed(plan);
            }
            return canStart;
        }
        return !isInReform;
    }

    /**
     * 是否可撤回复核
     */
    public static final boolean isTaskCanVerifyUndo(AL_CheckPlanPojo plan) {
        // Withdrawing a verify is open to check people only while the plan is in the verifying
        // state.
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (!isTaskVerifyMust(plan)) {
            return false;
        }
        //复核中
        if (!isCheckIngVerifyIng(plan)) {
            return false;
        }
        //自己是检查人员
        if (!isPersonCheckCur(plan)) {
            return false;
        }
        return true;
    }

    /**
     * 是否可提交报告
     */
    public static final boolean isTaskCanReport(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission,
                                                boolean isInVerify, boolean isCheckMode, boolean isReportByCheck,
                                                boolean isInReform) {
        // A report can be submitted either during checking under the rules below or after the plan
        // is finished and still unreported.
        return isTaskCanReportChecking(plan, hasPermission, needPermission, isInVerify, isCheckMode, isReportByCheck, isInReform) ||
                isTaskCanReportChecked(plan);
    }

    /**
     * 是否可提交报告-检查中
     */
    public static final boolean isTaskCanReportChecking(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission,
                                                        boolean isInVerify, boolean isCheckMode, boolean isReportByCheck,
                                                        boolean isInReform) {
        // Needs an unsuspended, in-progress, unreported plan and permission when required.
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (!isCheckIng(plan)) {
            return false;
        }
        if (isReportHas(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // In verify mode nothing is submitted during reform. If the check person submits, they do
        // so after verify passes; otherwise the verify person submits while verifying.
        if (isInVerify) {
            if (isInReform) {
                return false;
            }
            //复核通过后由检查人员提交
            if (isReportByCheck) {
                return isPersonCheckCur(plan) && isCheckIngVerifyHas(plan);
            }
            //复核中由复核人员提交
            return isPersonVerifyCur(plan) && isCheckIngVerifyIng(plan);
        }
        // Outside verify mode both branches apply the same rule: in the reform stage reform must
        // be in progress, and in the check stage no reform may have started.
        if (isCheckMode) {
            if (isInReform) {
                return isReformIng(plan);
            }
            return !isReformHas(plan);
        }
        if (isInReform) {
            return isReformIng(plan);
        }
        return !isReformHas(plan);
    }

    /**
     * 是否可提交报告-检查完成后
     */
    public static final boolean isTaskCanReportChecked(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        // Uses the plan's own finished flag, not the status-"3" test in isCheckFinish.
        if (!plan.isStatusFinished()) {
            return false;
        }
        return !isReportHas(plan);
    }

    public static final boolean isTaskCanFileOriginal(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // The original-file action is available in any status except waiting, once suspension and
        // permission pass.
        return !isCheckWait(plan);
    }

    public static final boolean isTaskCanFileYjtzsFc(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // Besides the shared gates, the plan must report isTaskFc.
        return plan.isTaskFc();
    }

    public static final boolean isTaskCanFileBwl(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // The BWL file action needs isTaskJcSelf on the plan's check type.
        return isTaskJcSelf(plan);
    }

    public static final boolean isTaskCanPushBwl(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // Reuses the BWL file gate, which repeats the checks above and adds the check-type test,
        // before reading the plan's own push flag.
        if (!isTaskCanFileBwl(plan, hasPermission, needPermission)) {
            return false;
        }
        return plan.isPushBwlBySelf();
    }

    public static final boolean isTaskCanPushBwlJx(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        if (!isTaskCanFileBwl(plan, hasPermission, needPermission)) {
            return false;
        }
        return plan.isPushBwlBySelfJx();
    }

    public static final boolean isTaskCanPushBwlWhenReform(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        if (!isTaskCanFileBwl(plan, hasPermission, needPermission)) {
            return false;
        }
        return plan.isPushBwlBySelfWhenReform();
    }

    /**
     * No suspension check is made here. This action is offered exactly while the plan reports it
     * is suspended.
     */
    public static final boolean isTaskCanFileZzdCur(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        return plan.isSuspend();
    }

    public static final boolean isTaskCanFileZzdHistory(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // The history action is for a plan that is not suspended now but has been suspended
        // before.
        return !plan.isSuspend() && plan.hasSuspend();
    }

    public static final boolean isTaskCanFileGzs(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        //未检查不可操作
        if (isCheckWait(plan)) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        // The GZS file action needs isTaskJc on the plan's check type.
        return isTaskJc(plan);
    }

    /**
     * 是否可粘贴
     */
    public static final boolean isTaskCanPaste(AL_CheckPlanPojo plan, AL_ReportTemplatePojo template, boolean isPaste, boolean isReport) {
        // Pasting needs the caller's paste flag, an in-progress plan and a template that allows
        // copying; the isReport argument is not consulted.
        if (plan == null || template == null) {
            return false;
        }
        if (!isPaste) {
            return false;
        }
        if (isCheckWait(plan)) {
            return false;
        }
        if (isCheckFinish(plan)) {
            return false;
        }
        return TempUtil.isAllowCopy(template);
    }

    /**
     * 是否可复制
     */
    public static final boolean isTaskCanCopy(AL_CheckPlanPojo plan, AL_ReportTemplatePojo template, boolean hasPermission, boolean needPermission) {
        // Unlike pasting, copying is still allowed after the plan is finished.
        if (plan == null || template == null) {
            return false;
        }
        if (needPermission && !hasPermission) {
            return false;
        }
        if (isCheckWait(plan)) {
            return false;
        }
        return TempUtil.isAllowCopy(template);
    }

    /**
     * 是否可显示应用按钮
     */
    public static final boolean isTaskCanShowAppBtn(AL_CheckPlanPojo plan, boolean hasPermission, boolean needPermission) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        if (isCheckWait(plan)) {
            return false;
        }
        // Passes when no permission is required or the user has it.
        return !needPermission || hasPermission;
    }

    /**
     * 是否可撤回已完成任务
     */
    public static final boolean isTaskCanFinishUndo(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        if (isSuspendIng(plan)) {
            return false;
        }
        // Same conditions as isTaskCanReportChecked: a finished, unsuspended and unreported plan.
        if (!plan.isStatusFinished()) {
            return false;
        }
        return !isReportHas(plan);
    }

    /**
     * 是否可显示二维码
     */
    public static final boolean isTaskCanShowQrcode(AL_CheckPlanPojo plan) {
        if (plan == null) {
            return false;
        }
        // The QR code depends only on the plan's isProvinceZj flag.
        return plan.isProvinceZj();
    }

    /*----------------------------------------------卷宗业务相关-------------------------------------------------*/

    /**
     * 检查任务模板是否可为空
     */
    public static final boolean isTaskTempCanEmpty(AL_CheckPlanPojo plan, AL_ReportTemplatePojo temp) {
        if (plan == null) {
            return false;
        }
        // The template may be empty when the plan's checkType is "4" or the template's id is 4.
        if (LbStrUtil.toValidStr(plan.getCheckType()).equals("4")) {
            return true;
        }
        if (temp != null) {
            if (temp.getId() == 4) {
                return true;
            }
        }
        return false;
    }
}
